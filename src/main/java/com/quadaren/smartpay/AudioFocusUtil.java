/*
 * Requests or gives up transient audio focus on the music stream.
 */
package com.quadaren.smartpay;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;

/**
 * @desc <p> 音频焦点获取工具类
 */
public class AudioFocusUtil {

    private AudioFocusUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取或释放音频焦点
     * @param request true为获取焦点，false为放弃焦点
     * @return 请求是否成功
     */
    @TargetApi(8)
    public static boolean setAudioFocus(Context context, boolean request) {
        AudioManager am = (AudioManager) (context.getSystemService(Context.AUDIO_SERVICE));
        if (request) {
            //获取焦点
            int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            //放弃焦点
            int result = am.abandonAudioFocus(null);
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }

    }

}
