package com.brisatix.pushservice.pushsdk.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;

import com.quadaren.smartpay.CommandHandler;
import com.quadaren.smartpay.PushAction;
import com.quadaren.smartpay.PushCommand;
import com.quadaren.smartpay.PushReporter;
import com.quadaren.smartpay.PushUtils;
import com.quadaren.smartpay.ReportContext;
import com.brisatix.pushservice.pushsdk.PushChannel;
import com.brisatix.pushservice.pushsdk.api.AbstractMessageHandler;
import com.brisatix.pushservice.pushsdk.http.ClientIdResponse;
import com.brisatix.pushservice.pushsdk.http.BrisatixPushHttpApi;
import com.brisatix.pushservice.pushsdk.http.core.BrisatixHttpClient;
import com.brisatix.pushservice.pushsdk.model.MessageModel;
import com.brisatix.pushservice.pushsdk.model.MessageStorage;
import com.brisatix.pushservice.pushsdk.model.SnowflakeUUID;
import com.brisatix.pushservice.pushsdk.model.StringMessage;
import com.brisatix.pushservice.pushsdk.model.BrisatixPushSDKMsg;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class BrisatixPushService extends Service {

    private static final String TAG = BrisatixPushService.class.getSimpleName();
    private NotificationManager notificationManager = null;
    private PowerManager.WakeLock wakeLock = null;
    private Messenger messenger = null;
    private String clientId = null;
    private LinkedBlockingQueue<ClientChannel> pendingClients = new LinkedBlockingQueue<>();
    private ConcurrentHashMap<PushChannel, String> clientIds = new ConcurrentHashMap<>();
    private PushReporter reporter;
    private boolean receiverRegistered;

    private Observable<ClientChannel> clientStream() {
        return Observable.interval(5, TimeUnit.SECONDS).filter(new Predicate<Long>() {
            @Override
            public boolean test(Long tick) throws Exception {
                return clientId != null && pendingClients.size() > 0;
            }
        }).flatMap(new Function<Long, ObservableSource<? extends ClientChannel>>() {
            @Override
            public Observable<? extends ClientChannel> apply(Long tick) throws Exception {
                return Observable.fromIterable(pendingClients);
            }
        }).distinct(new Function<ClientChannel, Object>() {
            @Override
            public Object apply(ClientChannel clientChannel) throws Exception {
                return clientChannel.getClientId();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        acquireWakeLock(PowerManager.PARTIAL_WAKE_LOCK);
        reporter = new PushReporter(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        unregisterReceiver(receiver);
        stopForeground(true);
        stopService(new Intent(this, KeepAliveService.class));
        releaseWakeLock();
    }

    private void handlePushMessage(final BrisatixPushSDKMsg msg, final PushChannel channel, String taskId) {
        if (msg == null) return;

        final String payload = msg.payload;
        final String id = msg.id;
        Log.d(TAG, "onReceive() msg=" + payload);
        Log.d(TAG, "receive message from channel: " + channel.name() + " ,messageId=" + id);

        ReportContext ctx = new ReportContext();
        ctx.put("recv_msgId", id);
        if (clientIds.get(channel) != null) {
            ctx.put("recv_3rd_clientId", clientIds.get(channel));
        } else {
            ctx.put("recv_3rd_clientId", "unknown");
        }
        ctx.put("recv_3rd_id", taskId);
        ctx.put("recv_from", channel.name());
        ctx.put("serv_status", String.valueOf(countPushServices()));
        if (clientId != null) {
            ctx.put("recv_clientId", clientId);
        } else {
            ctx.put("recv_clientId", "unknown");
        }
        reporter.reportReceived(ctx);

        if (System.currentTimeMillis() - new SnowflakeUUID(id).getTime() > msg.expiry) {
            Log.d(TAG, "The Message Has Expired, Drop it!" + (System.currentTimeMillis() - new SnowflakeUUID(id).getTime()));
            return;
        }
        MessageModel messageModel = PushUtils.createMessage(msg.id, msg.expiry, msg.payload, false);
        MessageStorage.getInstance().saveMessage(messageModel).subscribe(new Consumer<MessageModel>() {
            @Override
            public void accept(MessageModel messageModel) throws Exception {
                onMessageSaved(messageModel);
            }

            public void onMessageSaved(MessageModel messageModel) {
                Log.d(TAG, String.format("Messaged Saved: %s", messageModel.realmGet$id()));

                if (msg.action != null && !"".equals(msg.action)) {
                    runAction(msg.action);
                }

                onMessageStored(messageModel.realmGet$id(), messageModel.realmGet$content(), messageModel.realmGet$expiry());

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                logError(throwable);
            }

            private void logError(Throwable throwable) {
                Log.d(TAG, String.format("Message Already Set: %s", msg.id));
            }

        });
    }

    private boolean runAction(String base64Action) {
        Log.d(TAG, "recv action:" + base64Action);
        try {
            PushAction action = new PushAction(base64Action);
            action.parse();
            action.dispatch(new CommandHandler() {
                @Override
                public void handle(PushCommand command) {
                    command.execute(getApplicationContext());
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Realm.init(getApplicationContext());

        Log.d(TAG, "onStartCommand");

        if (clientId == null) {
            clientId = PushUtils.getClientId(this);
        }

        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                messenger = (Messenger) bundle.get("messager_handler");

                String pushMsgKey = bundle.getString("pushmsgkey");
                    if (pushMsgKey != null) {
                        final String channelKey = bundle.getString("channelKey");
                        final String taskId = bundle.getString("taskIdKey");
                        PushUtils.parseMessage(pushMsgKey).subscribe(new Consumer<BrisatixPushSDKMsg>() {
                            @Override
                            public void accept(BrisatixPushSDKMsg brisatixPushSDKMsg) throws Exception {
                                onPushMessage(brisatixPushSDKMsg);
                            }

                            public void onPushMessage(BrisatixPushSDKMsg sdkMsg) {
                                handlePushMessage(sdkMsg, PushChannel.valueOf(channelKey), taskId);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable  ) throws Exception {
                                logError(throwable);
                            }

                            private void logError(Throwable throwable) {
                                throwable.printStackTrace();
                                Log.d(TAG, "Exception: " + throwable.getMessage());
                            }
                        });
                    }
                }
        } else {
            Log.d(TAG, "onStartCommand Intent null");
        }

        try {

            BrisatixHttpClient.getInstance().setAppId(PushUtils.getMetaData(this, "WOSAIPUSH_APPID", BrisatixPushService.class));
            BrisatixHttpClient.getInstance().setAppKey(PushUtils.getMetaData(this, "WOSAIPUSH_APPKEY", BrisatixPushService.class));

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.brisatix.push." + BrisatixHttpClient.getInstance().getAppId());
            if (receiverRegistered) {
                Log.d(TAG, "receiver registered on an earlier start");
            } else if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, intentFilter);
            }
            receiverRegistered = true;
            registerClient(null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT < 18) {
            startForeground(-1001, new Notification());
        } else {
            Intent innerIntent = new Intent(this, KeepAliveService.class);
            startService(innerIntent);
            startForeground(-1001, new Notification());
        }

        final BrisatixPushService service = this;
        clientStream().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Consumer<ClientChannel>() {
            @Override
            public void accept(ClientChannel clientChannel) throws Exception {
                onChannel(clientChannel);
            }

            public void onChannel(final ClientChannel channel) {
                BrisatixPushHttpApi.getInstance(getApplicationContext()).bindChannel(clientId,
                        channel.getChannel().name(),
                        channel.getClientId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ClientIdResponse>() {
                    @Override
                    public void accept(ClientIdResponse clientIdResponse) throws Exception {
                        onResponse(clientIdResponse);
                    }

                    public void onResponse(ClientIdResponse idResponse) {
                        if (idResponse.code != 204) {
                            Log.d(TAG, "bind complete");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logError(throwable);
                    }

                    private void logError(Throwable throwable) {
                        service.reportError(throwable);
                    }
                });
            }

        });

        if (messenger != null) {
            Message msg = Message.obtain();
            Bundle bundleMsg = new Bundle();
            bundleMsg.putInt("action_key", 2);
            msg.setData(bundleMsg);
            try {
                messenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        Log.d(TAG, "End onStartCommand");
        return Service.START_STICKY;
    }

    public void registerClient(final RegisterCallback callback) {
        final BrisatixPushService service = this;
        BrisatixPushHttpApi.getInstance(getApplicationContext()).registerClientId(PushUtils.getDeviceId(this), "ANDROID",
                Build.VERSION.RELEASE, "1.3.0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ClientIdResponse>() {
            @Override
            public void accept(ClientIdResponse clientIdResponse) throws Exception {
                onResponse(clientIdResponse);
            }

            public void onResponse(ClientIdResponse idResponse) {
                if (idResponse != null && idResponse.data != null) {
                    clientId = idResponse.data.clientId;

                    Log.d(TAG, clientId);

                    try {
                        if (idResponse != null && idResponse.data != null && idResponse.data.clientId != null && !"".equals(idResponse.data.clientId)) {
                            broadcastClientId(idResponse.data.clientId);
                        }
                    } finally {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                } else {
                    if (idResponse != null) {
                        Log.d(TAG, idResponse.message);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                logError(throwable);
            }

            private void logError(Throwable throwable) {
                throwable.printStackTrace();
                service.reportError(throwable);

            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                Log.d(TAG, "Register Complete");
            }
        });

    }

    /**
     * 发送广播
     */
    public void broadcastClientId(String clientId) {
        PushUtils.saveClientId(this, clientId);
        Intent intent = new Intent();
        intent.setAction("com.brisatix.pushservice.pushsdk.action." + PushUtils.getMetaData(this, "WOSAIPUSH_APPID", BrisatixPushService.class));
        Bundle bundle = new Bundle();
        bundle.putInt("brisatix.push.action", 10002);
        bundle.putString("clientId", clientId);
        intent.putExtras(bundle);
        sendBroadcast(intent);
        Log.d(TAG, "send broadcast onClientId" + " " + intent.getAction());
    }

    private void broadcastMessage(StringMessage message) {
        Intent intent = new Intent();
        intent.setAction("com.brisatix.pushservice.pushsdk.action." + PushUtils.getMetaData(this, "WOSAIPUSH_APPID", BrisatixPushService.class));
        Bundle bundle = new Bundle();
        bundle.putInt("brisatix.push.action", 10001);
        bundle.putString("messageId", message.getMessageId());
        bundle.putLong("expiry", message.getExpiry());
        bundle.putString("payload", message.getContent());
        intent.putExtras(bundle);
        sendBroadcast(intent);
        Log.d(TAG, "send broadcast onMessage" + " " + intent.getAction());
    }

    private void broadcastStoredMessage(MessageModel messageModel) {
        Intent intent = new Intent();
        intent.setAction("com.brisatix.pushservice.pushsdk.action." + PushUtils.getMetaData(this, "WOSAIPUSH_APPID", BrisatixPushService.class));
        Bundle bundle = new Bundle();
        bundle.putInt("brisatix.push.action", 10001);
        bundle.putString("messageId", messageModel.realmGet$id());
        bundle.putLong("expiry", messageModel.realmGet$expiry());
        bundle.putString("payload", messageModel.realmGet$content());
        intent.putExtras(bundle);
        sendBroadcast(intent);
        Log.d(TAG, "send broadcast onMessage" + " " + intent.getAction());
    }

    private void acquireWakeLock(int level) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(level, TAG);

            if (wakeLock != null) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * 释放 WakeLock 锁
     */
    private void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
        }

        wakeLock = null;
    }


    private void onMessageStored(String messageId, String content, Long expiry) {

        Log.d(TAG, "databaseCallback");
        broadcastMessage(new AbstractMessageHandler<StringMessage>() {
        }.transferMessage(messageId, content, expiry));

        // When the screen is off, take a waking lock for 5s, then fall back to a partial lock
        releaseWakeLock();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= 20) {
             if (!pm.isInteractive()) {
                 acquireWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                         | PowerManager.PARTIAL_WAKE_LOCK);
                 new Handler().postDelayed(new Runnable() {
                     @Override
                     public void run() {
                         releaseWakeLock();
                         acquireWakeLock(PowerManager.PARTIAL_WAKE_LOCK);
                     }
                 }, 5000);
             }
        } else {
             if (!pm.isScreenOn()) {
                 acquireWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                         | 0x80);
                 new Handler().postDelayed(new Runnable() {
                     @Override
                     public void run() {
                         releaseWakeLock();
                         acquireWakeLock(PowerManager.PARTIAL_WAKE_LOCK);
                     }
                 }, 5000);
            }
        }

    }


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            int actionKey = bundle.getInt("actionkey");
            final String channelKey = bundle.getString("channelKey");
            final String taskId = bundle.getString("taskIdKey");
            final String clientId = bundle.getString("clientIdKey");

            switch (actionKey) {
                case 100001:
                    Log.d(TAG, "Receive Action SETREAD Going to set message isRead");
                    final String readMsgId = bundle.getString("msgid");
                    markMessageRead(readMsgId);
                    break;
                case 100002:
                    Log.d(TAG, "Receive Action GETUNREAD: Going to send all unread messages");
                    sendUnreadMessages();
                    break;
                case 100003:
                    final String pushMsgKey = bundle.getString("pushmsgkey");
                    if (pushMsgKey != null) {
                        Log.d(TAG, pushMsgKey);
                    }
                    PushUtils.parseMessage(pushMsgKey).subscribe(new Consumer<BrisatixPushSDKMsg>() {
                        @Override
                        public void accept(BrisatixPushSDKMsg brisatixPushSDKMsg) throws Exception {
                            onPushMessage(brisatixPushSDKMsg);
                        }

                        public void onPushMessage(BrisatixPushSDKMsg sdkMsg) {
                            handlePushMessage(sdkMsg, PushChannel.valueOf(channelKey), taskId);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable  ) throws Exception {
                            logError(throwable);
                        }

                        private void logError(Throwable throwable) {
                            Log.d(TAG, "Exception: " + throwable.getMessage());
                        }
                    });

                    break;
                case 100004:
                    Log.d(TAG, String.format("receive 3rd clientid FROM %s: %s", channelKey, clientId));
                    clientIds.put(PushChannel.valueOf(channelKey), clientId);
                    pendingClients.offer(new ClientChannel(clientId, PushChannel.valueOf(channelKey)));
                    break;
                case 100005:
                    int msgId = bundle.getInt("deleteMsgKey");
                    Log.d(TAG, String.format("clear message table before %d", msgId));

                    MessageStorage.getInstance().deleteAllMessagesBefore(msgId);
                    break;
                default:
                    Log.d(TAG, "Unknown action");
            }
        }
    };

    private void markMessageRead(String messageId) {

        ReportContext ctx = new ReportContext();
        ctx.put("recv_msgId", messageId);
        if (clientId != null) {
            ctx.put("recv_clientId", clientId);
        } else {
            ctx.put("recv_clientId", "unknown");
        }

        //自定义上报内容到ctx中
        reporter.reportRead(ctx);

        MessageStorage.getInstance().readMessage(messageId);
    }

    private void sendUnreadMessages() {

        RealmResults<MessageModel> messages = MessageStorage.getInstance().getUnreadMessages();

        if (messages.isLoaded()) {
            for (MessageModel messageModel : messages) {
                broadcastStoredMessage(messageModel);
            }
        }
    }

    class ClientChannel {

        private String clientId;
        private PushChannel channel;

        public ClientChannel(String clientId, PushChannel channel) {
            this.clientId = clientId;
            this.channel = channel;
        }

        public String getClientId() {
            return clientId;
        }

        public PushChannel getChannel() {
            return channel;
        }
    }

    abstract class RegisterCallback {
        public abstract void onComplete();
    }

    private int countPushServices() {
        int counters = 0;
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : serviceList) {
            if ("com.brisatix.pushservice.pushsdk.service.BrisatixGetuiService".equals(info.service.getClassName())) {
                if (info.process.startsWith(getApplication().getPackageName())) {
                    counters += 1;
                }
            } else if ("com.huawei.android.pushagent.PushService".equals(info.service.getClassName())) {
                if (info.process.startsWith(getApplication().getPackageName())) {
                    counters += 4;
                }
            } else if ("com.xiaomi.push.service.XMPushService".equals(info.service.getClassName())) {
                if (info.process.startsWith(getApplication().getPackageName())) {
                    counters += 2;
                }
            }
        }
        return counters;
    }

    private void reportError(Throwable throwable) {
        reporter.reportError(throwable);
    }

    public static class KeepAliveService extends Service {
        @Override
        public void onCreate() {
            Log.i(TAG, "InnerService -> onCreate");
            super.onCreate();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            Log.i(TAG, "InnerService -> onStartCommand");
            startForeground(-1001, new Notification());
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            throw new UnsupportedOperationException("Not yet implemented");
        }

        @Override
        public void onDestroy() {
            Log.i(TAG, "InnerService -> onDestroy");
            stopForeground(true);//删除掉通知
            super.onDestroy();
        }
    }
}
