/*
 * Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads nothing,
 * so it takes no room among other parcelled values.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Short summary of a post inside a domain. Nothing reads any of its data yet, so it parcels none.
 */
public class PostMiniData implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    PostMiniData(Parcel parcel) {
    }

    public static final Parcelable.Creator<PostMiniData> CREATOR = new PostMiniDataCreator();
}
