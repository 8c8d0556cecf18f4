/*
 * Shows a dropdown list of text items anchored below a view, in a centered or right-hand style,
 * with a check icon on the selected row. The constructor builds the PopupWindow and its list
 * adapter at once. show() opens or closes it, placing it according to the style. Tapping a row
 * records the selection, dismisses the popup and notifies the item listener. The SubmenuListener
 * gets onShow after each opening and onDismiss2 from the window's dismiss callback.
 */
package com.quadaren.ui.component;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.DensityUtil;
import com.a1328pay.R;

import java.util.List;

/**
 * 二级导航菜单
 */
public class SubmenuPopup {
    private PopupWindow popupWindow;
    private WidthMode widthMode;
    private PopupStyle popupStyle;
    private List<MenuItem> items;
    private OnItemClickListener itemListener;
    private SubmenuListener dismissListener;

    private View anchorView;
    private Context context;
    private final int POPUP_WIDTH_DP = 200; //PopupWindow宽度
    /**
     * Initial checked row; -1 checks nothing because list positions start at 0.
     */
    private int selectedIndex = -1;
    private int offsetDp = 0;

    public SubmenuPopup(View anchorView, WidthMode widthMode, int offsetDp, List<MenuItem> items, OnItemClickListener itemListener, SubmenuListener dismissListener, int selectedIndex, PopupStyle popupStyle) {
        super();
        this.context = anchorView.getContext();
        this.anchorView = anchorView;
        this.widthMode = widthMode;
        this.items = items;
        this.popupStyle = popupStyle;
        this.offsetDp = offsetDp;
        this.selectedIndex = selectedIndex;
        // Must run after selectedIndex is set, because the MenuAdapter built here copies
        // selectedIndex in its constructor; the listeners can be set afterwards since the dismiss
        // callback reads dismissListener only when it fires.
        this.popupWindow = createPopupWindow();
        this.itemListener = itemListener;
        this.dismissListener = dismissListener;
    }

