package com.BrireLia.Adapters;

import android.content.DialogInterface;
import android.view.View;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final PostMenuClickListener parent;
    private final View view;

    ConfirmClickListener(PostMenuClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // deletePost runs PostActionTask with delete set, so confirming removes the post.
        parent.adapter.deletePost(view);
    }
}
