/*
 * Plain store with no logic of its own: view references are set when a row is built, and post
 * values are rewritten by the caller on every bind. Nothing here checks that the views and the
 * values belong to the same post, so a bind that skips a setter leaves the value of the post the
 * row showed before. Because the same holder is handed to click listeners, those listeners must
 * read values through the getters at click time rather than copy them when the row is created.
 */
package com.BrireLia.ViewHolders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one post row and the values of the post bound to it. It is the row's tag and the tag of
 * its clickable views, so their listeners find the post that the row shows at the time of the click.
 */
public class PostViewHolder {

	/**
	 * Target of the post's photo; the photo URL below records which image was last asked for it.
	 */
	private ImageView photoView;
	/**
	 * Shown while the photo loads.
	 */
	private View progressView;
	private LinearLayout imageWrapLayout;
	private TextView dateLabelText;
	private TextView dateText;
	private TextView userNameText;
	/**
	 * Row part that shows the post's place in a queue, with the position text below.
	 */
	private View queueLayout;
	private ImageButton menuButton;
	private Button deleteButton;
	private TextView queuePositionText;
	private View shareButton;
	private TextView headerText;
	private View headerLayout;
	private TextView webSiteText;

	/**
	 * Post values start null or zero and keep whatever the last bind set.
	 */
	private String userId;
	private boolean site;
	/**
	 * Read by click handlers to know which post was acted on, so it must be set on every bind, not
	 * only when the row is created.
	 */
	private String postUid;
	private String webSite;
	// Null until the first bind, so the adapter loads the first photo of a new row.
	private String photoUrl;
	/**
	 * Image size recorded with the post's other values on bind.
	 */
	private int imageWidth;
	private int imageHeight;

	public ImageView getPhotoView() {
		return photoView;
	}

	public void setPhotoView(ImageView photoView) {
		this.photoView = photoView;
	}

	public View getProgressView() {
		return progressView;
	}

	public void setProgressView(View progressView) {
		this.progressView = progressView;
	}

	public void setImageWrapLayout(LinearLayout imageWrapLayout) {
		this.imageWrapLayout = imageWrapLayout;
	}

	public void setDateLabelText(TextView dateLabelText) {
		this.dateLabelText = dateLabelText;
	}

	public TextView getDateText() {
		return dateText;
	}

	public void setDateText(TextView dateText) {
		this.dateText = dateText;
	}

	public void setUserNameText(TextView userNameText) {
		this.userNameText = userNameText;
	}

	public void setQueueLayout(View queueLayout) {
		this.queueLayout = queueLayout;
	}

	public void setMenuButton(ImageButton menuButton) {
		this.menuButton = menuButton;
	}

	public Button getDeleteButton() {
		return deleteButton;
	}

	public void setDeleteButton(Button deleteButton) {
		this.deleteButton = deleteButton;
	}

	public void setQueuePositionText(TextView queuePositionText) {
		this.queuePositionText = queuePositionText;
	}

	public View getShareButton() {
		return shareButton;
	}

	public void setShareButton(View shareButton) {
		this.shareButton = shareButton;
	}

	public TextView getHeaderText() {
		return headerText;
	}

	public void setHeaderText(TextView headerText) {
		this.headerText = headerText;
	}

	public View getHeaderLayout() {
		return headerLayout;
	}

	public void setHeaderLayout(View headerLayout) {
		this.headerLayout = headerLayout;
	}

	public TextView getWebSiteText() {
		return webSiteText;
	}

	public void setWebSiteText(TextView webSiteText) {
		this.webSiteText = webSiteText;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setSite(boolean site) {
		this.site = site;
	}

	public String getPostUid() {
		return postUid;
	}

	public void setPostUid(String postUid) {
		this.postUid = postUid;
	}

	public String getWebSite() {
		return webSite;
	}

	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}
}
