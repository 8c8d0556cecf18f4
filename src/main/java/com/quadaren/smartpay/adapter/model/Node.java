/*
 * Carries three position flags of a tree entry and lets Android pass them between components
 * inside a Parcel.
 */
package com.quadaren.smartpay.adapter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Node implements Parcelable {

    public boolean isLeaf;
    public boolean isFirst;
    public boolean isLast;

    public Node() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as one byte, 1 for true and 0 for false, and the Parcel constructor
        // must read them back in this same order: leaf, first, last.
        dest.writeByte(this.isLeaf ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
    }

    protected Node(Parcel in) {
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.isLeaf = in.readByte() != 0;
        this.isFirst = in.readByte() != 0;
        this.isLast = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild Node objects and arrays from a Parcel; it hands each Parcel
     * to the protected constructor.
     */
    public static final Parcelable.Creator<Node> CREATOR = new Parcelable.Creator<Node>() {
        @Override
        public Node createFromParcel(Parcel source) {
            return new Node(source);
        }

        @Override
        public Node[] newArray(int size) {
            return new Node[size];
        }
    };
}
