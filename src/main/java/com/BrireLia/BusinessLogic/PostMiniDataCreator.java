/*
 * Rebuilds PostMiniData objects from a Parcel by handing it through readFrom to PostMiniData's
 * Parcel constructor; newArray goes through arrayOf.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class PostMiniDataCreator implements Parcelable.Creator<PostMiniData> {

    @Override
    public PostMiniData createFromParcel(Parcel parcel) {
        return readFrom(parcel);
    }

    public PostMiniData readFrom(Parcel reader) {
        return new PostMiniData(reader);
    }

    public PostMiniData[] newArray(int arrayLength) {
        return arrayOf(arrayLength);
    }

    /**
     * Each of the count slots is null; a negative count throws NegativeArraySizeException.
     */
    public PostMiniData[] arrayOf(int count) {
        return new PostMiniData[count];
    }
}
