/*
 * Changes a post's stored state off the UI thread: it either deletes the post or sets its favorite
 * flag through the application's data service. It then broadcasts a refresh request tagged with
 * the adapter's feed type so the list can reload its cursor.
 */
package com.BrireLia.Adapters;

import android.content.Intent;
import android.os.AsyncTask;

import com.BrireLia.Activities.SnappApplication;

class PostActionTask extends AsyncTask<Void, Void, Void> {
    final PostsListAdapter adapter;

    private String postUid;
    private boolean favorite;
    private boolean delete;

    public PostActionTask(PostsListAdapter parent, String postUid,
            boolean favorite, boolean delete) {
        super();
        this.adapter = parent;

        this.postUid = postUid;
        this.favorite = favorite;
        this.delete = delete;
    }

    protected Void performAction(Void[] params) {

        // When delete is true the favorite flag is ignored, so deletePost passing true for both
        // only deletes.
        if (delete) {
            ((SnappApplication) adapter.activity
                    .getApplication()).getDataService().deletePost(
                            postUid);
        } else {
            ((SnappApplication) adapter.activity
                    .getApplication()).getDataService().setFavorite(
                            postUid, favorite);
        }

        return null;
    }

    /**
     * Runs on the UI thread after the data change, so receivers of the broadcast see the updated
     * data.
     */
    protected void notifyRefresh(Void result) {
        Intent intent = new Intent();
        intent.setAction("REFRESH_CURSOR_RESPONSE");
        intent.putExtra("FRAG_TYPE",
                adapter.fragType);
        adapter.activity.sendBroadcast(intent);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return performAction(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        notifyRefresh(result);
    }
}
