/*
 * Starts a search when the keyboard's Search action fires, passing true just as the tap handler
 * does.
 */
package com.BrireLia.Activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener
{
    final SearchActivity activity;

    SearchEditorActionListener( SearchActivity owner )
    {
        activity = owner;
    }

    public boolean onEditorAction( TextView view, int actionId, KeyEvent event )
    {
        boolean ret = false;

        if ( actionId == EditorInfo.IME_ACTION_SEARCH )
        {
            ret = true;

            activity.doSearch( true );
        }

        // Returns true only for the Search action, marking it consumed. Any other action returns
        // false and gets default handling.
        return ret;
    }

}
