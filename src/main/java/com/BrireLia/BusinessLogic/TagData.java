/*
 * Holds a tag's name, label and color as three strings and parcels them in that order.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

public class TagData implements Parcelable {
    private String name, label, color;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(label);
        dest.writeString(color);
    }

    /**
     * Reads the strings back in the order they were written; a swap here would mix up name, label
     * and color.
     */
    TagData(Parcel parcel) {
        name = parcel.readString();
        label = parcel.readString();
        color = parcel.readString();
    }

    public static final Parcelable.Creator<TagData> CREATOR = new TagDataCreator();

    public TagData() {
    }
}
