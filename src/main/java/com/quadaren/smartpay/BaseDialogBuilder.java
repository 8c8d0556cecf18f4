package com.quadaren.smartpay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Builds what a DialogBuilder2 describes. The sheet types become a plain Dialog (plainDialog) that
 * lists the sheet items, or the builder's adapter, above a cancel button; any other type becomes an
 * AppCompat AlertDialog (appDialog) with the title, the subTitle as message, and the list, choice
 * items or custom view the builder holds. Buttons reach DialogActionListener (positive onFirst,
 * negative onSecond, neutral onThird); picked items and the sheet's cancel reach DialogListener.
 */
public abstract class BaseDialogBuilder {
    public static final int TYPE_SHEET_LIST = 1;
    public static final int TYPE_SHEET_GRID = 14;

    void buildDialog(final DialogBuilder2 b) {
        if (b.type == TYPE_SHEET_LIST || b.type == TYPE_SHEET_GRID) {
            b.plainDialog = buildSheet(b);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(b.context);
        if (b.showTitleBar && !TextUtils.isEmpty(b.titleText)) builder.setTitle(b.titleText);
        if (!TextUtils.isEmpty(b.subTitle)) builder.setMessage(b.subTitle);
        DialogInterface.OnClickListener itemClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CharSequence[] items = b.choiceItems != null ? b.choiceItems : b.listItems.toArray(new CharSequence[0]);
                if (b.listener != null) b.listener.onItemClick(items[which], which);
            }
        };
        if (b.choiceItems != null && b.choiceMode == ListView.CHOICE_MODE_MULTIPLE) {
            // The dialog keeps checkedItems in step with the ticks.
            builder.setMultiChoiceItems(b.choiceItems, b.checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    if (b.listener != null) b.listener.onItemClick(b.choiceItems[which], which);
                }
            });
        } else if (b.choiceItems != null) {
            builder.setSingleChoiceItems(b.choiceItems, b.choiceIndex, itemClick);
        } else if (b.listItems != null) {
            builder.setItems(b.listItems.toArray(new CharSequence[0]), itemClick);
        }
        if (b.customView != null) {
            builder.setView(b.customView);
        } else if (b.customViewRes != 0) {
            builder.setView(b.customViewRes);
        }
        DialogInterface.OnClickListener buttonClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (b.callback == null) return;
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    b.callback.onFirst();
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    b.callback.onSecond();
                } else {
                    b.callback.onThird();
                }
            }
        };
        if (!TextUtils.isEmpty(b.positiveText)) builder.setPositiveButton(b.positiveText, buttonClick);
        if (!TextUtils.isEmpty(b.negativeText)) builder.setNegativeButton(b.negativeText, buttonClick);
        if (!TextUtils.isEmpty(b.neutralText)) builder.setNeutralButton(b.neutralText, buttonClick);
        b.appDialog = builder.create();
    }

    private Dialog buildSheet(final DialogBuilder2 b) {
        final Dialog dialog = new Dialog(b.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (b.showTitleBar && !TextUtils.isEmpty(b.titleText)) {
            root.addView(sheetText(b.context, b.titleText, b.titleColor));
        }
        AbsListView list;
        if (b.type == TYPE_SHEET_GRID) {
            GridView grid = new GridView(b.context);
            grid.setNumColumns(b.gridColumns);
            list = grid;
        } else {
            list = new ListView(b.context);
        }
        final BaseDataAdapter adapter = b.adapter != null ? b.adapter : new BaseDataAdapter(b.context) {
            @Override
            protected ItemViewHolder createItemView(Context context, int viewType) {
                return b.type == TYPE_SHEET_GRID ? new GridItemHolder(context) : new ListItemHolder(context);
            }
        };
        if (b.adapter == null) adapter.setItems(b.sheetItems);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                Object item = adapter.getItem(position);
                if (b.listener != null) {
                    b.listener.onItemClick(item instanceof SheetItem ? ((SheetItem) item).text : String.valueOf(item), position);
                }
            }
        });
        root.addView(list);
        if (!TextUtils.isEmpty(b.cancelButtonText)) {
            TextView cancel = sheetText(b.context, b.cancelButtonText, b.buttonColor);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (b.listener != null) b.listener.onBottomBtnClick();
                }
            });
            root.addView(cancel);
        }
        dialog.setContentView(root);
        return dialog;
    }

    private static TextView sheetText(Context context, CharSequence text, int color) {
        TextView view = new TextView(context);
        int padding = ScreenAdapter.dpToPx(12, context);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(android.view.Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }
}
