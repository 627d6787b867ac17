package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A liked post: the post's unique id, the uid of the user who liked it and when, parcelled in that
 * order.
 */
public class FavoritePostData implements Parcelable {
    private String postUid, userUid, createdAt;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(postUid);
        dest.writeString(userUid);
        dest.writeString(createdAt);
    }

    FavoritePostData(Parcel parcel) {
        postUid = parcel.readString();
        userUid = parcel.readString();
        createdAt = parcel.readString();
    }

    public static final Parcelable.Creator<FavoritePostData> CREATOR = new FavoritePostDataCreator();
}
