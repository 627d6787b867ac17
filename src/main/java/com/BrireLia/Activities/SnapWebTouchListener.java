/*
 * Gives the touched view focus on a finger down or up if it does not already have it. All other
 * actions are ignored.
 */
package com.BrireLia.Activities;

import android.view.MotionEvent;
import android.view.View;

class SnapWebTouchListener implements View.OnTouchListener
{
    final SnapWebActivity activity;

    SnapWebTouchListener( SnapWebActivity owner )
    {
        activity = owner;
    }

    public boolean onTouch( View view, MotionEvent event )
    {
        switch ( event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if ( !view.hasFocus())
                {
                    view.requestFocus();
                }
                break;

            default:
                break;
        }
        
        // Returning false leaves the event unconsumed, so the view still handles the touch itself,
        // such as scrolling and taps.
        return false;
    }
}
