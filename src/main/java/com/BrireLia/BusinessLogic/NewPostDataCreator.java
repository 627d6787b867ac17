/*
 * Acts as NewPostData.CREATOR: createFromParcel goes through readFrom to the package-private
 * NewPostData(Parcel) constructor, and newArray goes through arrayOf.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class NewPostDataCreator implements Parcelable.Creator<NewPostData> {

    @Override
    public NewPostData createFromParcel(Parcel parcel) {
        return readFrom(parcel);
    }

    public NewPostData readFrom(Parcel reader) {
        return new NewPostData(reader);
    }

    public NewPostData[] newArray(int arrayLength) {
        return arrayOf(arrayLength);
    }

    /**
     * Allocates count null slots for the framework to fill.
     */
    public NewPostData[] arrayOf(int count) {
        return new NewPostData[count];
    }
}
