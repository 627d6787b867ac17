/*
 * Models one post with its author, domain, image size, flags, counts and comments, and flattens it
 * to and from an Android Parcel. Both constructors start from an empty UserBase author and an
 * empty CommentData list. The Parcel constructor then replaces these with what the parcel held,
 * which can leave either one null. Nested objects are written through their own writeToParcel and
 * rebuilt by their creators, so the field order on both sides must match exactly.
 */
package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Post with an author and comments. writeToParcel carries the nine strings, pinned, favorite,
 * site, the author, ordinal, imageWidth, imageHeight, commentsCount and the comment list, in that
 * order.
 */
public class PostData implements Parcelable {

    private String uniqueId, header, createdAt, summary, photoUrl, domainId, domainHeader, webSite, keywords;
    /**
     * friend, visible, likesCount, latitude and fromServer are not parcelled, so a copy rebuilt
     * from a Parcel has false or 0 for each of them.
     */
    private boolean pinned, favorite, site, friend, visible;
    private UserBase author;
    private int ordinal, imageWidth, imageHeight, commentsCount, likesCount;
    private ArrayList<CommentData> comments;
    private double latitude = 0;
    // True for a post parsed from a server reply.
    private boolean fromServer;
    /**
     * A fresh post has a non-null author and comment list, so getAuthor on it does not return
     * null.
     */
    public PostData() {
        comments = new ArrayList<>();
        author = new UserBase();
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public UserBase getAuthor() {
        return author;
    }

    /**
     * ordinal is set here and is parcelled, but this class has no getter for it.
     */
    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueId);
        dest.writeString(header);
        dest.writeString(createdAt);
        dest.writeString(summary);
        dest.writeString(photoUrl);
        dest.writeString(domainId);
        dest.writeString(domainHeader);
        dest.writeString(webSite);
        dest.writeString(keywords);
        dest.writeByte((byte) (pinned ? 1 : 0));
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeByte((byte) (site ? 1 : 0));
        // writeParcelable stores the class name before the fields, which lets readParcelable pick
        // the right creator; a null author is stored as a null marker.
        dest.writeParcelable(author, PARCELABLE_WRITE_RETURN_VALUE);
        dest.writeInt(ordinal);
        dest.writeInt(imageWidth);
        dest.writeInt(imageHeight);
        dest.writeInt(commentsCount);
        // Marker byte 1 says a typed list of comments follows; writeTypedList writes the size and
        // then each comment.
        if(comments!=null){
            dest.writeByte((byte) 1);
            dest.writeTypedList(comments);
        }
    }

    PostData(Parcel parcel) {
        // this() builds the empty list that readTypedList fills below.
        this();
        // Every read here must follow writeToParcel's order exactly, or each later field would be
        // taken from the wrong bytes.
        uniqueId = parcel.readString();
        header = parcel.readString();
        createdAt = parcel.readString();
        summary = parcel.readString();
        photoUrl = parcel.readString();
        domainId = parcel.readString();
        domainHeader = parcel.readString();
        webSite = parcel.readString();
        keywords = parcel.readString();
        pinned = (parcel.readByte() == 1);
        favorite = (parcel.readByte() == 1);
        site = (parcel.readByte() == 1);
        author = parcel.readParcelable(UserBase.class.getClassLoader());
        ordinal = parcel.readInt();
        imageWidth = parcel.readInt();
        imageHeight = parcel.readInt();
        commentsCount = parcel.readInt();
        // Marker 1 fills the list from this() with the parcelled comments; any other byte sets
        // comments to null.
        if(parcel.readByte()==1)
        {
            parcel.readTypedList(comments, CommentData.CREATOR);
        }
        else
            comments = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PostData> CREATOR = new PostDataCreator();

    public boolean isFavorite() {
        return this.favorite;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public String getDomainHeader() {
        return domainHeader;
    }

    public void setDomainHeader(String domainHeader) {
        this.domainHeader = domainHeader;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    /**
     * commentsCount is stored apart from the comments list, so it need not equal the list's size.
     */
    public int getCommentsCount() {
        return commentsCount;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public boolean isFriend() {
        return friend;
    }

    public boolean isSite() {
        return site;
    }

    public void setSite(boolean site) {
        this.site = site;
    }

    public double getLatitude() {
        return latitude;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setFromServer(boolean fromServer) {
        this.fromServer = fromServer;
    }
}
