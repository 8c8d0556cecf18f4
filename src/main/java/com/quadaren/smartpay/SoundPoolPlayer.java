/*
 * Plays the same voice clips through a SoundPool loaded once at init. init creates the pool and
 * registers the load-complete listener. It then loads all 18 clips into a map from each character,
 * or "pre" and "succ", to a Sound built from its sample id and a per-clip number. getAmountSounds
 * turns cents into a Sound list the same way MediaAudioPlayer builds resource ids. playSounds
 * hands such a list to SoundPlayTask on a shared single-thread executor. isLoaded reports whether
 * the last load has completed, the moment the ReadyListener is told.
 */
package com.quadaren.smartpay;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.a1328pay.R;
import com.google.common.collect.ImmutableMap;
import com.quadaren.service.push.model.Sound;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * SoundPool播放语音
 *
 */
public class SoundPoolPlayer {

  private static volatile SoundPoolPlayer instance;
  /**
   * A single-thread executor runs the queued play tasks' background work one at a time, in
   * submission order, so two announcements don't interleave there.
   */
  public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
  private SoundPool soundPool;
  private ImmutableMap<String, Sound> sounds;
  private Context context;
  /**
   * Set only by the load callback or by setLoaded, and false until the last sample reports.
   */
  private boolean loaded;

  public void setListener(ReadyListener listener) {
    this.listener = listener;
  }

  private ReadyListener listener;

