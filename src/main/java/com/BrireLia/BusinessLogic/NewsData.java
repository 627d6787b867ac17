/*
 * Holds a news item's headline, summary, link, image link, publish date and author, and flattens
 * them into an Android Parcel with the author nested as a Parcelable.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsData implements Parcelable{
    private String headline, summary, url, imageUrl, publishedDate;
    private UserBase author;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headline);
        dest.writeString(summary);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeString(publishedDate);
        dest.writeParcelable(author, PARCELABLE_WRITE_RETURN_VALUE);
    }

    /**
     * Reads in writeToParcel order without calling this(), so author is null if null was written.
     */
    NewsData(Parcel parcel) {
        headline = parcel.readString();
        summary = parcel.readString();
        url = parcel.readString();
        imageUrl = parcel.readString();
        publishedDate = parcel.readString();
        author = parcel.readParcelable(NewsData.class.getClassLoader());
    }

    /**
     * A fresh item gets an empty UserBase author.
     */
    public NewsData() {
        author = new UserBase();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewsData> CREATOR = new NewsDataCreator();
}
