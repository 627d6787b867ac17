/*
 * Asks the user to confirm before a post is deleted. Clicking a row's delete button builds an
 * alert with OK and Cancel. OK hands the clicked button to ConfirmClickListener, which asks the
 * adapter to delete the post by reading the holder stored in that button's tag. Cancel has no
 * listener, so it only dismisses the alert.
 */
package com.BrireLia.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.BrireLia.R;

class PostMenuClickListener implements View.OnClickListener {
    final PostsListAdapter adapter;
    /**
     * Used to build the alert and look up its strings, so it has to be a context that can show
     * dialogs.
     */
    private final Context context;

    PostMenuClickListener(PostsListAdapter postsListAdapter, Context context) {
        this.adapter = postsListAdapter;
        this.context = context;
    }

    @Override
    public void onClick(View viewParam) {
        // viewParam is the delete button itself; bindView set its tag to the row's holder, and
        // deletePost depends on that tag.
        new AlertDialog.Builder(this.context)
        .setIcon(R.drawable.ic_action_warning)
        .setTitle(
                this.context
                .getResources()
                .getString(
                        R.string.snapp_delete_label))
                        .setMessage(
                                this.context
                                .getResources()
                                .getString(
                                        R.string.snapp_sure_you_want_to_delete_label))
                                        .setPositiveButton(
                                                this.context
                                                .getResources()
                                                .getString(
                                                        R.string.snapp_ok_label),
                                                        new ConfirmClickListener(
                                                                this,
                                                                viewParam))
                                                                .setNegativeButton(
                                                                        this.context
                                                                        .getResources()
                                                                        .getString(
                                                                                R.string.snapp_cancel_label),
                                                                                null).show();
    }
}
