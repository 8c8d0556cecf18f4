package com.brisatix.pushservice.pushsdk.model;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;

/**
 * The received messages, kept in Realm (Realm.init must have run). A message id is stored once: saving
 * it again is an error, which is how a message delivered twice (by two vendors, or again by one) is
 * handed to the app once.
 */
public class MessageStorage {
    private static MessageStorage instance;

    public static synchronized MessageStorage getInstance() {
        if (instance == null) {
            instance = new MessageStorage();
        }
        return instance;
    }

    /** Emits the stored message, or fails when a message with its id is stored already. */
    public Observable<MessageModel> saveMessage(final MessageModel message) {
        return Observable.fromCallable(new Callable<MessageModel>() {
            @Override
            public MessageModel call() {
                final MessageModel[] saved = new MessageModel[1];
                Realm realmInstance = Realm.getDefaultInstance();
                try {
                    realmInstance.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            saved[0] = realm.copyToRealm(message);
                        }
                    });
                    return realmInstance.copyFromRealm(saved[0]);
                } finally {
                    realmInstance.close();
                }
            }
        });
    }

    public void readMessage(final String messageId) {
        Realm realmInstance = Realm.getDefaultInstance();
        try {
        realmInstance.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                MessageModel message = realm.where(MessageModel.class).equalTo("id", messageId).findFirst();
                if (message != null) {
                    message.realmSet$read(true);
                }
            }
        });
        } finally {
            realmInstance.close();
        }
    }

    public RealmResults<MessageModel> getUnreadMessages() {
        return Realm.getDefaultInstance().where(MessageModel.class).equalTo("read", false).findAll();
    }

    /** Deletes the messages whose id was made before the given time (seconds since 1970). */
    public void deleteAllMessagesBefore(final int seconds) {
        Realm realmInstance = Realm.getDefaultInstance();
        try {
        realmInstance.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (MessageModel message : realm.where(MessageModel.class).findAll()) {
                    if (new SnowflakeUUID(message.realmGet$id()).getTime() < seconds * 1000L) {
                        message.deleteFromRealm();
                    }
                }
            }
        });
        } finally {
            realmInstance.close();
        }
    }
}
