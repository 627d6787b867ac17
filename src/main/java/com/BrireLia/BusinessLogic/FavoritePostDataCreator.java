/*
 * Builds FavoritePostData objects from a Parcel by passing it through readFrom to
 * FavoritePostData's Parcel constructor; newArray forwards to arrayOf.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class FavoritePostDataCreator implements Parcelable.Creator<FavoritePostData> {
    public FavoritePostData createFromParcel(Parcel parcel) {
        return readFrom(parcel);
    }

    public FavoritePostData readFrom(Parcel reader) {
        return new FavoritePostData(reader);
    }

    public FavoritePostData[] newArray(int arrayLength) {
        return arrayOf(arrayLength);
    }

    /**
     * Yields count null entries; zero gives an empty array, and a negative count throws
     * NegativeArraySizeException.
     */
    public FavoritePostData[] arrayOf(int count) {
        return new FavoritePostData[count];
    }
}
