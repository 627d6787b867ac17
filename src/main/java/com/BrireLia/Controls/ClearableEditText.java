/*
 * A RelativeLayout that inflates a text field and a clear button from R.layout.clearable_edit_text
 * and wires them together. initView finds both children, forces a single ellipsized line, starts
 * the button hidden and attaches ClearClickListener and ClearableEditTextWatcher, which reach back
 * into this object's package-private fields. The watcher shows the button while there is text, and
 * the click listener empties the field. The public methods forward to the inner EditText.
 */
package com.BrireLia.Controls;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.BrireLia.R;

public class ClearableEditText extends RelativeLayout {
    
    EditText editText;
    Button clearButton;
    LayoutInflater inflater = null;
    /**
     * Kept for ClearClickListener, which passes it to AppUtils.showKeyboard.
     */
    Context context;

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    
    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public ClearableEditText(Context context) {
        super(context);
        initView(context);
    }

    void initView(Context context) {
        String inflaterName = Context.LAYOUT_INFLATER_SERVICE;
        inflater = (LayoutInflater)getContext().getSystemService(inflaterName);
        // With attachToRoot true the returned view is this layout itself, so findViewById on it
        // searches the inflated children.
        View view = inflater.inflate(R.layout.clearable_edit_text, this, true);
        editText = (EditText)view.findViewById(R.id.clearable_et_edit_text);
        editText.setSingleLine();
        editText.setEllipsize(TextUtils.TruncateAt.END);
        clearButton = (Button)view.findViewById(R.id.clearable_et_close_btn);
        // Stays hidden until the watcher sees text; INVISIBLE rather than GONE keeps the button's
        // space in the layout.
        clearButton.setVisibility(View.INVISIBLE);
        this.context = context;
        bindClearButton();
        bindTextWatcher();
    }
    
    void bindClearButton() {
        clearButton.setOnClickListener(new ClearClickListener(this));
    }

    public void removeBackground() {
        editText.setBackgroundDrawable(null);
    }
    
    void bindTextWatcher() {
        editText.addTextChangedListener(new ClearableEditTextWatcher(this));
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String s) {
        editText.setText(s);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }
}
