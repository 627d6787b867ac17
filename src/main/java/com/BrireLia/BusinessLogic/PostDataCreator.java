/*
 * Serves as PostData.CREATOR, rebuilding a post from a Parcel through readFrom and the
 * package-private PostData(Parcel) constructor, including its nested author and comments.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class PostDataCreator implements Parcelable.Creator<PostData> {

    @Override
    public PostData createFromParcel(Parcel parcel) {
        return readFrom(parcel);
    }

    public PostData readFrom(Parcel reader) {
        return new PostData(reader);
    }

    public PostData[] newArray(int arrayLength) {
        return arrayOf(arrayLength);
    }

    /**
     * Array slots are null until they are filled.
     */
    public PostData[] arrayOf(int count) {
        return new PostData[count];
    }
}
