/*
 * Plays push messages one after another. Each dequeued message may show a notification and then
 * play a sound, and the sound's completion callback polls the next message. The chain runs through
 * callbacks, not a loop, and processMessage(null), reached when poll finds the queue empty, ends
 * it by restoring the volume saved at the start and dropping audio focus. The playing flag keeps
 * enqueue from starting a second chain while one runs. volumeHeld keeps the saved volume from
 * being overwritten by the raised one mid-run.
 */
package com.quadaren.smartpay.push;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import com.a1328pay.R;
import com.quadaren.service.push.model.Sound;
import com.quadaren.smartpay.AudioFocusUtil;
import com.quadaren.smartpay.SoundPlayer;
import com.quadaren.smartpay.SoundPoolPlayer;
import com.quadaren.smartpay.SpeechHelper;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.push.model.PushMsgInfo;
import com.quadaren.smartpay.push.model.PushPayLoad;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.brisatix.upay.util.StringUtil;

import java.io.IOException;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PushVoiceQueue {
    private static final String logTag = "a";

    /**
     * Static and shared by every path below; ConcurrentLinkedQueue allows offers and polls from
     * different threads.
     */
    public static Queue<PushMsgInfo> pendingQueue = new ConcurrentLinkedQueue<PushMsgInfo>();
    private static PushVoiceQueue instance = null;
    private boolean playing = false;
    private int originalVolume;
    // whether originalVolume holds the volume to restore when the queue is empty
    private boolean volumeHeld;

    /**
     * Used only by startQueueThread.
     */
    private Executor executor = Executors.newSingleThreadScheduledExecutor();

    private Context context;
    private AudioManager audioManager;

    private int maxVolume;

    /**
     * Reads the music stream's current and maximum volume through the application context.
     */
    private PushVoiceQueue() {
        context = ApplicationEx.getInstance();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public synchronized static PushVoiceQueue getInstance()
    {
        if (null == instance)
        {
            instance = new PushVoiceQueue();
        }
        return instance;
    }

    /**
     * Offers the message, then starts a chain if none is running: it marks playing, saves the
     * volume if none is held, and processes the queue head on the caller's thread. For example,
     * two messages arriving during one sound are both offered while playing stays true, and the
     * completion callbacks poll them in order.
     */
    public void enqueue(PushMsgInfo pushMsgInfo) {
        //队列为空且没有正在进行的播报、却仍标记为播放中时，重置播放状态
        if(pendingQueue.size() == 0 && playing && !volumeHeld){
            playing = false;
        }

        if (pendingQueue.offer(pushMsgInfo)) {
            Log.d(logTag, "任务队列添加任务成功，" + pushMsgInfo.getMessageId());
        } else {
            Log.e(logTag, "任务队列添加任务失败");
        }

        if (pendingQueue.size() > 0 && !playing) {
            playing = true;
            // Saved only once per run, so the maxVolume set for an earlier message in the run is
            // never taken as the original.
            if (!volumeHeld) {
                originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                volumeHeld = true;
            }
            // Polls the head rather than using pushMsgInfo directly, which keeps arrival order.
            PushMsgInfo task = pendingQueue.poll();
            processMessage(task);
        }
    }

    public void startQueueThread() {
        Log.d(logTag, "启动任务队列执行线程");
        playing = true;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                while (playing) {
                    try {
                        PushMsgInfo pushMsgInfo = pendingQueue.poll();
                        if (pushMsgInfo != null) {
                            processMessage(pushMsgInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    private void processMessage(PushMsgInfo pushMsgInfo) {
        // Null marks the end of a run: the saved volume is restored and focus is dropped before
        // the flags clear, so the next enqueue saves the volume afresh.
        if(pushMsgInfo == null){
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, AudioManager.FLAG_PLAY_SOUND);
            AudioFocusUtil.setAudioFocus(context, false);
            volumeHeld = false;
            playing = false;
            return;
        }
        PushPayLoad payloadInfo = pushMsgInfo.getPayload();
        // The notification is shown before any sound, whatever the voice type.
        if (payloadInfo.getMsg() != null) {
            PushNotifier.getInstance().showBrisatixNotification(context, payloadInfo.getMsg());
        }


        // 播放语音
        if (StringUtil.isNotEmpty(payloadInfo.getVoice_type())) {
            // voice_type must be numeric text, or parseInt throws NumberFormatException. 1 plays
            // the amount, 2 plays the pay-success clip, and any other value moves on to the next
            // message.
            int voiceType = Integer.parseInt(payloadInfo.getVoice_type());
            switch (voiceType) {
                case 1:
                    // 播放金额
                    playAmountVoice(payloadInfo);
                    break;
                case 2:
                    //语音播报声音:支付成功的声音，默认最大音量
                    AudioFocusUtil.setAudioFocus(context, true);
                    // Raised to the maximum for the clip; originalVolume brings it back when the
                    // queue empties.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_PLAY_SOUND);
                    SoundPlayer.playMediaResource(context, R.raw.eg_pay_success, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // The player is released before the next message is processed from
                            // inside this callback.
                            mp.release();
                            PushMsgInfo task = pendingQueue.poll();
                            processMessage(task);
                        }
                    });
                    break;
                default:
                    PushMsgInfo task = pendingQueue.poll();
                    processMessage(task);
                    break;
            }
        } else {
            // A message without a voice type only notifies, and the next one is processed at once
            // in the same call, so consecutive silent messages nest these calls.
            PushMsgInfo task = pendingQueue.poll();
            processMessage(task);
        }
    }

    /**
     * Takes focus and raises the volume like case 2, then plays the sound list for the payload's
     * amount key; the finish listener advances the queue.
     */
    private void playAmountVoice(PushPayLoad payloadInfo) {
        AudioFocusUtil.setAudioFocus(context, true);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_PLAY_SOUND);

        List<Sound> amountSounds = SoundPoolPlayer.getInstance().getAmountSounds(payloadInfo.getAudio().getAmountKey());
        SoundPoolPlayer.PlayFinishedListener playFinishedListener = new SoundPoolPlayer.PlayFinishedListener() {
            @Override
            public void onFinished() {
                PushMsgInfo task = pendingQueue.poll();
                processMessage(task);
            }
        };
        SoundPoolPlayer.getInstance().playSounds(amountSounds, playFinishedListener);
    }

    /**
     * Speaks the text through SpeechHelper and advances the queue on completion, whether or not
     * speechError is set.
     */
    private void speakText(Context context, String text) {
        SpeechHelper.speak(context, text, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
            }

            @Override
            public void onSpeakPaused() {
            }

            @Override
            public void onSpeakResumed() {
            }

            @Override
            public void onBufferProgress(int i, int i1, int i2, String s) {
            }

            @Override
            public void onSpeakProgress(int i, int i1, int i2) {
            }

            @Override
            public void onCompleted(SpeechError speechError) {
                PushMsgInfo task = pendingQueue.poll();
                processMessage(task);
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
            }
        });
    }

    /**
     * Plays fileList from index onward, one file at a time. Each completion releases its player
     * and starts the next index; after the last file the next message is polled. For example,
     * three files starting at index 0 play 0, 1 and 2, then advance the queue. An IOException is
     * only printed, and the queue does not advance from that call.
     */
    public void playVoiceFiles(final List<String> fileList, final int index) {
        try {
            SoundPlayer.setMaxVolume(context);
            final MediaPlayer player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setVolume(0.1f, 0.1f);
            player.setDataSource(fileList.get(index));

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();

                    if (index < (fileList.size() - 1)) {
                        playVoiceFiles(fileList, index + 1);
                    } else {
                        PushMsgInfo task = pendingQueue.poll();
                        processMessage(task);
                    }
                }
            });
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
