/*
 * Wraps one TextToSpeech engine in a lazily created singleton. init must run first: it builds the
 * engine and sets ready from the asynchronous init callback. speak and speakThen check only that
 * the engine exists, not ready. Both flush any queued speech and use the notification stream, and
 * speakThen also polls the engine to call back when speaking ends.
 */
package com.quadaren.smartpay;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Locale;

public class SpeechHelper2 {
    private static final String TAG = "SpeechUtils"; //自定义TAG

    private TextToSpeech tts; //Android的预置TTS类
    private boolean ready;
    private PollTimer pollTimer;

    private static SpeechHelper2 instance;

    private SpeechHelper2() {

    }

    /**
     * The lock is taken only while instance is null, and the second check inside it stops two
     * threads from each creating an instance.
     */
    public static SpeechHelper2 getInstance() {
        if (instance == null) {
            synchronized (SpeechHelper2.class) {
                if (instance == null)
                    instance = new SpeechHelper2();
            }
        }
        return instance;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Lets callers override the value that onInit sets.
     */
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * 在使用该工具类前，必须先调用此初始化函数来进行工具类的初始化工作。
     *
     * @param strContext 传入调用者的上下文
     */
    public void init(final Context strContext) {
        // Each call builds a new engine and overwrites tts.
        tts = new TextToSpeech(strContext, new TextToSpeech.OnInitListener() { //TTS初始化时会执行这里
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) { //初始化成功
                    int result = tts.setLanguage(Locale.CHINA); //设置播放语言
                    // Pitch and rate are applied before the language result is checked, so they
                    // are set even when ready ends up false.
                    tts.setPitch(2f);
                    tts.setSpeechRate(0.8f);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {//初始化失败
                        ready = false;
                    } else { //设置成功 完成设置语言相关
                        ready = true;
                    }
                } else { //TTS引擎初始化失败
                    ready = false;
                }
            }
        });
    }

    /**
     * 让Android手机进行念字符串功能。该函数为非阻塞式，文字转语音的实际播放在后台进行。<br>
     *
     * @param text 要念的文字
     */
    public void speak(String text, UtteranceProgressListener lis) {
        if (tts != null) {
            // On API 21 and later the text doubles as the utterance id, so the listener's
            // callbacks receive the text as their id. Below 21 the listener is not attached.
            if (Build.VERSION.SDK_INT >= 21) {
                Bundle myHashAlarm = new Bundle();
                myHashAlarm.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_NOTIFICATION);
                tts.setOnUtteranceProgressListener(lis);
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, myHashAlarm, text);
            } else {
                HashMap<String, String> myHashAlarm = new HashMap();
                myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_NOTIFICATION));
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, myHashAlarm);
            }
        }
    }

    public interface SpeakCallback {
        void onSpeakDone();
    }

    public void speakThen(String text, final SpeakCallback callback) {
        if (tts != null) {
            HashMap<String, String> myHashAlarm = new HashMap();
            myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_NOTIFICATION));
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, myHashAlarm);
            // poll until the engine has finished speaking, then notify the callback
            pollTimer = new PollTimer() {
                @Override
                public void onTick() {

                    if (!tts.isSpeaking()) {
                        stop();
                        callback.onSpeakDone();
                        return;
                    }

                }
            };

            if (!pollTimer.isRunning()) {
                pollTimer.start(100L, 100L);
            }
        }
    }

    /**
     * 该方法用于释放TTS资源
     */
    public void shutdown() {
        if (tts != null) {
            // Current speech is stopped before the engine shuts down. tts and ready keep their
            // values.
            tts.stop();
            tts.shutdown();
        }
    }
}
