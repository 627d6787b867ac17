/*
 * Hierarchy listener that a ToggleGroup installs on itself. When a ToggleButton joins the group
 * directly, it gets an id if it lacks one and receives the group's shared checked listener; when
 * it leaves, that listener is cleared. Each add or remove event then goes on to the delegate set
 * through ToggleGroup.setOnHierarchyChangeListener.
 */
package com.BrireLia.Controls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
    final ToggleGroup group;
    ViewGroup.OnHierarchyChangeListener delegate;

    HierarchyChangeForwarder(ToggleGroup toggleGroup) {
        group = toggleGroup;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Only direct ToggleButton children are wired; other views pass straight to the delegate.
        if (parent == group && child instanceof ToggleButton) {
            // The group finds its toggles by id, so every child needs one
            if (child.getId() == View.NO_ID) {
                child.setId(child.hashCode());
            }
            ((ToggleButton) child).setOnCheckedChangeListener(group.checkedChangeListener);
        }

        if (delegate != null) {
            delegate.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (parent == group && child instanceof ToggleButton) {
            ((ToggleButton) child).setOnCheckedChangeListener(null);
        }

        if (delegate != null) {
            delegate.onChildViewRemoved(parent, child);
        }
    }
}
