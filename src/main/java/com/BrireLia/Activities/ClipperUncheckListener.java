package com.BrireLia.Activities;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Listens for clicks on a clipper settings checkbox.
 * Sets the default selection checkbox to the opposite state and updates the controls.
 */
class ClipperUncheckListener implements View.OnClickListener {
   final ClipperSettingsActivity activity;

   ClipperUncheckListener(ClipperSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
       // The default box is set opposite to this one, keeping the pair exclusive. Controls are
       // enabled while this box is checked.
       boolean customChecked = ((CompoundButton) v).isChecked();
       activity.defaultCheckBox.setChecked(!customChecked);
       activity.setControlsEnabled(customChecked);
   }
}
