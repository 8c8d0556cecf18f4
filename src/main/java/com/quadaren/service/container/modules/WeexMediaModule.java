/*
 * Serves Weex pages image picking, preview, image info, saving to the album and voice playback,
 * reporting the name hmMedia. chooseImages opens the container's photo selector and waits on an
 * RxBus ImageEvent subscription. That subscription is registered under the container and disposed
 * after its first event or error. Playback keeps one MediaPlayer in mediaPlayer. playVoice first
 * calls stopVoice to release any current player. With playback set, it also raises the music
 * stream to its maximum and records the earlier level in savedVolume, so stopVoice or completion
 * can put it back. pauseVoice, resumeVoice, seekVoice and stopVoice all act on that field and do
 * nothing while it is null.
 */
package com.quadaren.service.container.modules;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.quadaren.service.container.WeexContainer;
import com.quadaren.service.event.ImageEvent;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.AudioFocusUtil;
import com.quadaren.smartpay.BitmapUtil;
import com.quadaren.smartpay.ResultUtil;
import com.quadaren.smartpay.RxBus;
import com.quadaren.smartpay.SoundPlayer;
import com.quadaren.smartpay.StorageUtil;
import com.quadaren.smartpay.WeexMethod;
import com.taobao.weex.bridge.JSCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

public class WeexMediaModule extends WeexBaseModule {
    /**
     * Holds the player from the latest playVoice. It is null before any playback, after stopVoice,
     * and after that player's own completion.
     */
    private MediaPlayer mediaPlayer;

    /** Music stream volume to put back when the current player is stopped, or -1 for none. */
    private int savedVolume = -1;

    @WeexMethod
    public void chooseImages(final Map<String, Object> map, final JSCallback callback) {
        if (map == null || map.keySet().size() == 0 || callback == null) {
            return;
        }

        // The cast unboxes an Integer, so count has to arrive as an Integer; a Double or a missing
        // value throws here.
        int count = (int) map.get("count");
        final WeexContainer container = (WeexContainer) mWXSDKInstance.getContext();
        container.selectPhoto(count, false);

        // Both handlers call dispose4 with the container, which is the key addDisposable registers
        // under below. This ends the wait after a single answer.
        Disposable disposable = RxBus.getInstance().subscribe2(ImageEvent.class, new Consumer<ImageEvent>() {
            @Override
            public void accept(ImageEvent imageEvent) {
                // An event with no images gets no reply, but the subscription is still released.
                if (imageEvent.getImages() != null) {
                    callback.invokeAndKeepAlive(ResultUtil.success(imageEvent.getImages()));
                }
                RxBus.getInstance().dispose4(container);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                callback.invokeAndKeepAlive(ResultUtil.error("失败"));
                RxBus.getInstance().dispose4(container);
            }
        });
        RxBus.getInstance().addDisposable(container, disposable);
    }

    @WeexMethod
    public void cancelChooseImage(final JSCallback callback) {

    }

    @WeexMethod
    public void hideChooseImage(final JSCallback callback) {

    }

    @WeexMethod
    public void previewImage(final Map<String, Object> map, JSCallback callback) {
        if (map == null || map.keySet().size() == 0) {
            return;
        }

        // current must be an Integer and urls an ArrayList of strings. Both go unchanged into the
        // Bundle for the preview page.
        int position = (int) map.get("current");
        ArrayList<String> urls = (ArrayList<String>) map.get("urls");

        Bundle bundle = new Bundle();
        bundle.putInt("current", position);
        bundle.putStringArrayList("urls", urls);

        RouterManager.getInstance().navigationNative("/page/previewImage", bundle, 0, 0);
    }

    @WeexMethod()
    public void getImageInfo(final Map<String, Object> map, JSCallback callback) {
        String src = (String) map.get("src");

        mWXSDKInstance.getContext();

        callback.invokeAndKeepAlive(ResultUtil.success((Object) BitmapUtil.decodeImageInfo(src)));
    }