    private PopupWindow createPopupWindow() {
        Resources resources = context.getResources();
        ListView list = new ListView(context);
        list.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.WRAP_CONTENT, ListView.LayoutParams.WRAP_CONTENT));
        list.setAdapter(new MenuAdapter());

        // WRAP_CONTENT mode uses a fixed 200 dp converted to pixels, e.g. 600 px at density 3;
        // MATCH_PARENT passes the layout constant straight to setWidth.
        int width = widthMode == WidthMode.MATCH_PARENT ? ListView.LayoutParams.MATCH_PARENT
                : (int) (POPUP_WIDTH_DP * resources.getDisplayMetrics().density);

        PopupWindow popup = new PopupWindow(context);
        // The style chooses the background drawable; the content view and wrap-content height are
        // set the same way for both styles.
        if(this.popupStyle== PopupStyle.CENTER_POP){
            popup.setContentView(list);
            popup.setBackgroundDrawable(resources.getDrawable(R.drawable.ui_jiaoyi_jilu_center_menu_bg));
            popup.setHeight(ListView.LayoutParams.WRAP_CONTENT);
        }else if(this.popupStyle== PopupStyle.RIGHT_POP){
            popup.setContentView(list);
            popup.setBackgroundDrawable(resources.getDrawable(R.drawable.ui_jiaoyi_jilu_right_menu_bg));
            popup.setHeight(ListView.LayoutParams.WRAP_CONTENT);
        }
        popup.setWidth(width);
        popup.setFocusable(true);
        popup.setTouchable(true);
        // Together with focusable and the background drawable, this lets a touch outside the popup
        // close it, which in turn fires onDismiss2.
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (SubmenuPopup.this.dismissListener != null) {
                    SubmenuPopup.this.dismissListener.onDismiss2();
                }
            }
        });
        return popup;
    }

    public enum WidthMode {
        MATCH_PARENT,
        WRAP_CONTENT
    }

    public enum PopupStyle {
        CENTER_POP,//下拉中间
        RIGHT_POP//下拉右边
    }

    public void show() {
        // A second call while the popup is open closes it and returns early, so show() works as a
        // toggle and onShow is not fired on that path.
        if (this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
            return;
        }

        //计算的是控件位置
        if(this.popupStyle== PopupStyle.RIGHT_POP){
            final int[] anchorLocation = new int[2];
            this.anchorView.getLocationInWindow(anchorLocation);
            PopupWindow mPopupWindow= this.popupWindow;
            View mView=this.anchorView;
            // The x offset is the anchor's window x plus half its width: an anchor at 300 px that
            // is 100 px wide gives 350.
            int mOffsetX=anchorLocation[0] + this.anchorView.getWidth()/2 ;
            int mOffsetY=DensityUtil.dp2px(8f,context);
            // popupWindow is always a PopupWindow here, so the call goes through
            // VdsAgent.showAsDropDown with the same anchor and offsets.
            if (!(mPopupWindow instanceof PopupWindow)) {
                mPopupWindow.showAsDropDown(mView,mOffsetX,mOffsetY);
            } else {
                VdsAgent.showAsDropDown(mPopupWindow, mView,mOffsetX,mOffsetY);
            }
            ((MenuAdapter) ((ListView) this.popupWindow.getContentView()).getAdapter()).notifyDataSetChanged();
        }else if(this.popupStyle== PopupStyle.CENTER_POP){
            // Centers the popup under the anchor: a 600 px popup over a 200 px anchor gives an
            // offset of 200.
            int xOffset = (popupWindow.getWidth() - anchorView.getWidth()) / 2;
            PopupWindow mPopupWindow= this.popupWindow;
            View mView=this.anchorView;
            int mOffsetY= DensityUtil.dp2px(2f, context);
            if (!(mPopupWindow instanceof PopupWindow)) {
                mPopupWindow.showAsDropDown(mView,xOffset,mOffsetY);
            } else {
                VdsAgent.showAsDropDown(mPopupWindow, mView,xOffset,mOffsetY);
            }
            ((MenuAdapter) ((ListView) this.popupWindow.getContentView()).getAdapter()).notifyDataSetChanged();
        }

        if (dismissListener != null) {
            dismissListener.onShow();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index, MenuItem item);
    }

    public interface SubmenuListener {
        void onShow();
        void onDismiss2();
    }

    public static class MenuItem {
        private String text;

        public String getText() {
            return text;
        }

        public MenuItem(String text) {
            this.text = text;
        }
    }

    private class MenuAdapter extends BaseAdapter {
        /**
         * Kept in the adapter and updated on tap, so the check moves with the user's last choice.
         */
        private int selectedPosition = -1;

        public MenuAdapter() {
            selectedPosition = selectedIndex;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public MenuItem getItemAt(int position) {
            return items.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ItemViewHolder holder = null;
            LinearLayout.LayoutParams rootParams;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_navsubmenu, null);
                holder = new ItemViewHolder();
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.ic_checked);
                holder.labelView = (TextView) convertView.findViewById(R.id.tv_option);
                holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.item_navsubmenu_root_linear);
                // The cast requires the item layout's root RelativeLayout to sit in a LinearLayout
                // parent.
                rootParams = (LinearLayout.LayoutParams) holder.rootLayout.getLayoutParams();
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
                rootParams = (LinearLayout.LayoutParams) holder.rootLayout.getLayoutParams();
            }

           final MenuItem item = getItemAt(position);
            // INVISIBLE rather than GONE keeps the icon's space in the layout whether or not the
            // row is checked.
            holder.checkIcon.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
            holder.labelView.setText(item.text);
            RelativeLayout.LayoutParams paramsIcon = (RelativeLayout.LayoutParams) holder.checkIcon.getLayoutParams();
            int height =0;
            // The right-hand style uses 50 dp rows with a 12 dp icon margin, and the centered
            // style uses 45 dp rows with 24 dp.
            if(popupStyle== PopupStyle.RIGHT_POP){
                height=DensityUtil.dp2px(50f,context);//右下拉列表高度
                paramsIcon.setMargins(0,0, DensityUtil.dp2px(12f,context),0);
            }else if(popupStyle== PopupStyle.CENTER_POP){
                height=DensityUtil.dp2px(45f,context);//中间下拉列表高度
                paramsIcon.setMargins(0,0, DensityUtil.dp2px(24f,context),0);
            }
            rootParams.height =height;
            rootParams.width =LinearLayout.LayoutParams.WRAP_CONTENT;
            holder.rootLayout.setLayoutParams(rootParams);

            // The listener is re-attached on each bind because a recycled row can show a different
            // position and item.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this,v);
                    // Recording the position before dismissing means the next show() draws the
                    // check on this row.
                    selectedPosition = position;
                    popupWindow.dismiss();
                    // itemListener is called with no null check, so it must be given to the
                    // constructor.
                    itemListener.onItemClick(position, item);
                }
            });

            return convertView;
        }

        // 使用View Holder减少重绘和查找
        private class ItemViewHolder {
            ImageView leadingIcon;
            ImageView checkIcon;
            TextView labelView;
            RelativeLayout rootLayout;
        }
    }
}
