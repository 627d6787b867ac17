/*
 * A RelativeLayout holding an AutoCompleteTextView for URLs and a clear button, inflated from
 * R.layout.clearable_url_edit_text. initView sets a single ellipsized line and the Go IME action,
 * hides the button and attaches ClearableUrlClickListener and ClearableUrlTextWatcher, which read
 * this object's package-private fields. Callers can add or remove further watchers and set the
 * autocomplete threshold; the other public methods forward to the field.
 */
package com.BrireLia.Controls;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.BrireLia.R;

public class ClearableUrlEditText extends RelativeLayout {
    
    AutoCompleteTextView urlField;
    Button clearButton;
    LayoutInflater inflater = null;

    public ClearableUrlEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }
    
    public ClearableUrlEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    public ClearableUrlEditText(Context context) {
        super(context);
        initView();
    }

    void initView() {
        String inflaterName = Context.LAYOUT_INFLATER_SERVICE;
        inflater = (LayoutInflater)getContext().getSystemService(inflaterName);
        // Attached to this layout, so findViewById on this object finds the inflated children.
        inflater.inflate(R.layout.clearable_url_edit_text, this, true);
        urlField = (AutoCompleteTextView)findViewById(R.id.clearable_et_edit_text);
        urlField.setSingleLine();
        urlField.setEllipsize(TextUtils.TruncateAt.END);
        // Gives the keyboard a Go action by default; a later setImeOptions call replaces it.
        urlField.setImeOptions(EditorInfo.IME_ACTION_GO);
        clearButton = (Button)findViewById(R.id.clearable_et_close_btn);
        // Stays hidden until the watcher sees text.
        clearButton.setVisibility(View.INVISIBLE);
        bindClearButton();
        bindTextWatcher();
    }
    
    void bindClearButton() {
        clearButton.setOnClickListener(new ClearableUrlClickListener(this));
    }
    
    void bindTextWatcher() {
        urlField.addTextChangedListener(new ClearableUrlTextWatcher(this));
    }

    public Editable getText() {
        return urlField.getText();
    }

    public void setText(String s) {
        urlField.setText(s);
    }

    /**
     * Returns the AutoCompleteTextView through its EditText supertype.
     */
    public EditText getEditText() {
        return urlField;
    }

    public void setImeOptions(int imeOptions) {
        urlField.setImeOptions(imeOptions);
    }

    /**
     * Number of characters typed before the suggestion dropdown appears.
     */
    public void setThreshold(int threshold) {
        urlField.setThreshold(threshold);
    }
    
    /**
     * Added watchers run alongside the internal one, which keeps managing the clear button.
     */
    public void addTextWatcher(TextWatcher watcher) {
        urlField.addTextChangedListener(watcher);
    }

    public void removeTextWatcher(TextWatcher watcher) {
        urlField.removeTextChangedListener(watcher);
    }
}
