/*
 * Builds its two children in code. It reads text and hint from the layout attributes, puts the
 * text into a wrapping TextView title, and puts the hint into a borderless EditText that takes all
 * the remaining width. getText and setText reach only the input, never the title.
 */
package com.ln.lnzw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One form line: a title (android:text) on the left and an input (android:hint) filling the rest.
 */
public class EditLineItem extends LinearLayout {

    private final TextView mTitle;
    private final EditText mEditText;

    public EditLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // TypedArray indices follow this array's order, so 0 is text and 1 is hint; either one is
        // null when it is absent from the layout.
        TypedArray t = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        CharSequence hint = t.getText(1);
        CharSequence title = t.getText(0);
        t.recycle();
        mTitle = new TextView(context);
        mTitle.setText(title);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mEditText = new EditText(context);
        mEditText.setHint(hint);
        mEditText.setBackground(null);
        // Width 0 with weight 1 gives the input all the space the title leaves.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }
}
