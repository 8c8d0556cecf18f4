/*
 * Shows the messages of one Easemob chat conversation, named by title, in a pull-to-refresh list.
 * initData opens the conversation, creating it if absent, marks it read, loads the newest page
 * from the local database, and binds MessageAdapter to messageEntities. Pulling down prepends the
 * older page before the oldest message held. A listener added in initData and removed in onDestroy
 * appends live messages. emMessages and messageEntities grow together, but messageEntities keeps
 * only messages whose recipient equals title, so the two lists can differ in size.
 */
package com.quadaren.smartpay.ui.message;

import android.os.Bundle;
import android.view.View;

import com.a1328pay.R;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.DateUtils;
import com.quadaren.smartpay.GsonUtil;
import com.quadaren.smartpay.MessageBinding;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.adapter.message.MessageAdapter;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.MessageEntity;
import com.quadaren.ui.component.refreshlistview.RefreshListView;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/message/main")
public class MessageActivity extends HemaBindActivity<MessageBinding> {
    /**
     * The adapter holds this same list, so changing it and then calling notifyDataSetChanged
     * refreshes the view.
     */
    private List<MessageEntity> messageEntities = new ArrayList<>();
    /**
     * Kept oldest first; element 0 is the anchor for loading the next older page.
     */
    private List<EMMessage> emMessages = new ArrayList<>();
    private static final int MESSAGE_NUM = 10;
    private MessageAdapter messageAdapter;
    private String userName;
    private EMChatManager emChatManager;
    private EMConversation conversation;
    /**
     * Also the conversation id and the recipient filter. The default applies when the intent has
     * no "title" extra.
     */
    @Autowired(name = "title")
    String title= "公告";

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userName = settingsPreferences.getEaseUsername();
        emChatManager = EMClient.getInstance().chatManager();
        // The true argument creates the conversation when none exists, so the result is used
        // without a null check.
        conversation = emChatManager.getConversation(title, EMConversation.EMConversationType.Chat, true);
        conversation.markAllMessagesAsRead();
        loadConversationList(null);
        navigationBar.setNavigationController(R.drawable.back_selector, title);
        messageAdapter = new MessageAdapter(this, messageEntities);
        mViewBinding.messageList.setAdapter(messageAdapter);
        mViewBinding.messageList.setSelection(130);
        mViewBinding.messageList.setPullRefreshEnable(true);
        mViewBinding.messageList.setPullLoadEnable(false);
        mViewBinding.messageList.setOnRefreshListViewListener(new RefreshListView.OnRefreshListViewListener() {
            @Override
            public void onRefresh() {
                // With nothing held, this reloads the newest page; otherwise it loads the page
                // before the oldest message.
                if (emMessages.isEmpty()) {
                    loadConversationList(null);
                } else {
                    loadConversationList(emMessages.get(0).getMsgId());
                }
                // The load is synchronous, so the notify already sees the prepended rows.
                messageAdapter.notifyDataSetChanged();
                mViewBinding.messageList.stopRefresh();
                if (!emMessages.isEmpty()) {
                    mViewBinding.noMessageLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The empty state is shown only when the first page is empty; a refresh that finds
        // messages or a live message hides it.
        if (emMessages.isEmpty()) {
            mViewBinding.noMessageLayout.setVisibility(View.VISIBLE);
        }
        // Any other title keeps the layout's default tip text.
        switch (title) {
            case "公告":
                mViewBinding.emptyTipText.setText(R.string.no_announcement_data_tip);
                break;
            case "活动":
                mViewBinding.emptyTipText.setText(R.string.no_activity_data_tip);
                break;
        }
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    private void loadConversationList(String msgId) {

        // A null msgId loads the newest MESSAGE_NUM messages; a msgId loads up to that many
        // messages older than it.
        List<EMMessage> temp = conversation.loadMoreMsgFromDB(msgId, MESSAGE_NUM);

        // Copies, clears and re-adds so the new page goes in front and order stays oldest first.
        // For example, holding m11..m20 and loading m1..m10 gives m1..m20.
        if (!emMessages.isEmpty()) {
            List<EMMessage> temp2 = new ArrayList<>();
            temp2.addAll(emMessages);
            emMessages.clear();
            emMessages.addAll(temp);
            emMessages.addAll(temp2);

            List<MessageEntity> tempTest = new ArrayList<>();
            tempTest.addAll(messageEntities);
            messageEntities.clear();
            messageEntities.addAll(parseEMMessage(temp));
            messageEntities.addAll(tempTest);
        } else {
            emMessages.addAll(temp);
            messageEntities.addAll(parseEMMessage(temp));
        }
    }

    private List<MessageEntity> parseEMMessage(List<EMMessage> temp) {
        List<MessageEntity> tempEntity = new ArrayList<>();
        if (temp != null && !temp.isEmpty()) {

            for (EMMessage message : temp) {
                // The ext values are put into JSON text as they are: type and recipient inside
                // quotes, list and topic unquoted, so those two must already be valid JSON text.
                MessageEntity entity = GsonUtil.fromJson3(String.format("{\"type\":\"%s\",\"recipient\":\"%s\",\"list\":%s,\"topic\":%s}",
                        message.ext().get("type"), message.ext().get("recipient"),message.ext().get("list"),message.ext().get("topic")), MessageEntity.class);
                entity.setTime(DateUtils.formatTime(message.getMsgTime()));
                final String recipient=entity.getRecipient();
                // A message for another recipient is dropped here but stays in emMessages, so it
                // still counts as the paging anchor.
                if(recipient.equals(title)){
                    tempEntity.add(entity);
                }

            }
        }
        return tempEntity;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(final List<EMMessage> messages) {
            // Null or empty batches are ignored.
            if (messages != null && !messages.isEmpty()) {
                // Easemob calls this on its own thread; the lists and views change on the main one.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        conversation.markAllMessagesAsRead();
                        // Live messages are newer than all loaded ones, so they go at the end.
                        emMessages.addAll(messages);
                        messageEntities.addAll(parseEMMessage(messages));
                        messageAdapter.notifyDataSetChanged();
                        if (mViewBinding.noMessageLayout.getVisibility() == View.VISIBLE) {
                            mViewBinding.noMessageLayout.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };

}
