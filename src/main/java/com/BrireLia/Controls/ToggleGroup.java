/*
 * A LinearLayout that keeps its ToggleButton children behaving like radio buttons and reports each
 * selection to an OnToggleSelectedListener. checkedId holds the selected child's id, and updating
 * is a guard that this class and ToggleCheckListener set while they check or uncheck children, so
 * the shared listener ignores those changes. addView records a button that arrives checked and
 * unchecks the previous one, while the installed HierarchyChangeForwarder gives new toggles their
 * ids and the shared listener.
 */
package com.BrireLia.Controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

public class ToggleGroup extends LinearLayout {

    /**
     * Id of the checked toggle, or View.NO_ID when none is checked.
     */
    int checkedId = View.NO_ID;
    boolean updating = false;
    private HierarchyChangeForwarder hierarchyListener;
    /**
     * One ToggleCheckListener instance shared by all toggle children.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private OnToggleSelectedListener toggleListener;
    
    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    public ToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }
    
    public ToggleGroup(Context context) {
        super(context);
        // Only the code-built form sets vertical; the XML form keeps the orientation its
        // attributes give.
        this.setOrientation(LinearLayout.VERTICAL);
        initListeners();
    }

    private void initListeners() {
        checkedChangeListener = new ToggleCheckListener(this);
        hierarchyListener = new HierarchyChangeForwarder(this);
        // Calls super directly because the override below only stores a delegate.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }
    
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // A caller's listener is wrapped rather than replacing the forwarder, which must stay
        // installed for the toggles to be wired.
        hierarchyListener.delegate = listener;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (checkedId != View.NO_ID) {
            updating = true;
            setChildChecked(checkedId, true);
            updating = false;
            setCheckedId(checkedId);
        }
    }
    
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof ToggleButton) {
            final ToggleButton button = (ToggleButton) child;
            if (button.getId() == View.NO_ID) {
                // Same hashCode fallback as the forwarder, needed because setChildChecked finds
                // the previously checked toggle by id.
                button.setId(button.hashCode());
            }
            if (button.isChecked()) {
                updating = true;
                if (checkedId != View.NO_ID) {
                    setChildChecked(checkedId, false);
                }
                updating = false;
                setCheckedId(button.getId());
            }
        }
        super.addView(child, index, params);
    }

    void setCheckedId(int id) {
        checkedId = id;
        if (toggleListener != null) {
            toggleListener.onSelectionChanged(this, checkedId);
        }
    }
    
    final void setChildChecked(int id, boolean checked) {
        final View button = findViewById(id);
        if (button != null && button instanceof ToggleButton) {
            ((ToggleButton) button).setChecked(checked);
        }
    }

    public void setOnToggleSelectedListener(OnToggleSelectedListener listener) {
        toggleListener = listener;
    }

    public ToggleGroupLayoutParams createLayoutParams(AttributeSet attr) {
        return new ToggleGroupLayoutParams(getContext(), attr);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ToggleGroupLayoutParams;
    }
    
    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new ToggleGroupLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
