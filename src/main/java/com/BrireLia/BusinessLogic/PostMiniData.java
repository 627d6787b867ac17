package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Short summary of a post inside a domain: its unique id, header and photo URL, parcelled in that
 * order.
 */
public class PostMiniData implements Parcelable {
    private String uniqueId, header, photoUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueId);
        dest.writeString(header);
        dest.writeString(photoUrl);
    }

    PostMiniData(Parcel parcel) {
        uniqueId = parcel.readString();
        header = parcel.readString();
        photoUrl = parcel.readString();
    }

    public static final Parcelable.Creator<PostMiniData> CREATOR = new PostMiniDataCreator();
}
