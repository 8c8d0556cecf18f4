/*
 * Static helpers for short playback and device output. They cover SoundPool playback from a
 * resource or a file, MediaPlayer playback, raw PCM playback through AudioTrack, stream volume and
 * vibration. The two SoundPool methods share lastSoundPool, so each call releases the pool that
 * the previous call created. The MediaPlayer methods and loadRawPcmTrack return their player for
 * the caller to release, and readWavHeader only logs what it parses.
 */
package com.quadaren.smartpay;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SoundPlayer {

    /** The pool of the last sound played through a pool; the next such call releases it. */
    private static SoundPool lastSoundPool;

    /**
     * Creates a new pool on each call, releasing the previous call's pool. Playback starts from
     * the load-complete callback, which ignores sampleId and status and plays soundId.
     */
    public static void playSoundPoolResource(Context context,int resourceId){
        SoundPool soundPool;
        // Releasing the old pool stops any of its sounds that are still playing, so a new call
        // cuts off the previous one.
        if (lastSoundPool != null) lastSoundPool.release();
        // API 21 and later build the pool with audio attributes mapped to the music stream. Older
        // versions use the constructor, whose last argument is the sample-rate converter quality.
        // Both allow 10 streams.
        if(Build.VERSION.SDK_INT >= 21){
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(10);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            soundPool = builder.setAudioAttributes(attrBuilder.build()).build();
        }else {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        }
        lastSoundPool = soundPool;
        // load works asynchronously, so playback waits for the load-complete callback.
        final int soundId = soundPool.load(context,resourceId,1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(soundId,1,1,0,0,1);
            }
        });


    }
    /**
     * Works like playSoundPoolResource but loads the sound from a file path.
     */
    public static void playSoundPoolFile(Context context,String path){
        SoundPool soundPool;
        if (lastSoundPool != null) lastSoundPool.release();
        if(Build.VERSION.SDK_INT >= 21){
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(10);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            soundPool = builder.setAudioAttributes(attrBuilder.build()).build();
        }else {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        }
        lastSoundPool = soundPool;
        final int soundId = soundPool.load(path,1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(soundId,1,1,0,0,1);
            }
        });


    }

    /**
     * MediaPlayer.create returns a prepared player, so start can follow at once. The caller must
     * release the returned player.
     */
    public static MediaPlayer playMediaResource(Context context,int resourceId, final MediaPlayer.OnCompletionListener completionListener){
        MediaPlayer mp = MediaPlayer.create(context,resourceId);
        mp.setOnCompletionListener(completionListener);
        mp.start();
        return mp;
    }
    public static MediaPlayer playMediaFile(Context context,String filePath, final MediaPlayer.OnCompletionListener completionListener){
        final MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setDataSource(filePath);
            // Plays at one tenth volume on both channels.
            mediaPlayer.setVolume(0.1f,0.1f);
            // Preparation runs in the background, and playback starts from onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            // A failed setDataSource is only logged, and the unprepared player is still returned.
            e.printStackTrace();
        }
        return mediaPlayer;
    }



    public static void setMaxVolume(Context context){
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 获取系统最大音量
        // FLAG_PLAY_SOUND makes the system play a tone when the volume changes.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume,AudioManager.FLAG_PLAY_SOUND); // 设置最大音量
    }

    public static void playAssetPcm(Context context,String filePath) {
        //InputStream对应的文件是wav格式文件
        //wav格式与pcm编码的原始音频流的区别是wav格式的头部包含音频流的描述信息
        try (InputStream is = context.getAssets().open(filePath)) {

            int sampleRate = 8000;
            int channelConfig = AudioFormat.CHANNEL_OUT_MONO | AudioFormat.CHANNEL_OUT_STEREO;
            int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
            //计算最小buffer大小
            int minBufSize = AudioTrack.getMinBufferSize(sampleRate,
                    channelConfig, audioFormat);
            //构造AudioTrack 参数分别为：STREAM_MUSIC：音频流类型；8000：采样率；采样精度；音频格式；最小buffer；播放模式
            AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig,
                    audioFormat, minBufSize, AudioTrack.MODE_STREAM);
            //启动播放
            audioTrack.play();
            // Reads the asset in chunks of the minimum buffer size and writes each chunk to the
            // track. The whole file, header bytes included, is fed in as samples, and the call
            // blocks until everything is written.
            int readCount = 0;
            byte[] tempBuffer = new byte[minBufSize];
            while ((readCount = is.read(tempBuffer, 0,minBufSize)) != -1) {
                //播放音频流
                audioTrack.write(tempBuffer, 0, readCount);
            }

            is.reset();
            audioTrack.stop();
            // The track is released here, so each call builds and uses its own.
            audioTrack.release();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AudioTrack loadRawPcmTrack(Context context,int resourceId){
        AudioTrack audioTrack = null;
        try (InputStream is = context.getResources().openRawResource(resourceId)) {
            if (is != null) {
                //create a buffer that holds the raw PCM bytes
                byte[] data = new byte[1 * 1024 * 1024];
                int bytesRead = is.read(data);
                audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, bytesRead, AudioTrack.MODE_STREAM);
                audioTrack.write(data, 0, bytesRead);
                audioTrack.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null if an exception occurred before the track was built. Otherwise the caller owns the
        // playing track.
        return audioTrack;
    }


    /**
     * Parses a 44-byte WAV header from the stream's current position, walks past any chunks before
     * the data chunk and only logs the fields. On return the stream is positioned at the first
     * sample byte.
     */
    public static void readWavHeader(InputStream wavStream) throws IOException
    {
        // Read the RIFF header
        ByteBuffer buffer = ByteBuffer.allocate(44);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        wavStream.read(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        ((Buffer) buffer).rewind();

        // Read the fmt header
        ((Buffer) buffer).position(buffer.position() + 20);
        // Offset 20 holds the audio format, channel count and sample rate. Skipping 6 more bytes
        // after them reaches bits per sample at offset 34.
        short audioFormat = buffer.getShort();
        short channels = buffer.getShort();
        int sampleRate = buffer.getInt();
        ((Buffer) buffer).position(buffer.position() + 6);
        short bits = buffer.getShort();


        // Read the data header, skipping chunks until the "data" chunk id
        while(buffer.getInt() != 1635017060)
        {
            // Offset 36 holds the chunk id after fmt, and offset 40 holds its size. For any other
            // chunk, that many bytes are skipped and the next 8 bytes (id and size) are read into
            // the start of the buffer. The buffer is then rewound so the loop reads the id again
            // at offset 0.
            wavStream.skip(buffer.getInt());
            ((Buffer) buffer).rewind();
            wavStream.read(buffer.array(), buffer.arrayOffset(), 8);
            ((Buffer) buffer).rewind();
        }

        // The last getInt reads the size that follows the matched chunk id.
        Log.d("HemaUtil","readHeader: format="+audioFormat+"--channels="+channels+"--rate="+sampleRate+"--bits="+bits+"--dataSize="+buffer.getInt());
    }

    /**
     * Makes a single read call, and any bytes it does not fill stay zero.
     */
    public  byte[] readBytes(int numBytes, InputStream wavStream) throws IOException
    {
        byte[] result = new byte[numBytes];

        // Read the required number of bytes to the buffer
        wavStream.read(result, 0, result.length);

        return result;
    }


    /**
     *
     * 使用震动
     */
    public static void vibrate2(Context mActivity ,long milliseconds) {
        Vibrator vib = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     *
     * 按照指定的模式去震动
     * 需要震动权限<uses-permission android:name="android.permission.VIBRATE"/>
     */
    public static void vibratePattern(Context mActivity ,long[] pattern ,boolean isRepeat) {
        Vibrator vib = (Vibrator)  mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // With isRepeat the pattern repeats from index 1, its second entry, until cancelVibration
        // is called. Otherwise it runs once.
        vib.vibrate(pattern, isRepeat ? 1 : -1);
    }

    /**
     * 取消震动
     */
    public static void cancelVibration( Context mActivity) {
        Vibrator vib = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        vib.cancel();
    }




}
