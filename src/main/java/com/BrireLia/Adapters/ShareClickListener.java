/*
 * Starts a share when a row's share button is clicked. It shows the adapter's shared progress
 * dialog, then runs ShareTask with the post id, web site and photo URL taken from the holder bound
 * to this row. ShareTask closes the dialog when it finishes.
 */
package com.BrireLia.Adapters;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import com.BrireLia.ViewHolders.PostViewHolder;

class ShareClickListener implements View.OnClickListener {
    final PostsListAdapter adapter;
    private final PostViewHolder holder;

    ShareClickListener(PostsListAdapter postsListAdapter, PostViewHolder postViewHolder) {
        this.adapter = postsListAdapter;
        this.holder = postViewHolder;
    }

    @Override
    public void onClick(View view) {
        // The check avoids calling show() a second time when another share is already in progress.
        if (!this.adapter.progressDialog.isShowing()) {
            this.adapter.progressDialog.show();
        }
        // The holder is read when the click happens, so a recycled row shares the post it is
        // currently bound to.
        ShareTask shareTask = new ShareTask(this.adapter, this.holder.getPostUid(), this.holder.getWebSite(), this.holder.getPhotoUrl());
        if (Build.VERSION.SDK_INT >= 11) {
            shareTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            shareTask.execute(new Void[0]);
        }
    }
}
