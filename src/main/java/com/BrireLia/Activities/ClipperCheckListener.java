package com.BrireLia.Activities;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Listens for clicks on a clipper settings checkbox.
 * Sets the custom selection checkbox to the opposite state and updates the controls.
 */
class ClipperCheckListener implements View.OnClickListener {
   final ClipperSettingsActivity activity;

   ClipperCheckListener(ClipperSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
       // The custom box is set opposite to this one, keeping the pair exclusive. Controls are
       // enabled while this box is unchecked.
       boolean defaultChecked = ((CompoundButton) v).isChecked();
       activity.customCheckBox.setChecked(!defaultChecked);
       activity.setControlsEnabled(!defaultChecked);
   }
}
