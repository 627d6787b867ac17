package com.BrireLia.Adapters;

import com.BrireLia.ViewHolders.PostViewHolder;

/**
 * Deferred photo load: shows photoUrl in the holder's photo view, using the adapter's shared
 * displayOptions, when run.
 */
class PostsListAdapter$4 implements Runnable {
    final PostsListAdapter adapter;
    private final String photoUrl;
    private final PostViewHolder post;

    PostsListAdapter$4(PostsListAdapter postsListAdapter, String str, PostViewHolder postViewHolder) {
        this.adapter = postsListAdapter;
        this.photoUrl = str;
        this.post = postViewHolder;
    }

    @Override
    public void run() {
        this.adapter.imageLoader2.displayImage(this.photoUrl, this.post.getPhotoView(), this.adapter.displayOptions);
    }
}
