/*
 * Shows each Topic of one message's nested list as a row with an avatar, title and description. A
 * view is inflated only when none is recycled. Its ViewHolder binds the three views and stores
 * itself as the tag, so later calls just read the tag and refill the views. The adapter has a
 * single view type, so any recycled view has the expected holder.
 */
package com.quadaren.smartpay.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.quadaren.smartpay.ViewFinder;

import com.a1328pay.R;
import com.quadaren.smartpay.BaseListAdapter;
import com.quadaren.smartpay.entity2.MessageEntity;
import com.quadaren.util.image.glide.ImageLoader;

import java.util.List;

public class MessageChildAdapter extends BaseListAdapter<MessageEntity.Topic> {
    public MessageChildAdapter(Context context, List<MessageEntity.Topic> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_child, null);
            new ViewHolder(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        MessageEntity.Topic topic = dataList.get(position);
        // Shows message_child_default while the avatar loads.
        ImageLoader.loadPlaceholder(context, topic.getAvatar(), viewHolder.iv_icon, R.drawable.message_child_default);
        viewHolder.tv_title.setText(topic.getTitle());
        viewHolder.tv_message.setText(topic.getDesc());
        return convertView;
    }
    class ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView iv_icon;
        @BindView(R.id.tvTitle)
        TextView tv_title;
        @BindView(R.id.tvMessage)
        TextView tv_message;
        public ViewHolder(View view) {
            ViewFinder.bind(this, view);
            view.setTag(this);
        }
    }
}
