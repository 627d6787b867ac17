/*
 * Acts as TagData.CREATOR, rebuilding tags through readFrom and the package-private
 * TagData(Parcel) constructor.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class TagDataCreator implements Parcelable.Creator<TagData> {

    @Override
    public TagData createFromParcel(Parcel parcel) {
        return readFrom(parcel);
    }

    public TagData readFrom(Parcel reader) {
        return new TagData(reader);
    }

    public TagData[] newArray(int arrayLength) {
        return arrayOf(arrayLength);
    }

    /**
     * Returns count null slots; a negative count throws NegativeArraySizeException.
     */
    public TagData[] arrayOf(int count) {
        return new TagData[count];
    }
}
