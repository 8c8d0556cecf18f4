/*
 * Parcelable payload of a push message. It combines a text message (title and body), a voice_type
 * string, and an audio part with a numeric key, text and type. The outer class writes its two
 * nested beans with writeParcelable, and each bean writes its own fields, so a whole payload
 * travels in one Parcel. Each class keeps its write order and read order identical. Each exposes a
 * CREATOR that Android calls to rebuild it through the protected Parcel constructor.
 */
package com.quadaren.smartpay.push.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushPayLoad implements Parcelable {

  private MsgBean msg;
  private String voice_type;
  private AudioBean audio;

  public MsgBean getMsg() {
    return msg;
  }

  public void setMsg(MsgBean msg) {
    this.msg = msg;
  }

  public AudioBean getAudio() {
    return audio;
  }

  public String getVoice_type() {
    return voice_type;
  }

  public void setVoice_type(String voice_type) {
    this.voice_type = voice_type;
  }

  public void setAudio(AudioBean audio) {
    this.audio = audio;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Order is msg, voice_type, audio, which the Parcel constructor below must mirror.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.msg, flags);
    dest.writeString(this.voice_type);
    dest.writeParcelable(this.audio, flags);
  }

  public PushPayLoad() {
  }

  protected PushPayLoad(Parcel in) {
    // Each bean is read with its own class loader so the Parcel can locate that bean's CREATOR; a
    // bean written as null reads back as null.
    this.msg = in.readParcelable(MsgBean.class.getClassLoader());
    this.voice_type = in.readString();
    this.audio = in.readParcelable(AudioBean.class.getClassLoader());
  }

  public static final Parcelable.Creator<PushPayLoad> CREATOR = new Parcelable.Creator<PushPayLoad>() {
    @Override public PushPayLoad createFromParcel(Parcel source) {
      return new PushPayLoad(source);
    }

    @Override public PushPayLoad[] newArray(int size) {
      return new PushPayLoad[size];
    }
  };

  /**
   * Title and body of the message, parcelled as two strings in that order.
   */
  public static class MsgBean implements Parcelable {

    private String title;
    private String body;

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public String getBody() {
      return body;
    }

    public void setBody(String body) {
      this.body = body;
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.title);
      dest.writeString(this.body);
    }

    public MsgBean() {
    }

    protected MsgBean(Parcel in) {
      this.title = in.readString();
      this.body = in.readString();
    }

    public static final Parcelable.Creator<MsgBean> CREATOR = new Parcelable.Creator<MsgBean>() {
      @Override public MsgBean createFromParcel(Parcel source) {
        return new MsgBean(source);
      }

      @Override public MsgBean[] newArray(int size) {
        return new MsgBean[size];
      }
    };
  }

  /**
   * Audio part of the payload; amountKey is a boxed Long so it can be absent.
   */
  public static class AudioBean implements Parcelable {

    private Long amountKey;
    private String text;
    private String type;

    public Long getAmountKey() {
      return amountKey;
    }

    public void setAmountKey(Long amountKey) {
      this.amountKey = amountKey;
    }

    public String getText() {
      return text;
    }

    public void setText(String text) {
      this.text = text;
    }

    public String getType() {
      return type;
    }

    public void setType(String type) {
      this.type = type;
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      // writeValue is used because amountKey is a boxed Long: it stores a type tag and accepts
      // null, which writeLong with its primitive argument could not take.
      dest.writeValue(this.amountKey);
      dest.writeString(this.text);
      dest.writeString(this.type);
    }

    public AudioBean() {
    }

    protected AudioBean(Parcel in) {
      // readValue returns Object, hence the cast; a null written above comes back as null, and a
      // Long comes back as a Long.
      this.amountKey = (Long) in.readValue(Long.class.getClassLoader());
      this.text = in.readString();
      this.type = in.readString();
    }

    public static final Parcelable.Creator<AudioBean> CREATOR = new Parcelable.Creator<AudioBean>() {
      @Override public AudioBean createFromParcel(Parcel source) {
        return new AudioBean(source);
      }

      @Override public AudioBean[] newArray(int size) {
        return new AudioBean[size];
      }
    };
  }
}
