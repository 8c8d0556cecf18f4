/*
 * Shows a list of MessageEntity rows in one of two layouts. A row whose nested topic list is
 * non-empty gets a layout with its own ListView, filled by a MessageChildAdapter. Any other row
 * gets a layout with a read-more area. getView inflates only when no recycled view is given; the
 * holder constructor binds the views and stores itself as the view's tag, which is read back on
 * every call. Every click goes through openWebView, which routes the recipient and a topic URL to
 * the web view screen.
 */
package com.quadaren.smartpay.adapter.message;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.quadaren.smartpay.ViewFinder;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.BaseListAdapter;
import com.quadaren.smartpay.entity2.MessageEntity;
import com.quadaren.util.image.glide.ImageLoader;

import java.util.List;

public class MessageAdapter extends BaseListAdapter<MessageEntity> {

   /**
    * View type values must lie in 0..getViewTypeCount()-1 for ListView recycling.
    */
   private int normalViewType = 0;
   private int groupViewType = 1;

   public MessageAdapter(Context context, List<MessageEntity> list) {
       super(context, list);
   }

   @Override
   public int getItemViewType(int position) {
       // A null or empty nested list gives type 0; a row with, say, three nested topics gives type
       // 1.
       if (dataList.get(position).getList() == null || dataList.get(position).getList().isEmpty()) {
           return normalViewType;
       } else {
           return groupViewType;
       }
   }

   @Override
   public int getViewTypeCount() {
       // Declaring two types makes ListView pass back only a convertView of the same type, which
       // the tag casts below rely on.
       return 2;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
       final MessageEntity message = dataList.get(position);
       // The row's main topic supplies the avatar, title and date in both layouts.
       final MessageEntity.Topic topic = message.getTopic();
       final List<MessageEntity.Topic> list = message.getList();
       int type = getItemViewType(position);
       if (convertView == null) {
           if (type == groupViewType) {
               convertView = LayoutInflater.from(context).inflate(R.layout.item_message_group_child, null);
               // The instance is not kept, because the constructor attaches it to convertView as
               // its tag.
               new GroupChildViewHolder(convertView);
           } else {
               convertView = LayoutInflater.from(context).inflate(R.layout.item_message_group, null);
               new GroupViewHolder(convertView);
           }
       }
        
       if (type == groupViewType) {
           GroupChildViewHolder groupChildViewHolder = (GroupChildViewHolder) convertView.getTag();
           groupChildViewHolder.tv_top_time.setText(message.getTime());
           ImageLoader.loadPlaceholder(context, topic.getAvatar(), groupChildViewHolder.iv_icon, R.drawable.message_group_default);
           groupChildViewHolder.tv_title.setText(topic.getTitle());
           groupChildViewHolder.tv_time.setText(topic.getDate());
           // A fresh child adapter is set on each bind, over the same list the item listener below
           // indexes into.
           groupChildViewHolder.lv_child.setAdapter(new MessageChildAdapter(context, list));
           // Listeners are replaced on every bind so that a recycled view opens the current row's
           // page, not that of the row it last showed.
           groupChildViewHolder.iv_icon.setOnClickListener(new View.OnClickListener() {
               @Override
               @Instrumented
               public void onClick(View v) {
                   VdsAgent.onClick(this, v);
                   openWebView(message.getRecipient(), topic.getUrl());
               }
           });
           groupChildViewHolder.lv_child.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               @Instrumented
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                   VdsAgent.onItemClick(this, parent, view, position, id);
                   // Here position is the index within the nested list, and this topic shadows the
                   // outer one, so the child's URL is opened under the parent message's recipient.
                   MessageEntity.Topic topic = list.get(position);
                   openWebView(message.getRecipient(), topic.getUrl());
               }
           });
       } else {
           GroupViewHolder groupViewHolder = (GroupViewHolder) convertView.getTag();
           groupViewHolder.tv_top_time.setText(message.getTime());
           ImageLoader.loadPlaceholder(context, topic.getAvatar(), groupViewHolder.iv_icon, R.drawable.message_group_default);
           groupViewHolder.tv_title.setText(topic.getTitle());
           groupViewHolder.tv_time.setText(topic.getDate());
           groupViewHolder.iv_icon.setOnClickListener(new View.OnClickListener() {
               @Override
               @Instrumented
               public void onClick(View v) {
                   VdsAgent.onClick(this, v);
                   openWebView(message.getRecipient(), topic.getUrl());
               }
           });
           // The read-more area and the icon lead to the same page.
           groupViewHolder.rl_read_more.setOnClickListener(new View.OnClickListener() {
               @Override
               @Instrumented
               public void onClick(View v) {
                   VdsAgent.onClick(this, v);
                   openWebView(message.getRecipient(), topic.getUrl());
               }
           });
       }
       return convertView;
   }

   /**
    * Packs the title and URL under "param_title" and "param_url" and navigates to "/webview/main"
    * through the shared RouterManager.
    */
   private void openWebView(String recipient, String url) {
       Bundle bundle = new Bundle();
       bundle.putString("param_title", recipient);
       bundle.putString("param_url", url);
       RouterManager.getInstance().navigationNative("/webview/main", bundle);
   }

   /**
    * Views for a row without nested topics; GroupViewHolderUnbinder assigns these fields, so its
    * ids must stay in step with the annotations here.
    */
   class GroupViewHolder {
       @BindView(R.id.tv_top_time)
       TextView tv_top_time;
       @BindView(R.id.tvTitle)
       TextView tv_title;
       @BindView(R.id.tvTime)
       TextView tv_time;
       @BindView(R.id.ivIcon)
       ImageView iv_icon;
       @BindView(R.id.rl_read_more)
       RelativeLayout rl_read_more;
       public GroupViewHolder (View view) {
           ViewFinder.bind(this, view);
           view.setTag(this);
       }
   }

   /**
    * Views for a row with nested topics, filled by GroupChildViewHolderUnbinder through the same
    * ids.
    */
   class GroupChildViewHolder {
       @BindView(R.id.tv_top_time)
       TextView tv_top_time;
       @BindView(R.id.tvTitle)
       TextView tv_title;
       @BindView(R.id.tvTime)
       TextView tv_time;
       @BindView(R.id.ivIcon)
       ImageView iv_icon;
       @BindView(R.id.lv_child)
       ListView lv_child;
       public GroupChildViewHolder (View view) {
           ViewFinder.bind(this, view);
           view.setTag(this);
       }
   }

}
