package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Post being composed. Subject, category, tagline, location, title and body start as empty
 * strings. The other text fields start as null.
 */
public class NewPostData implements Parcelable {

    private String title, subject, imageUrl, slug, category,tagline,summary,keywords,location,body,link;
    private boolean hidden;

    public NewPostData( ) {
        this.subject="";
        category="";
        this.tagline="";
        this.location="";
        this.title="";
        this.body="";
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(slug);
        dest.writeString(imageUrl);
        dest.writeString(subject);
        dest.writeString(tagline);
        dest.writeString(category);
        dest.writeString(summary);
        dest.writeString(keywords);
        dest.writeString(location);
        dest.writeString(link);
        dest.writeString(body);
        // hidden is the last value, one byte, 1 for true.
        dest.writeByte((byte) (hidden ? 1 : 0));
    }

    /**
     * Reads in writeToParcel order: title, slug, imageUrl, subject, tagline, category, summary,
     * keywords, location, link, body, then hidden. This constructor does not call this(), so a
     * string written as null reads back as null, not empty.
     */
    NewPostData(Parcel parcel) {
        title  = parcel.readString();
        slug = parcel.readString();
        imageUrl = parcel.readString();
        subject = parcel.readString();
        tagline = parcel.readString();
        category = parcel.readString();
        summary = parcel.readString();
        keywords = parcel.readString();
        location = parcel.readString();
        link = parcel.readString();
        body = parcel.readString();
        hidden = (parcel.readByte() == 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewPostData> CREATOR = new NewPostDataCreator();

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
