/*
 * Describes one language by code, name and native name, together with a selected flag, and
 * round-trips it through an Android Parcel.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

public class LanguageItem implements Parcelable {
    private String code, name, nativeName;
    private boolean selected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(nativeName);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Must read the three strings and then the flag byte in the order writeToParcel wrote them.
     */
    LanguageItem(Parcel parcel) {
        code = parcel.readString();
        name = parcel.readString();
        nativeName = parcel.readString();
        selected = (parcel.readByte() == 1);
    }

    public static final Parcelable.Creator<LanguageItem> CREATOR = new LanguageItemCreator();

    /**
     * Leaves every field at its default: null strings and selected false.
     */
    public LanguageItem() {
    }
}
