/*
 * Holds one comment's text, created and updated dates, parent id, thumbnail link and author, and
 * flattens them into an Android Parcel and back. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentData implements Parcelable {

    private String content, createdDate, parentId, thumbnailUrl, updatedDate;
    private UserBase user;

    /**
     * A fresh comment gets an empty UserBase author, so user is not null before any parcel is
     * read.
     */
    public CommentData() {
        user = new UserBase();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(createdDate);
        dest.writeString(updatedDate);
        dest.writeString(thumbnailUrl);
        dest.writeString(parentId);
        dest.writeParcelable(user, PARCELABLE_WRITE_RETURN_VALUE);
    }

    /**
     * Reads the fields in writeToParcel order and does not call this(), so user is whatever the
     * parcel held, and null if null was written.
     */
    CommentData(Parcel parcel) {
        content = parcel.readString();
        createdDate = parcel.readString();
        updatedDate = parcel.readString();
        thumbnailUrl = parcel.readString();
        parentId = parcel.readString();
        user = parcel.readParcelable(CommentData.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommentData> CREATOR = new CommentDataCreator();
}
