/*
 * Plays a spoken amount with MediaPlayer as a chain of raw audio resources, one clip at a time.
 * init stores the Context and builds the immutable map from characters to resources, and it must
 * run before any id method or playSequence. getAmountIds formats the cents with StringUtil2 and
 * converts the result with AmountTextConverter. It then maps the "pre" clip and each character to
 * a resource id. playSequence plays that list and reports to the shared listener after the last
 * clip.
 */
package com.quadaren.smartpay;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.a1328pay.R;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaAudioPlayer {

  private static volatile MediaAudioPlayer instance;
  private ImmutableMap<String, Integer> resourceIds;
  private Context context;
  private CompletionListener listener;

  public CompletionListener getListener() {
    return listener;
  }

  public void setListener(CompletionListener listener) {
    this.listener = listener;
  }

  public void init(Context context) {
    this.context = context;
    resourceIds = createResourceMap();
  }

  /**
   * Double-checked lazy singleton: volatile on instance makes the fully built object visible to
   * other threads once it is assigned.
   */
  public static MediaAudioPlayer getInstance() {
    if (instance == null) {
      synchronized (MediaAudioPlayer.class) {
        if (instance == null) {
          instance = new MediaAudioPlayer();
        }
        return instance;
      }
    }
    return instance;
  }

  /**
   * Keys are the single characters AmountTextConverter emits plus "pre" and "succ"; buildIds looks
   * up one character at a time.
   */
  private ImmutableMap<String, Integer> createResourceMap() {
    Map<String, Integer> map = new HashMap<>();

    int presound = R.raw.transferred_to_your_account;
    map.put("pre", presound);

    int pointId = R.raw.tts_dot;
    map.put("点", pointId);

    map.put("壹", R.raw.tts_1);
    map.put("\u8cae", R.raw.tts_2);
    map.put("叁", R.raw.tts_3);
    map.put("肆", R.raw.tts_4);
    map.put("伍", R.raw.tts_5);
    map.put("陆", R.raw.tts_6);
    map.put("柒", R.raw.tts_7);
    map.put("捌", R.raw.tts_8);
    map.put("玖", R.raw.tts_9);

    map.put("拾", R.raw.tts_ten);
    map.put("佰", R.raw.tts_hundred);
    map.put("仟", R.raw.tts_thousand);
    map.put("万", R.raw.tts_ten_thousand);

    int posyuanId = R.raw.tts_yuan;
    map.put("元", posyuanId);

    int position0 = R.raw.tts_0;
    map.put("零", position0);

    int success = R.raw.eg_pay_success;
    map.put("succ", success);
    return ImmutableMap.copyOf(map);
  }

  private List<Integer> getPreIdList() {
    return Collections.singletonList(resourceIds.get("pre"));
  }

  /**
   * The result always starts with the "pre" clip, so "拾伍元" yields pre, 拾, 伍, 元.
   */
  private List<Integer> buildIds(String text) {
    List<Integer> sounds = new ArrayList<>();
    sounds.addAll(getPreIdList());
    for (int i = 0; i < text.length(); i++) {
      String id = text.substring(i, i + 1);
      sounds.add(resourceIds.get(id));
    }
    return sounds;
  }

  public List<Integer> getSuccessIds() {
    return Collections.singletonList(resourceIds.get("succ"));
  }

  public List<Integer> getPreIds() {
    return getPreIdList();
  }

  public List<Integer> getAmountIds(Long cents) {
    String text = AmountTextConverter.convert(StringUtil2.formatCents(cents));
    return buildIds(text);
  }

  /**
   * Each call creates a player for ids[index], and its completion releases that player before
   * starting index + 1, so clips never overlap and only one player is held at a time. ids must be
   * non-empty and index within range. listener is read at completion time, so a listener set
   * during playback is the one notified.
   */
  public void playSequence(final List<Integer> ids, final int index) {
    MediaPlayer player = MediaPlayer.create(context, ids.get(index));
    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    player.setVolume(1f, 1f);
    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
        if (index < ids.size() - 1) {
          playSequence(ids, index + 1);
        } else {
          if (listener != null) {
            listener.onCompleted();
          }
        }
      }
    });
    player.start();
  }

  public interface CompletionListener {
    void onCompleted();
  }
}
