/*
 * Opens a full-photo dialog for the post whose photo was tapped, using the row's PostViewHolder to
 * fill the dialog's arguments. It relies on bindView having stored that holder as the photo view's
 * tag.
 */
package com.BrireLia.Adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.BrireLia.Dialogs.WebSiteDialog;
import com.BrireLia.ViewHolders.PostViewHolder;

class PhotoClickListener implements View.OnClickListener {
    final PostsListAdapter adapter;

    PhotoClickListener(PostsListAdapter postsListAdapter) {
        this.adapter = postsListAdapter;
    }

    @Override
    public void onClick(View view) {
        // The tag is set on the photo view in bindView, so it holds the holder for the post
        // currently shown in this recycled row.
        PostViewHolder viewHolder = (PostViewHolder) view.getTag();

        FragmentTransaction ft = this.adapter.activity.getSupportFragmentManager()
                .beginTransaction();
        Fragment fragment = this.adapter.activity
                .getSupportFragmentManager().findFragmentByTag(
                        "SinglePostPhotoDialog");
        // Queuing removal of any dialog already shown under the same tag in this transaction keeps
        // at most one photo dialog on screen.
        if (fragment != null) {
            ft.remove(fragment);
        }
        WebSiteDialog websiteDialog = WebSiteDialog.newInstance();
        // Results from the dialog go back to the adapter's fragment under request code 60.
        websiteDialog.setTargetFragment(this.adapter.fragment, 60);

        Bundle arguments = new Bundle();
        arguments.putString("POST_UID", viewHolder.getPostUid());
        arguments.putString("WEB_SITE",
                viewHolder.getWebSite());
        arguments.putString("PHOTO_URL",
                viewHolder.getPhotoUrl());
        arguments.putString("POST_HEADER",
                viewHolder.getHeaderText().getText().toString());
        arguments.putBoolean("IS_SINGLE_PHOTO_DIALOG",
                true);
        websiteDialog
                .setArguments(arguments);

        // show() adds the dialog to the same transaction as the removal above and commits it.
        websiteDialog.show(ft, "SinglePostPhotoDialog");
    }
}
