/*
 * Binds each row of a message list to a MessageData item and reuses row views through a holder
 * stored in the view's tag. A row is inflated with data binding only when no recycled view is
 * passed in. The holder keeps that binding and a badge view that shows the item's unread count at
 * the top start of the row's content container.
 */
package com.quadaren.smartpay.adapter.message;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a1328pay.R;
import com.quadaren.smartpay.BaseListAdapter;
import com.quadaren.smartpay.ItemMessageBinding;
import com.quadaren.smartpay.entity2.MessageData;
import com.quadaren.smartpay.widget.badgeview.QBadgeView;

import java.util.List;

public class MessageAdapter2 extends BaseListAdapter<MessageData> {

    public MessageAdapter2(Context context, List<MessageData> dataList) {
        super(context, dataList);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder as its tag, set in the ViewHolder constructor,
        // so inflation and badge creation happen once per row view rather than once per position.
        if(convertView == null){
            ItemMessageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_message,null,false);
            convertView = binding.getRoot();
            holder = new ViewHolder(convertView,binding);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        MessageData data = dataList.get(position);
        holder.binding.icon.setImageResource(data.getIcon());
        holder.binding.nameText.setText(data.getName());
        holder.binding.timeText.setText(data.getTime());
        holder.binding.titleText.setText(data.getTitle());
        // The badge count is set on every call, so a reused row shows the unread count of its
        // current position and not the one it showed before.
        holder.badgeView.bindTarget(holder.binding.contentContainer).setBadgeNumber(data.getUnreadMessageCount());
        return convertView;
    }

    /**
     * Holds the binding and badge for one row view; its constructor stores itself as the view's
     * tag, which getView reads back when the view is reused.
     */
    class ViewHolder {
        ItemMessageBinding binding;
        private QBadgeView badgeView;
        public ViewHolder(View view,ItemMessageBinding binding) {
            this.binding = binding;
            badgeView = new QBadgeView(context);
            badgeView.setBadgeGravity(Gravity.TOP | Gravity.START);
            badgeView.setGravityOffset(34,0,true);
            view.setTag(this);
        }
    }

}
