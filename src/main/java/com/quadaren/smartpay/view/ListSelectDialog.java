/*
 * Shows a centered list dialog with a title, bottom text and one row per string, and reports the
 * index of the tapped row to a Callback. The constructor inflates the layout, binds the views and
 * adapter, and builds the dialog once; show() displays that same instance. A row tap is passed
 * through a Handler on the thread that built the dialog, so the callback runs on a later
 * message-loop pass and the dismissal follows it. The cancel view dismisses without any callback.
 */
package com.quadaren.smartpay.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.AdapterListeners;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.RecyclerViewHolder;

import java.util.List;

public class ListSelectDialog implements Handler.Callback {

    /**
     * Optional; when it is null, a row tap only dismisses the dialog.
     */
    private Callback mCallback;
    private String mTitle;
    private String mBottom;
    private List<String> items;
    private Context context;
    private Dialog mDialog;
    private Handler mHandler;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public ListSelectDialog(Context context, String title,String bottom, List<String> items) {
        this.context = context;
        this.items = items;
        mTitle=title;
        mBottom=bottom;
        ViewGroup view = (ViewGroup) View.inflate(context, R.layout.dialog_list_select, null);
        initView(view);
        // Created after initView, which works because the row listener reads mHandler only when a
        // row is tapped. Handler(this) binds to the current thread's Looper, so the constructor
        // must run on a thread that has one, normally the UI thread.
        mHandler = new Handler(this);
        mDialog = DialogBuilder.create(view, Gravity.CENTER).build();
    }

    public void show() {
        VdsAgent.showDialog(mDialog);
    }

    private void initView(View view) {
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mDialog.dismiss();
            }
        });
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(mTitle);
        TextView tvBottom = view.findViewById(R.id.tv_bottom);
        tvBottom.setText(mBottom);

        RecyclerView recyclerView = view.findViewById(R.id.rv_item);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        CommonAdapter<String> commonAdapter = new CommonAdapter<String>(context, R.layout.item_select_dialog, items) {
            @Override
            protected void convert(RecyclerViewHolder holder, String s, int position) {
                holder.setText(R.id.tvName, s);
            }
        };
        commonAdapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // The row position travels as Message.what; tapping the third row sends what = 2,
                // which handleMessage passes on as onSelect(2).
                mHandler.sendEmptyMessage(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public boolean handleMessage(Message message) {
        if (mCallback != null) {
            mCallback.onSelect(message.what);
        }
        // Runs whether or not a callback is set, so every row tap closes the dialog.
        mDialog.dismiss();
        return false;
    }

    /**
     * Receives the zero-based position of the chosen row in the items list.
     */
    public interface Callback {
        void onSelect(int what);
    }
}
