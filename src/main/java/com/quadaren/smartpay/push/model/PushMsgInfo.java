/*
 * Holds one push message (an id, an expiry string and a nested payload) and carries it across
 * Android Parcel boundaries. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, and CREATOR is what Android calls to rebuild an instance.
 */
package com.quadaren.smartpay.push.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMsgInfo implements Parcelable {

  private String messageId;
  private String expiry;
  private PushPayLoad payload;

  public String getMessageId() {
    return messageId;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public String getExpiry() {
    return expiry;
  }

  public void setExpiry(String expiry) {
    this.expiry = expiry;
  }

  public PushPayLoad getPayload() {
    return payload;
  }

  public void setPayload(PushPayLoad payload) {
    this.payload = payload;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.messageId);
    dest.writeString(this.expiry);
    // writeParcelable accepts a null payload and records which Parcelable class was written, so
    // the reader can find its CREATOR.
    dest.writeParcelable(this.payload, flags);
  }

  public PushMsgInfo() {
  }

  /**
   * Reads messageId, expiry and payload in exactly the order writeToParcel wrote them; reordering
   * either side misaligns every field.
   */
  protected PushMsgInfo(Parcel in) {
    this.messageId = in.readString();
    this.expiry = in.readString();
    this.payload = in.readParcelable(PushPayLoad.class.getClassLoader());
  }

  public static final Parcelable.Creator<PushMsgInfo> CREATOR = new Parcelable.Creator<PushMsgInfo>() {
    @Override public PushMsgInfo createFromParcel(Parcel source) {
      return new PushMsgInfo(source);
    }

    @Override public PushMsgInfo[] newArray(int size) {
      return new PushMsgInfo[size];
    }
  };
}
