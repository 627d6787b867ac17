/*
 * Rebuilds CommentData objects for Android's Parcelable machinery: createFromParcel hands the
 * parcel through readFrom to CommentData's Parcel constructor.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class CommentDataCreator implements Parcelable.Creator<CommentData> {

    @Override
    public CommentData createFromParcel(Parcel parcel) {
        return readFrom(parcel);
    }

    public CommentData readFrom(Parcel reader) {
        return new CommentData(reader);
    }

    public CommentData[] newArray(int arrayLength) {
        return arrayOf(arrayLength);
    }

    /**
     * Returns count empty slots, all null; a negative count throws NegativeArraySizeException.
     */
    public CommentData[] arrayOf(int count) {
        return new CommentData[count];
    }
}
