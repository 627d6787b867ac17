/*
 * Pairs two PostData objects, top and bottom, and parcels them as nested Parcelables with top
 * first.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

public class GridData implements Parcelable{
    private PostData topPost, bottomPost;

    /**
     * Both slots start as empty PostData, so a fresh grid holds no null posts.
     */
    public GridData() {
        topPost = new PostData();
        bottomPost = new PostData();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(topPost, PARCELABLE_WRITE_RETURN_VALUE);
        dest.writeParcelable(bottomPost, PARCELABLE_WRITE_RETURN_VALUE);
    }

    GridData(Parcel parcel) {
        // The posts built by this() are replaced by whatever the parcel holds, including null.
        this();
        topPost = parcel.readParcelable(PostData.class.getClassLoader());
        bottomPost = parcel.readParcelable(PostData.class.getClassLoader());
    }

    public static final Creator<GridData> CREATOR = new GridDataCreator();
}
