/*
 * Rebuilds UserBase objects from a Parcel by passing it through readFrom to UserBase's Parcel
 * constructor, and allocates UserBase arrays through arrayOf.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class UserBaseCreator implements Parcelable.Creator<UserBase> {

    @Override
    public UserBase createFromParcel(Parcel parcel) {
        return readFrom(parcel);
    }

    public UserBase readFrom(Parcel reader) {
        return new UserBase(reader);
    }

    public UserBase[] newArray(int arrayLength) {
        return arrayOf(arrayLength);
    }

    /**
     * All slots start null.
     */
    public UserBase[] arrayOf(int count) {
        return new UserBase[count];
    }
}
