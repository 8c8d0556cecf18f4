/*
 * Shows a modal dialog that walks the user through a numbered list of permission steps. The
 * two-argument constructor builds the dialog, binds its views through ViewFinder, sizes it, and
 * fills a RecyclerView whose rows each run a Permission2 action when their button is tapped.
 * Tapped rows are greyed out and recorded in clicks, and once the count of taps reaches the list
 * size the done layout appears. The close and done views both dismiss, and any dismissal sets the
 * auto-start-first setting to false.
 */
package com.quadaren.smartpay.widget.dialog.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.quadaren.smartpay.ViewFinder;
import butterknife.OnClick;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.Permission2;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.SkinManager;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.AdapterListeners;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.entity2.SettingsPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionDialog {

    private CommonAdapter<Permission2> adapter;

    @BindView(R.id.widget_dialog_permission_rev)
    RecyclerView revPermission;
    @BindView(R.id.widget_dialog_permission_done)
    LinearLayout layoutDone;
    @BindView(R.id.tv_done)
    TextView tv_done;

    @BindView(R.id.tv_permission_title)
    TextView tv_permission_title;

    private Dialog dialog;

    private Context mContext;

    /**
     * Chinese numerals for the step labels, keyed from 1. Only steps one to five have an entry,
     * and the adapter looks them up with position + 1.
     */
    private Map<Integer, String> map = new HashMap<>();

    public PermissionDialog(Context mContext) {
        this.mContext = mContext;
        map.put(1, "一");
        map.put(2, "二");
        map.put(3, "三");
        map.put(4, "四");
        map.put(5, "五");
    }

    /**
     * Row positions whose button has been tapped. Its size is compared with the list size to
     * decide when to reveal the done layout.
     */
    private List<Integer> clicks = new ArrayList<>();

    public PermissionDialog(final Context context, final List<Permission2> permissionList) {
        // Delegates first so the numeral map is filled before the adapter reads it.
        this(context);
        dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_permission);

        // Fills the @BindView fields from the dialog's content. They are null until this runs, so
        // every view access below must come after it.
        ViewFinder.bind(this, dialog);

        // The width fraction 308/400 is 0.77, so a 1080 px wide screen gives an 831 px dialog.
        // Height 0 falls outside (0, 1) and leaves the window height as it is.
        this.setSize((float) 308 / 400, 0);

        // Caps the title at 52% of the screen width, for example 561 px on a 1080 px screen.
        tv_permission_title.setMaxWidth((int) (DensityUtil.getScreenWidth(context) * 0.52));

        tv_done.setTextColor(SkinManager.getInstance().getColor(R.color.font_blue));

        // Touching outside does nothing. Only the close and done views, a dismiss() call, or other
        // dismissal paths end the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, whatever caused it.
                SettingsPreferences.getInstance().setAutoStartFirst(false);
            }
        });


        adapter = new CommonAdapter<Permission2>(context, R.layout.dialog_permission_item, permissionList) {
            @Override
            protected void convert(final RecyclerViewHolder holder, final Permission2 permission, final int position) {

                // Builds the label as 第 + numeral + 步, so position 0 gives 第一步.
                holder.setText(R.id.dialog_permission_step, "第".concat(map.get(position + 1)).concat("步"));
                holder.setText(R.id.dialog_permission_summary, permission.getSummary());
                holder.setImageDrawable(R.id.dialog_permission_done, SkinManager.getInstance().getDrawable(R.drawable.icon_right));
                holder.getView(R.id.dialog_permission_jump).setBackground(SkinManager.getInstance().getDrawable(R.drawable.btn_blue_selector));

                holder.setOnClickListener(R.id.dialog_permission_jump, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The context given to the constructor must be an AppCompatActivity for
                        // this cast to succeed.
                        permission.getAction().execute((AppCompatActivity) mContext);
                        // Hiding the button and showing the tick marks the step as done, and the
                        // grey text dims the row.
                        v.setVisibility(View.GONE);
                        holder.setVisible(R.id.dialog_permission_done, true);
                        holder.setTextColor(R.id.dialog_permission_step, ContextCompat.getColor(context, R.color.font_gray_c2c2c2));
                        holder.setTextColor(R.id.dialog_permission_summary, ContextCompat.getColor(context, R.color.font_gray_c2c2c2));

                        // The done layout appears when the number of recorded taps reaches the
                        // number of permissions, for example on the third tap in a three-step
                        // list.
                        clicks.add(position);
                        if (clicks.size() == permissionList.size()) {
                            layoutDone.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        };

        // Row taps themselves do nothing; only the jump button inside a row acts.
        adapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        revPermission.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        revPermission.setAdapter(adapter);

    }

    @OnClick({R.id.widget_dialog_permission_close, R.id.widget_dialog_permission_done})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // Both views just dismiss. The done view is only visible once every step has been tapped.
        switch (v.getId()) {
            case R.id.widget_dialog_permission_close:
                dismiss();
                break;
            case R.id.widget_dialog_permission_done:
                dismiss();
                break;
        }
    }

    /**
     * 显示dialog
     */
    public void show() {
        // Any exception thrown while showing is swallowed, so a failed show leaves no trace.
        try {
            if (null != dialog) {
                if (dialog instanceof Dialog) {
                    VdsAgent.showDialog(dialog);
                } else {
                    dialog.show();
                }
            }
        } catch (Exception localException) {
        }
    }

    public void dismiss() {
        // Does nothing when dialog is null, as with the one-argument constructor, and swallows any
        // exception from dismissing.
        try {
            if (null != dialog) {
                dialog.dismiss();
            }
        } catch (Exception localException) {
        }
    }

    public void isShowing() {
        dialog.isShowing();
    }


    /**
     * 根据比例设置长宽
     *
     * @param width  dialog的宽
     * @param height dialog的高
     */
    public void setSize(float width, float height) {
        // Reads the display size in pixels so the fractions can be turned into pixel dimensions.
        DisplayMetrics dm = new DisplayMetrics();
        Window window = dialog.getWindow();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        // Only fractions strictly between 0 and 1 change the size. A value of 0, 1 or more keeps
        // the window's current value.
        if ((width > 0) && (width < 1)) {
            localLayoutParams.width = (int) (width * dm.widthPixels);
        }
        if ((height > 0) && (height < 1)) {
            localLayoutParams.height = (int) (height * dm.heightPixels);
        }
        window.setAttributes(localLayoutParams);
    }
}