  public void init(Context context) {
    this.context = context;
    soundPool = createSoundPool();
    // Sample ids are handed out 1, 2, 3… in load order. With the 18 entries of loadSounds, the
    // id equal to sounds.size() is the last load, and only its completion sets loaded and
    // fires onReady. The status argument is not checked. Set before loading begins, so no
    // completion is missed.
    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
      @Override
      public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (sampleId == sounds.size()){
          loaded = true;
          if (listener != null) {
            listener.onReady();
          }
        }
      }
    });
    sounds = loadSounds(soundPool);

  }

  public static SoundPoolPlayer getInstance () {
    if (instance == null) {
      synchronized (SoundPoolPlayer.class) {
        if (instance == null) {
          instance = new SoundPoolPlayer();
        }
        return instance;
      }
    }
    return instance;

  }

  /**
   * API 21 and up uses the Builder with music-stream audio attributes, and older releases use the
   * legacy constructor. Both allow at most 10 streams at once.
   */
  private SoundPool createSoundPool() {
    SoundPool soundPool = null;
    if (Build.VERSION.SDK_INT >= 21) {
      SoundPool.Builder builder = new SoundPool.Builder();
      builder.setMaxStreams(10);
      AudioAttributes.Builder builder1 = new AudioAttributes.Builder();
      builder1.setLegacyStreamType(AudioManager.STREAM_MUSIC);
      builder.setAudioAttributes(builder1.build());
      soundPool = builder.build();
    } else {
      soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
    }
    return soundPool;

  }

  /**
   * 在后台线程按顺序播放语音
   */
  public boolean playSounds (List<Sound> sounds, final PlayFinishedListener listener) {
    // The task gets the pool and the finish listener. The sounds go in as an array because
    // executeOnExecutor takes varargs. Returns true whatever happens later.
    SoundPlayTask soundPlayTask = new SoundPlayTask(soundPool, listener);
    Sound[] soundArray = new Sound[sounds.size()];
    int index = 0;
    for (Sound sound : sounds) {
      soundArray[index++] = sound;
    }
    // Runs on EXECUTOR, not on the caller's thread, so this method returns before playback ends.
    soundPlayTask.executeOnExecutor(EXECUTOR, soundArray);
    return true;
  }

  private ImmutableMap<String, Sound> loadSounds (SoundPool soundPool) {
    Map<String, Sound> map = new HashMap<>();
    // Each load is queued with priority 1 and returns its sample id at once, though the clip can't
    // play until its load completes. The second Sound argument is 563 for this clip, 2200 for succ
    // and 400 for the rest.
    int presound = soundPool.load(context, R.raw.transferred_to_your_account,1);
    map.put("pre", new Sound(presound, 563));

    int pointId = soundPool.load(context, R.raw.tts_dot,1);
    map.put("点", new Sound(pointId, 400));
    int pos1Id = soundPool.load(context, R.raw.tts_1, 1);
    map.put("壹", new Sound(pos1Id, 400));
    int pos2Id = soundPool.load(context, R.raw.tts_2,1);
    map.put("\u8cae", new Sound(pos2Id,400));
    int pos3Id = soundPool.load(context, R.raw.tts_3,1);
    map.put("叁", new Sound(pos3Id, 400));
    int pos4Id = soundPool.load(context, R.raw.tts_4,1);
    map.put("肆", new Sound(pos4Id, 400));
    int pos5Id = soundPool.load(context, R.raw.tts_5,1);
    map.put("伍", new Sound(pos5Id, 400));
    int pos6Id = soundPool.load(context, R.raw.tts_6,1);
    map.put("陆", new Sound(pos6Id, 400));
    int pos7Id = soundPool.load(context, R.raw.tts_7,1);
    map.put("柒", new Sound(pos7Id, 400));
    int pos8Id = soundPool.load(context, R.raw.tts_8,1);
    map.put("捌", new Sound(pos8Id, 400));
    int pos9Id = soundPool.load(context, R.raw.tts_9,1);
    map.put("玖", new Sound(pos9Id, 400));

    int postenId = soundPool.load(context, R.raw.tts_ten,1);
    map.put("拾", new Sound(postenId, 400));
    int poshunId = soundPool.load(context, R.raw.tts_hundred,1);
    map.put("佰", new Sound(poshunId, 400));
    int posthousId = soundPool.load(context, R.raw.tts_thousand,1);
    map.put("仟", new Sound(posthousId, 400));

    int postenthhousId = soundPool.load(context, R.raw.tts_ten_thousand,1);
    map.put("万", new Sound(postenthhousId, 400));

    int posyuanId = soundPool.load(context, R.raw.tts_yuan,1);
    map.put("元", new Sound(posyuanId, 400));
    int position0 = soundPool.load(context, R.raw.tts_0,1);
    map.put("零", new Sound(position0, 400));

    int success = soundPool.load(context, R.raw.eg_pay_success,1);
    map.put("succ", new Sound(success, 2200));
    return ImmutableMap.copyOf(map);
  }

  private List<Sound> getPreSoundList () {
    return Collections.singletonList(sounds.get("pre"));
  }

  /**
   * Same order as MediaAudioPlayer.buildIds: "pre" first, then one Sound for each character of the
   * converted text.
   */
  private List<Sound> buildSounds (String text) {
    List<Sound> sounds = new ArrayList<>();
    sounds.addAll(getPreSoundList());
    for (int i = 0; i < text.length(); i++) {
      String soundName = text.substring(i, i + 1);
      sounds.add(this.sounds.get(soundName));
    }
    return sounds;
  }

  public List<Sound> getSuccessSounds () {
    return Collections.singletonList(sounds.get("succ"));
  }

  public List<Sound> getPreSounds() {
    return getPreSoundList();
  }

  /**
   * cents goes through StringUtil2.formatCents and AmountTextConverter.convert and then
   * buildSounds. The pool should be loaded first, which isLoaded reports.
   */
  public List<Sound> getAmountSounds (Long cents) {
    String text = AmountTextConverter.convert(StringUtil2.formatCents(cents));
    return buildSounds(text);
  }

  public boolean isLoaded() {
    return loaded;
  }

  /**
   * Lets callers clear or set the flag; the load callback only ever sets it to true.
   */
  public void setLoaded(boolean loaded) {
    this.loaded = loaded;
  }

  /**
   * Passed to playSounds and given to SoundPlayTask, which decides when it fires.
   */
  public interface PlayFinishedListener {
    void onFinished ();
  }

  /**
   * SoundPool 初始化完成
   */
  public interface ReadyListener {
    void onReady ();
  }
}
