/*
 * Checked-change listener shared by the ToggleButtons of a ToggleGroup, making them act like radio
 * buttons.
 */
package com.BrireLia.Controls;

import android.view.View;
import android.widget.CompoundButton;

class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ToggleGroup group;
    
    ToggleCheckListener(ToggleGroup toggleGroup) {
        group = toggleGroup;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The updating flag stops re-entry: setChildChecked below fires this listener again, and
        // those nested calls must do nothing.
        if (!group.updating) {
            final int id = button.getId();
            group.updating = true;
            // The current toggle cannot be unchecked; any other one takes its place
            if (group.checkedId == id) {
                group.setChildChecked(group.checkedId, true);
            } else if (group.checkedId != View.NO_ID) {
                group.setChildChecked(group.checkedId, false);
            }
            group.updating = false;
            // Called after the flag is cleared. Example: with 3 checked, tapping 5 unchecks 3 and
            // records 5; tapping 5 again rechecks it and reports 5 again.
            group.setCheckedId(id);
        }
    }
}
