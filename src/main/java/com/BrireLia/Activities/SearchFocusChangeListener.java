/*
 * Keeps the soft keyboard in step with focus: it is shown when the watched view gains focus and
 * hidden when it loses it.
 */
package com.BrireLia.Activities;

import android.view.View;

import com.BrireLia.util.AppUtils;

class SearchFocusChangeListener implements View.OnFocusChangeListener
{
    final SearchActivity activity;

    SearchFocusChangeListener( SearchActivity owner )
    {
        activity = owner;
    }

    public void onFocusChange( View view, boolean hasFocus )
    {
        if ( hasFocus == true )
        {
            // The keyboard is toggled for searchField, whichever view reported the change.
            AppUtils.showKeyboard( activity, activity.searchField );
        }
        else
        {
            AppUtils.hideKeyboard( activity, activity.searchField );
        }

    }

}
