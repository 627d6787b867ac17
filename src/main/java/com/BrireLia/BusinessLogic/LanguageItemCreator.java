/*
 * Lets Android recreate LanguageItem objects: createFromParcel and readFrom both end in
 * LanguageItem's package-private Parcel constructor, which reads the fields in write order.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class LanguageItemCreator implements Parcelable.Creator<LanguageItem> {

    @Override
    public LanguageItem createFromParcel(Parcel parcel) {
        return readFrom(parcel);
    }

    public LanguageItem readFrom(Parcel reader) {
        return new LanguageItem(reader);
    }

    public LanguageItem[] newArray(int arrayLength) {
        return arrayOf(arrayLength);
    }

    /**
     * All count slots start null.
     */
    public LanguageItem[] arrayOf(int count) {
        return new LanguageItem[count];
    }
}
