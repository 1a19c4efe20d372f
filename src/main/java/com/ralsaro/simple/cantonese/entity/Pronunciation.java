/*
 * Holds one pronunciation's name and detail as final strings and makes them Parcelable, so the
 * object can be written into a Parcel on its own or inside ProType's typed list.
 */
package com.ralsaro.simple.cantonese.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One initial, final or tone: its name and a short detail, such as a character that carries it.
 */
public class Pronunciation implements Parcelable {
    private final String name;
    private final String detail;

    public Pronunciation(String name, String detail) {
        this.name = name;
        this.detail = detail;
    }

    /**
     * Reads name then detail, the order writeToParcel writes them; swapping either order would
     * swap the two strings on restore.
     */
    protected Pronunciation(Parcel in) {
        name = in.readString();
        detail = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(detail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * ProType's Parcel constructor passes this CREATOR to createTypedArrayList to rebuild each
     * entry.
     */
    public static final Creator<Pronunciation> CREATOR = new Creator<Pronunciation>() {
        @Override
        public Pronunciation createFromParcel(Parcel in) {
            return new Pronunciation(in);
        }

        @Override
        public Pronunciation[] newArray(int size) {
            return new Pronunciation[size];
        }
    };
}
