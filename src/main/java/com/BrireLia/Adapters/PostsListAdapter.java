/*
 * Binds rows of a posts cursor to recycled list item views and wires each row's share, photo and
 * delete controls. newView inflates a row once, caches its child views in a PostViewHolder and
 * attaches listeners. bindView fills that holder from the cursor's current row and stores it as
 * the tag on each clickable child. The listeners in this package read those tags to learn which
 * post was clicked. Deletion and sharing go through deletePost, PostActionTask and ShareTask,
 * which share the adapter's activity, progress dialog and feed type.
 */
package com.BrireLia.Adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BrireLia.R;
import com.BrireLia.Activities.Fonts;
import com.BrireLia.Activities.SnappApplication;
import com.BrireLia.BusinessLogic.FeedType;
import com.BrireLia.Fragments.SnappsFragment;
import com.BrireLia.Services.PostService;
import com.BrireLia.ViewHolders.PostViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.UUID;

public class PostsListAdapter extends SnappCursorAdapter {

	protected int layoutResId;
	protected LayoutInflater inflater;

	private String currentUserId;
	/**
	 * Width in pixels available to a post photo: the screen width minus twice the grid spacing.
	 * bindView scales each photo's height to this width.
	 */
	private float imageWidth;

	/**
	 * Shared by every row: ShareClickListener shows it and ShareTask cancels it when the credit
	 * check ends.
	 */
	protected ProgressDialog progressDialog;

	private String listType;
	/**
	 * Sent with the refresh broadcast so receivers can tell which feed needs reloading.
	 */
	FeedType fragType;
	
	/**
	 * Options for full photos: in-memory and disk caching, a background while loading, exact
	 * scaling and a 200 ms fade-in. RGB_565 uses two bytes per pixel instead of four.
	 */
	DisplayImageOptions displayOptions;
	private DisplayImageOptions thumbnailOptions;

