/*
 * Pairs a page title with its pronunciation list and makes the pair Parcelable, so it can be
 * written into a Parcel and rebuilt from one.
 */
package com.ralsaro.simple.cantonese.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A pronunciation type (initials, finals or tones) with its list of pronunciations.
 */
public class ProType implements Parcelable {
    private final String title;
    private final List<Pronunciation> pronunciationList;

    public ProType(String title, List<Pronunciation> pronunciationList) {
        this.title = title;
        this.pronunciationList = pronunciationList;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, title then list; changing one order
     * without the other corrupts the restore.
     */
    protected ProType(Parcel in) {
        title = in.readString();
        // Each entry is rebuilt through Pronunciation.CREATOR, matching the writeTypedList call
        // below.
        pronunciationList = in.createTypedArrayList(Pronunciation.CREATOR);
    }

    public String getTitle() {
        return title;
    }

    public List<Pronunciation> getPronunciationList() {
        return pronunciationList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(pronunciationList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this CREATOR to rebuild ProType objects and arrays of them.
     */
    public static final Creator<ProType> CREATOR = new Creator<ProType>() {
        @Override
        public ProType createFromParcel(Parcel in) {
            return new ProType(in);
        }

        @Override
        public ProType[] newArray(int size) {
            return new ProType[size];
        }
    };
}