    @WeexMethod()
    public void saveImageToPhotosAlbum(final Map<String, Object> map, JSCallback callback) {

        if (map == null || map.keySet().size() == 0) {
            return;
        }

        String src = (String) map.get("src");

        // Any exception while loading or saving is printed, and it leads to the error reply
        // because isWriteSuccess stays false.
        boolean isWriteSuccess = false;
        try {
            isWriteSuccess = BitmapUtil.saveToAlbum(BitmapUtil.loadBitmap(src), StorageUtil.getPhotosDir(mWXSDKInstance.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isWriteSuccess) {
            callback.invokeAndKeepAlive(ResultUtil.success(isWriteSuccess));
        } else {
            callback.invokeAndKeepAlive(ResultUtil.error("保存失败"));
        }
    }

    @WeexMethod()
    public void playVoice(final Map<String, Object> map, final JSCallback callback) {
        if (map == null || map.keySet().size() == 0) {
            return;
        }

        String src = (String) map.get("src");
        // playback must be present as a Boolean, because unboxing a missing value throws before
        // any audio work starts.
        boolean playback = (boolean) map.get("playback");

        final Context context = mWXSDKInstance.getContext();
        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The old player is released, and its saved level restored, before the volume is read. So
        // originVolume is the level from before any earlier boost. For example, if a boosted clip
        // left the stream at 15 with savedVolume 6, stopVoice sets it back to 6 and 6 is read
        // here.
        stopVoice();
        final int originVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        if (playback) {
            AudioFocusUtil.setAudioFocus(context, true);
            // savedVolume lets stopVoice restore the level if this clip is cut short. On normal
            // completion, the handler restores originVolume itself.
            savedVolume = originVolume;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_PLAY_SOUND);
            mediaPlayer = SoundPlayer.playMediaFile(context, src, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    // The field is cleared only while it still holds this player, because a newer
                    // playVoice may already have replaced it. Resetting savedVolume keeps a later
                    // stopVoice from applying the level a second time.
                    if (mediaPlayer == mp) {
                        mediaPlayer = null;
                        savedVolume = -1;
                    }
                    callback.invokeAndKeepAlive(ResultUtil.success("finish"));
                    // The volume is restored and focus is released here when playback runs to
                    // completion.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originVolume, AudioManager.FLAG_PLAY_SOUND);
                    AudioFocusUtil.setAudioFocus(context, false);
                }
            });
        } else {
            mediaPlayer = SoundPlayer.playMediaFile(context, src, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    if (mediaPlayer == mp) {
                        mediaPlayer = null;
                    }
                    callback.invokeAndKeepAlive(ResultUtil.success("finish"));
                }
            });
        }
    }

    @WeexMethod()
    public void pauseVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            // Pausing gives up audio focus, and resumeVoice takes it back before starting again.
            AudioFocusUtil.setAudioFocus(mWXSDKInstance.getContext(), false);
        }
    }

    @WeexMethod()
    public void resumeVoice() {
        if (mediaPlayer != null) {
            AudioFocusUtil.setAudioFocus(mWXSDKInstance.getContext(), true);
            mediaPlayer.start();
        }
    }

    @WeexMethod()
    public void stopVoice() {
        if (mediaPlayer != null) {
            // release also stops it, and is valid in every state (stop throws while the player is
            // still preparing or never got its data source), so playVoice can always replace it.
            mediaPlayer.release();
            mediaPlayer = null;
            AudioFocusUtil.setAudioFocus(mWXSDKInstance.getContext(), false);
            // A value of -1 means no boosted playback is pending, so clips played without playback
            // leave the volume alone.
            if (savedVolume >= 0) {
                AudioManager audioManager = (AudioManager) mWXSDKInstance.getContext().getSystemService(Context.AUDIO_SERVICE);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND);
                savedVolume = -1;
            }
        }
    }

    @WeexMethod()
    public void seekVoice(Map<String, Object> map) {
        if (map == null || map.keySet().size() == 0) {
            return;
        }

        // position goes straight to MediaPlayer.seekTo, which takes milliseconds. It must arrive
        // as an Integer even when no player exists.
        int position = (int) map.get("position");
        if (mediaPlayer == null) {
            return;
        } else {
            mediaPlayer.seekTo(position);
        }

    }

    @Override
    public String moduleName() {
        return "hmMedia";
    }
}
