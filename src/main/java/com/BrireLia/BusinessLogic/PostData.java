package com.BrireLia.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Post with an author and comments. writeToParcel carries the nine strings, pinned, published,
 * locked, the author, position, count, score, views and the comment list, in that order.
 */
public class PostData implements Parcelable {

    private String caption, location, description, summary, title, source, url, thumbnail, keywords;
    private boolean pinned, published, locked, featured, enabled;
    private UserBase author;
    private int position, count, score, views, rank;
    private ArrayList<CommentData> comments;
    private double rating = 0;
    // True for a post parsed from a server reply.
    private boolean fromServer;
    /**
     * Both the comment list and the author start non-null: an empty list and an empty UserBase.
     */
    public PostData() {
        comments = new ArrayList<>();
        author = new UserBase();
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public UserBase getAuthor() {
        return author;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(caption);
        dest.writeString(location);
        dest.writeString(description);
        dest.writeString(summary);
        dest.writeString(title);
        dest.writeString(source);
        dest.writeString(url);
        dest.writeString(thumbnail);
        dest.writeString(keywords);
        dest.writeByte((byte) (pinned ? 1 : 0));
        dest.writeByte((byte) (published ? 1 : 0));
        dest.writeByte((byte) (locked ? 1 : 0));
        // The author sits between the boolean bytes and the int counters, and the reading
        // constructor expects it at that same spot.
        dest.writeParcelable(author, PARCELABLE_WRITE_RETURN_VALUE);
        dest.writeInt(position);
        dest.writeInt(count);
        dest.writeInt(score);
        dest.writeInt(views);
        if(comments!=null){
            dest.writeByte((byte) 1);
            dest.writeTypedList(comments);
        }
    }

    /**
     * Calls this() first so that comments is an existing list for readTypedList to append into. A
     * flag byte other than 1 replaces the list with null. The author is read with UserBase's class
     * loader.
     */
    PostData(Parcel parcel) {
        this();
        caption = parcel.readString();
        location = parcel.readString();
        description = parcel.readString();
        summary = parcel.readString();
        title = parcel.readString();
        source = parcel.readString();
        url = parcel.readString();
        thumbnail = parcel.readString();
        keywords = parcel.readString();
        // Each boolean is one byte, and only exactly 1 reads as true.
        pinned = (parcel.readByte() == 1);
        published = (parcel.readByte() == 1);
        locked = (parcel.readByte() == 1);
        author = parcel.readParcelable(UserBase.class.getClassLoader());
        position = parcel.readInt();
        count = parcel.readInt();
        score = parcel.readInt();
        views = parcel.readInt();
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

    public boolean isPublished() {
        return this.published;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getViews() {
        return views;
    }

    public int getRank() {
        return rank;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public double getRating() {
        return rating;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setFromServer(boolean fromServer) {
        this.fromServer = fromServer;
    }
}
