package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as NewsData.CREATOR: parcels are rebuilt by readFrom calling the package-private
 * NewsData(Parcel) constructor.
 */
class NewsDataCreator implements Parcelable.Creator<NewsData> {

    @Override
    public NewsData createFromParcel(Parcel parcel) {
        return readFrom(parcel);
    }

    public NewsData readFrom(Parcel reader) {
        return new NewsData(reader);
    }

    public NewsData[] newArray(int arrayLength) {
        return arrayOf(arrayLength);
    }

    /**
     * Returns count nulls; a negative count throws NegativeArraySizeException.
     */
    public NewsData[] arrayOf(int count) {
        return new NewsData[count];
    }
}
