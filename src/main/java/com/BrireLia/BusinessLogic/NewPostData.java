package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Post being composed. imageId, imageUri, tagline, siteUrl, header and userTags start as empty
 * strings. The other text fields start as null.
 */
public class NewPostData implements Parcelable {

    private String header, imageId, imageUrl, slug, imageUri,tagline,summary,keywords,siteUrl,userTags,domainUid;
    private boolean site;

    public NewPostData( ) {
        this.imageId="";
        imageUri="";
        this.tagline="";
        this.siteUrl="";
        this.header="";
        this.userTags="";
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(header);
        dest.writeString(slug);
        dest.writeString(imageUrl);
        dest.writeString(imageId);
        dest.writeString(tagline);
        dest.writeString(imageUri);
        dest.writeString(summary);
        dest.writeString(keywords);
        dest.writeString(siteUrl);
        dest.writeString(domainUid);
        dest.writeString(userTags);
        // site is the last value, one byte, 1 for true.
        dest.writeByte((byte) (site ? 1 : 0));
    }

    /**
     * Reads in writeToParcel order: header, slug, imageUrl, imageId, tagline, imageUri, summary,
     * keywords, siteUrl, domainUid, userTags, then site. This constructor does not call this(), so a
     * string written as null reads back as null, not empty.
     */
    NewPostData(Parcel parcel) {
        header  = parcel.readString();
        slug = parcel.readString();
        imageUrl = parcel.readString();
        imageId = parcel.readString();
        tagline = parcel.readString();
        imageUri = parcel.readString();
        summary = parcel.readString();
        keywords = parcel.readString();
        siteUrl = parcel.readString();
        domainUid = parcel.readString();
        userTags = parcel.readString();
        site = (parcel.readByte() == 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewPostData> CREATOR = new NewPostDataCreator();

    public boolean isSite() {
        return site;
    }

    public void setSite(boolean site) {
        this.site = site;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setDomainUid(String domainUid) {
        this.domainUid = domainUid;
    }

    public String getUserTags() {
        return userTags;
    }

    public void setUserTags(String userTags) {
        this.userTags = userTags;
    }
}
