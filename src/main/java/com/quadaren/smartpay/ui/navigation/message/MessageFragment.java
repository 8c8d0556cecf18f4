package com.quadaren.smartpay.ui.navigation.message;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.a1328pay.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.quadaren.smartpay.DateUtils;
import com.quadaren.smartpay.FragmentTabMessageBinding;
import com.quadaren.smartpay.GsonUtil;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.adapter.message.MessageAdapter2;
import com.quadaren.smartpay.base.HemaBindFragment;
import com.quadaren.smartpay.entity2.MessageData;
import com.quadaren.smartpay.entity2.MessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The message tab: the announcement and activity conversations (Easemob chats named "公告" and
 * "活动") with their latest topic, time and unread count, and customer service. A conversation opens
 * /message/main, customer service /message/customerService. The rows are read again whenever the
 * tab shows.
 */
@Route(path = "/navigation/message")
public class MessageFragment extends HemaBindFragment<FragmentTabMessageBinding> {

    private static final String CUSTOMER_SERVICE = "客服";

    private final List<MessageData> messages = new ArrayList<>();
    private MessageAdapter2 adapter;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.fragment_tab_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new MessageAdapter2(mContext, messages);
        mViewBinding.lvMessage.setAdapter(adapter);
        mViewBinding.lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = messages.get(position).getName();
                if (CUSTOMER_SERVICE.equals(name)) {
                    routerManager.navigationNative("/message/customerService");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", name);
                    routerManager.navigationNative("/message/main", bundle);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null && !isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && adapter != null) {
            refresh();
        }
    }

    private void refresh() {
        messages.clear();
        messages.add(conversation("公告", R.drawable.message_group_default));
        messages.add(conversation("活动", R.drawable.message_child_default));
        MessageData service = new MessageData();
        service.setName(CUSTOMER_SERVICE);
        service.setIcon(R.drawable.icon_question);
        service.setTitle("有问题请联系客服");
        messages.add(service);
        adapter.notifyDataSetChanged();
    }

    /** A row for the chat called name: its newest topic's title and time, and its unread count. */
    private MessageData conversation(String name, int icon) {
        MessageData data = new MessageData();
        data.setName(name);
        data.setIcon(icon);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(name, EMConversation.EMConversationType.Chat, true);
        EMMessage last = conversation.getLastMessage();
        if (last == null) {
            data.setTitle("暂无" + name);
            return data;
        }
        MessageEntity.Topic topic = GsonUtil.fromJson3(String.valueOf(last.ext().get("topic")), MessageEntity.Topic.class);
        data.setTitle(topic == null ? "" : topic.getTitle());
        data.setTime(DateUtils.formatTime(last.getMsgTime()));
        data.setUnreadMessageCount(conversation.getUnreadMsgCount());
        return data;
    }
}
