/*
 * Speaks messages through the TextToSpeech engine. Messages that arrive before the engine finishes
 * initialising are queued and spoken in arrival order once it has. Each message goes behind the
 * engine's current speech and is followed by 100 ms of silence.
 */
package com.quadaren.smartpay;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 利用Android自带的TTS引擎来播报文字
 */
public class TtsQueue implements TextToSpeech.OnInitListener {

    /**
     * Holds the messages received before ready; it is emptied once they are handed to the engine.
     */
    private final ConcurrentLinkedQueue<String> queue;
    private final TextToSpeech tts;
    /**
     * Read and written only inside synchronized(this), which orders speak calls against the queue
     * flush in onInit.
     */
    private boolean ready;
    private Context context;

    public TtsQueue(Context context) {
        this.context = context;

        queue = new ConcurrentLinkedQueue<String>();

        /*根据Context和回调监听函数，实例化即调用TextToSpeech的构造函数。此时，要播报的语音的队列queue刚创建，其中没有存储任何的msg字符串*/
        tts = new TextToSpeech(this.context, this);
    }

    /*实现了TextToSpeech.OnInitListener接口，所以要重载onInit(int status)函数*/
    @Override
    public void onInit(final int status) {
        /*这个status是返回，代表是否初始化成功*/
        Log.i("TextToSpeech", String.valueOf(status));
        /*如果初始化成功*/
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.CHINA);
            // Because the flush holds the lock, a speak call that arrives during it waits and is
            // spoken after the queued messages. If init fails, ready stays false and messages keep
            // queuing without being spoken.
            synchronized (this) {
                ready = true;
                for (String x : queue) {
                    speakNow(x);
                }
                queue.clear();
            }
        }
    }

    /*关闭TTS引擎，并将ready置为false*/
    public void shutdown() {
        // After shutdown ready is false, so later speak calls only add to the queue.
        synchronized (this) {
            tts.shutdown();
            ready = false;
        }
    }

    /*根据ready状态，立即播报msg或将其加入队列*/
    public void speak(final String msg) {
        /*synchronized保证线程同步*/
        synchronized (this) {
            if (ready) {
                speakNow(msg);
            } else {
                queue.add(msg);
            }
        }
    }

    /*使用tts的speak函数，来播报msg对应的语音*/
    private void speakNow(final String msg) {
        /*这个过程只是在输出Log日志*/
        Log.i("TextToSpeechUtil", msg);
        /*speak函数需要的参数*/
        final HashMap<String, String> hash = new HashMap<String, String>();
        /*key和value以键值对的形式存储*/

        hash.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_NOTIFICATION));
        tts.speak(msg, TextToSpeech.QUEUE_ADD, hash);/*TextToSpeech.QUEUE_FLUSH播报这个函数时，暂停其他所有语音
         TextToSpeech.QUEUE_ADD执行完当前音频流之后亦即结束当前语音播放之后播报该语音*/
        tts.playSilence(100, TextToSpeech.QUEUE_ADD, hash);//add a pause of 100ms between two texts
    }
}
