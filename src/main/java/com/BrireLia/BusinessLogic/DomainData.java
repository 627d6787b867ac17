/*
 * Carries a domain's name, description, image and cover links, slug, post and follower counts,
 * featured flag and a list of PostMiniData, and flattens them to and from an Android Parcel in one
 * fixed order.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DomainData implements Parcelable{
    private String name, description, imageUrl, coverUrl, slug;
    private int postCount, followerCount;
    private boolean featured;
    private ArrayList<PostMiniData> posts;

    public DomainData() {
        posts = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(coverUrl);
        dest.writeString(slug);
        dest.writeInt(postCount);
        dest.writeInt(followerCount);
        // featured is stored as one byte, 1 for true, and the reader treats only 1 as true.
        dest.writeByte((byte) (featured ? 1 : 0));
        if (posts != null) {
            // Marker byte 1 tells the reader that a typed list of posts follows.
            dest.writeByte((byte) 1);
            dest.writeTypedList(posts);
        }
    }

    DomainData(Parcel parcel) {
        // this() creates the empty posts list that readTypedList fills below.
        this();
        name = parcel.readString();
        description = parcel.readString();
        imageUrl = parcel.readString();
        coverUrl = parcel.readString();
        slug = parcel.readString();
        postCount = parcel.readInt();
        followerCount = parcel.readInt();
        featured = (parcel.readByte() == 1);
        // A marker of 1 fills the list made by this(); any other byte leaves posts null.
        if (parcel.readByte() == 1) {
            parcel.readTypedList(posts, PostMiniData.CREATOR);
        } else
            posts = null;
    }

    public static final Parcelable.Creator<DomainData> CREATOR = new DomainDataCreator();
}
