/*
 * Callback that a ToggleGroup calls with itself and the id of the newly checked toggle.
 */
package com.BrireLia.Controls;

public interface OnToggleSelectedListener {

    public void onSelectionChanged(ToggleGroup group, int selectedId);
}
