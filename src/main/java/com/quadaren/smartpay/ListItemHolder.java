/*
 * Shows a SheetItem as one list row. The base constructor inflates the list layout, this
 * constructor finds the icon and text views, and bindData fills them.
 */
package com.quadaren.smartpay;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1328pay.R;

public class ListItemHolder extends ItemViewHolder<SheetItem> {
    public ImageView icon;
    public TextView message;

    public ListItemHolder(Context context) {
        super(context);
        icon = (ImageView) view.findViewById(R.id.iv_icon);
        message = (TextView) view.findViewById(R.id.tv_msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_bottomsheet_lv;
    }

    @Override
    public void bindData(Context context, SheetItem data) {
        // An iconRes of zero or less hides the icon with GONE. The else branch sets the icon
        // visible again, because a reused holder may have hidden it.
        if (data.iconRes <= 0) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(data.iconRes);
            icon.setVisibility(View.VISIBLE);
        }
        message.setText(data.text);
    }
}
