/*
 * Serves as DomainData.CREATOR: createFromParcel passes the parcel through readFrom to
 * DomainData's Parcel constructor, and newArray allocates arrays through arrayOf.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class DomainDataCreator implements Parcelable.Creator<DomainData> {

    @Override
    public DomainData createFromParcel(Parcel parcel) {
        return readFrom(parcel);
    }

    public DomainData readFrom(Parcel reader) {
        return new DomainData(reader);
    }

    public DomainData[] newArray(int arrayLength) {
        return arrayOf(arrayLength);
    }

    /**
     * Every slot of the new array is null until the caller fills it.
     */
    public DomainData[] arrayOf(int count) {
        return new DomainData[count];
    }
}
