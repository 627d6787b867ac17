/*
 * On the keyboard's Done action, clears focus from the name field and submits the registration
 * form.
 */
package com.BrireLia.Activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RegisterEditorActionListener implements TextView.OnEditorActionListener
{
   final RegisterActivity activity;

   RegisterEditorActionListener( RegisterActivity owner )
   {
       activity = owner;
   }

   public boolean onEditorAction( TextView view, int actionId, KeyEvent event )
   {
       if ( actionId == EditorInfo.IME_ACTION_DONE )
       {
           activity.nameField.getEditText().clearFocus();
           activity.submit();
       }

       // Returning false leaves the action unconsumed, so the default editor handling still runs
       // after submit.
       return false;
   }

}
