/*
 * Acts as GridData.CREATOR, turning a Parcel back into a GridData through readFrom and the
 * package-private GridData(Parcel) constructor.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class GridDataCreator implements Parcelable.Creator<GridData> {

    @Override
    public GridData createFromParcel(Parcel parcel) {
        return readFrom(parcel);
    }

    public GridData readFrom(Parcel reader) {
        return new GridData(reader);
    }

    public GridData[] newArray(int arrayLength) {
        return arrayOf(arrayLength);
    }

    /**
     * Holds count nulls; a negative count throws NegativeArraySizeException.
     */
    public GridData[] arrayOf(int count) {
        return new GridData[count];
    }
}
