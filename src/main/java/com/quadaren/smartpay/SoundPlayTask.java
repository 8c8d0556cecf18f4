/*
 * Plays a series of SoundPool sounds one after another on a background thread, then tells a
 * listener on the main thread that the series is done.
 */
package com.quadaren.smartpay;

import android.media.SoundPool;
import android.os.AsyncTask;

import com.quadaren.service.push.model.Sound;

public class SoundPlayTask extends AsyncTask<Sound, Object, Object> {

    private final SoundPool soundPool;

    private SoundPoolPlayer.PlayFinishedListener callback;

    public SoundPlayTask(SoundPool soundPool, SoundPoolPlayer.PlayFinishedListener listener) {
        super();
        this.soundPool = soundPool;
        this.callback = listener;
    }

    @Override
    protected Object doInBackground(Sound... objects) {
        return playSounds(objects);
    }

    /**
     * 开始播放音频
     *
     * @param sounds 音频对象集合
     * @return 是否播放完成
     */
    protected Object playSounds(Sound... sounds) {
        // Each sound is started and the thread then sleeps for getTime() milliseconds, because
        // SoundPool.play returns without waiting. That value therefore sets the gap before the
        // next sound starts.
        for (Sound sound : sounds) {
            try {
                final float volume = 1.0f;
                final int loop = 0;
                final int priority = 0;
                final float rate = 1.0f;
                soundPool.play(sound.getId(), volume, volume, priority, loop, rate);

                Thread.sleep(sound.getTime());
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt stops the series and returns false.
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs whatever playSounds returned, so the listener cannot tell a finished series from an
        // interrupted one.
        callback.onFinished();
    }
}