	public PostsListAdapter(Context context, int layout, Cursor c, FeedType fragType, String listType,
			SnappsFragment frag) {
		super(context, layout, c, 0, frag);
		layoutResId = layout;
		inflater = LayoutInflater.from(context);
		this.listType = listType;
		this.fragType = fragType;
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(context.getResources().getString(
				R.string.snapp_please_wait_label));
		progressDialog.setIndeterminate(false);
		// Not cancelable, so the user cannot dismiss it while a share check is still running.
		progressDialog.setCancelable(false);
		
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true)
				.showImageOnLoading(R.drawable.layers_image_simple_bg).bitmapConfig(Bitmap.Config.RGB_565)
				.resetViewBeforeLoading(true).imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new FadeInBitmapDisplayer(200))
				.build();

		thumbnailOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_action_reload)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true)
				.build();
		
		SnappApplication app = ((SnappApplication) activity
				.getApplication());
		// Compared against each row's user_id to decide whether the delete button is shown.
		currentUserId = app.getUserManager().getUid();
		// For example, a 1080 px wide screen with a 20 px spacing leaves 1080 - 2*20 = 1040 px.
		imageWidth = (float) (((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth() - 2 * context.getResources()
				.getDimension(R.dimen.posts_grid_images_space));
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Passing false attaches the row to the list itself rather than to parent here.
		View view = inflater.inflate(layoutResId, parent, false);

		PostViewHolder holder = new PostViewHolder();
		holder.setPhotoView((ImageView) view.findViewById(R.id.postSectionPhoto));
		holder.setProgressView(view.findViewById(R.id.progressQueueImageView));
		holder.setImageWrapLayout((LinearLayout) view.findViewById(R.id.imageWrapLayout));
		holder.setDateLabelText((TextView) view.findViewById(R.id.user_row_snap_date_label));
		holder.setDateText((TextView) view.findViewById(R.id.user_row_snap_date));
		holder.setUserNameText((TextView) view.findViewById(R.id.userNameText));
		TextView imageDescription = (TextView) view
				.findViewById(R.id.postSectionHeaderTextView);
		holder.setHeaderText(imageDescription);
		holder.setHeaderLayout(view.findViewById(R.id.postSectionHeaderSplitter));
		holder.setWebSiteText((TextView) view.findViewById(R.id.user_row_snap_url));
		holder.setShareButton(view.findViewById(R.id.snapp_list_item_share));
		holder.setQueueLayout(view.findViewById(R.id.queueLayout));
		holder.setMenuButton((ImageButton) view.findViewById(R.id.menuButton));
		holder.setDeleteButton((Button) view.findViewById(R.id.user_row_snap_delete));
		holder.setQueuePositionText((TextView) view.findViewById(R.id.queuePositionText));

		holder.getDateText().setTypeface(Fonts.robotoLight);
		
		// Listeners are created once per inflated row and reused when the row is recycled. Only
		// the share listener holds the holder directly; the others read it from the clicked view's
		// tag.
		holder.getShareButton().setOnClickListener(new ShareClickListener(this, holder));
		holder.getPhotoView().setOnClickListener(new PhotoClickListener(this));
		holder.getDeleteButton().setOnClickListener(new PostMenuClickListener(this, context));
		// bindView and the click listeners recover the holder from this tag.
		view.setTag(holder);
		return view;
	}
	
	/**
	 * The caller must pass a view whose tag is a PostViewHolder, such as the delete button tagged
	 * in bindView. The method starts PostService with service type code 6 and the post id to carry
	 * out the delete. It also runs PostActionTask, which removes the post through the data service
	 * and triggers a list refresh.
	 */
	protected void deletePost(View v) {
		PostViewHolder viewHolder = (PostViewHolder) v.getTag();
		
		String postUid = viewHolder.getPostUid();
		
		// A fresh random id tags each service request.
		UUID uuid = UUID.randomUUID();
		Intent intent = new Intent(activity, PostService.class);
		intent.putExtra("REQUEST_UID", uuid.toString());
		intent.putExtra("SERVICE_TYPE_CODE", 6);
		intent.putExtra("POST_UID", postUid);
		activity.startService(intent);
		
		PostActionTask asyncTask = new PostActionTask(
				this, postUid, true, true);
		
		// executeOnExecutor exists from API 11. On those versions execute() runs tasks one at a
		// time, while the thread pool lets this task run alongside others.
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		} else {
			asyncTask.execute((Void[]) null);
		}
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		PostViewHolder viewHolder = (PostViewHolder) view.getTag();

		// Column indexes are looked up by name for every bind, so the cursor must contain all of
		// these columns.
		int idIndex = cursor.getColumnIndex("_id");
		int userIdIndex = cursor.getColumnIndex("user_id");
		int isSiteIndex = cursor.getColumnIndex("is_site");
		int headerIndex = cursor.getColumnIndex("header");
		int photoUrlIndex = cursor.getColumnIndex("photo_url");
		int updatedAtIndex = cursor.getColumnIndex("updated_at");
		int webSiteIndex = cursor.getColumnIndex("web_site");
		int imageWidthIndex = cursor.getColumnIndex("image_width");
		int imageHeightIndex = cursor.getColumnIndex("image_height");

		String uid = cursor.getString(idIndex);
		String userId = cursor.getString(userIdIndex);

		int isSite = cursor.getInt(isSiteIndex);

		String header = cursor.getString(headerIndex);
		String updatedAt = cursor.getString(updatedAtIndex);
		String photoUrl = cursor.getString(photoUrlIndex);
		String webSite = cursor.getString(webSiteIndex);
		int imageWidth = cursor.getInt(imageWidthIndex);
		int imageHeight = cursor.getInt(imageHeightIndex);

		// Every clickable child gets the holder as its tag so a listener can tell which post it
		// belongs to.
		viewHolder.getProgressView().setTag(viewHolder);
		viewHolder.setUserId(userId);
		viewHolder.setSite(isSite == 1);
		viewHolder.setPostUid(uid);

		viewHolder.getShareButton().setTag(viewHolder);
		viewHolder.getDeleteButton().setTag(viewHolder);

		// Rows are recycled, so visibility is reset first and the button is shown again only when
		// the current user wrote the post.
		viewHolder.getDeleteButton().setVisibility(View.GONE);
		if (currentUserId.equals(userId))
			viewHolder.getDeleteButton().setVisibility(View.VISIBLE);

		// Both header views are made visible again because a recycled row may have hidden its
		// header for an earlier post with an empty header.
		viewHolder.getHeaderText().setVisibility(View.VISIBLE);
		viewHolder.getHeaderLayout().setVisibility(View.VISIBLE);

		viewHolder.getHeaderText().setText(header);
		if (header.equals("")) {
			viewHolder.getHeaderText().setVisibility(View.GONE);
		}

		int isFavorite = cursor.getInt(cursor.getColumnIndex("is_favorite"));
		
		// The URL of the photo this recycled row showed before; it is read before the holder is
		// updated so the two can be compared below.
		String currentPhotoUrl = viewHolder.getPhotoUrl();

		viewHolder.setWebSite(webSite);
		viewHolder.setPhotoUrl(photoUrl);
		viewHolder.setImageWidth(imageWidth);
		viewHolder.setImageHeight(imageHeight);

		viewHolder.getWebSiteText().setText(webSite);
		viewHolder.getWebSiteText().setTag(viewHolder);
		viewHolder.getPhotoView().setTag(viewHolder);

		// Keeps only the text before the first space of updated_at.
		viewHolder.getDateText().setText(
				updatedAt.substring(0, updatedAt.indexOf(" ")));

		// Scale the image holder to the available width, keeping the aspect ratio
		float coef = (float) imageHeight / imageWidth;
		// For example, a 600-high, 800-wide image gives 600/800 = 0.75, and 0.75 * 1040 = 780 px
		// for the photo view. Casting to float first keeps the ratio from being cut to zero by
		// integer division.
		float newHeight = coef * this.imageWidth;

		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				viewHolder.getPhotoView().getLayoutParams().width,
				(int) newHeight);

		// Creating new layout params drops any earlier rules, so the photo is anchored below the
		// header again.
		rlp.addRule(RelativeLayout.BELOW, viewHolder.getHeaderLayout().getId());
		viewHolder.getPhotoView().setLayoutParams(rlp);
		
		SnappApplication app = ((SnappApplication) activity
				.getApplication());

		// The photo is reloaded only when the row now shows a different URL; rebinding the same
		// post leaves the image in place and avoids a flicker.
		if (currentPhotoUrl == null || !currentPhotoUrl.equals(photoUrl)) {
			// The white fill hides the previous post's image until the new one arrives.
			viewHolder.getPhotoView().setImageResource(
					android.R.color.white);
			// Queues the load on the view's message queue, so it runs after bindView returns and
			// after the new layout params are set.
			viewHolder.getPhotoView().post(
					new Runnable() {
						@Override
						public void run() {
							imageLoader.displayImage(
									photoUrl,
									viewHolder.getPhotoView(),
									displayOptions);
						}
					});
		}
	}

	/**
	 * Loads a post's photo into its holder's view with the adapter's full-photo options when run.
	 * It is the same step as the anonymous Runnable in bindView.
	 */
	static class DeferredPhotoLoad implements Runnable {
		final PostsListAdapter adapter;
		private final String photoUrl;
		private final PostViewHolder post;

		DeferredPhotoLoad(PostsListAdapter postsListAdapter, String photoUrl, PostViewHolder postViewHolder) {
			this.adapter = postsListAdapter;
			this.photoUrl = photoUrl;
			this.post = postViewHolder;
		}

		@Override
		public void run() {
			this.adapter.imageLoader.displayImage(this.photoUrl, this.post.getPhotoView(), this.adapter.displayOptions);
		}
	}
}
