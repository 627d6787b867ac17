/*
 * Plain data holder with getters and setters, parcelled field by field as strings. writeToParcel
 * and the Parcel constructor must keep the same order, or every later field is read into the wrong
 * member.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user as the server describes one: unique id, name, e-mail, profile image URL and creation date,
 * parcelled in that order.
 */
public class UserBase implements Parcelable {
    private String uniqueId, userName, email, profileImageUrl, createdAt;

    /**
     * All fields start null; writeString accepts null and readString gives it back, so an unset
     * field survives a round trip.
     */
    public UserBase() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings go out in the order the Parcel constructor reads them back; adding a
        // field means adding it at the same place in both.
        dest.writeString(uniqueId);
        dest.writeString(userName);
        dest.writeString(email);
        dest.writeString(profileImageUrl);
        dest.writeString(createdAt);
    }

    UserBase(Parcel parcel) {
        uniqueId = parcel.readString();
        userName = parcel.readString();
        email = parcel.readString();
        profileImageUrl = parcel.readString();
        createdAt = parcel.readString();
    }

    public static final Parcelable.Creator<UserBase> CREATOR = new UserBaseCreator();

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfileImage() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
