/*
 * Runs the activity's doSearch with true whenever the attached view is tapped.
 */
package com.BrireLia.Activities;

import android.view.View;

class SearchClickListener implements View.OnClickListener
{
    final SearchActivity activity;

    SearchClickListener( SearchActivity owner )
    {
        activity = owner;
    }

    public void onClick( View view )
    {
        activity.doSearch( true );
    }

}
