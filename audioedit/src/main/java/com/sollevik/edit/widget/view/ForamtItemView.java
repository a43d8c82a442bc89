/*
 * A padded text row that shows a format name in upper case followed by a description.
 * setIsSelected ties the selected state to the background colour, so the caller marks one item
 * chosen and the others not.
 */
package com.sollevik.edit.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sollevik.edit.R;

import java.util.Locale;

/**
 * One output format to choose on the conversion screen: its name and a word on it, blue when
 * chosen.
 */
public class ForamtItemView extends TextView {
    private String format;

    public ForamtItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 14 dp in pixels; at density 2 this is 28 px on each side.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setTextColor(ContextCompat.getColor(context, R.color.ae_text));
        // Starts unselected, so the background colour is set before any choice is made.
        setIsSelected(false);
    }

    public void setFormat(String format, String description) {
        this.format = format;
        setText(format.toUpperCase(Locale.US) + "    " + description);
    }

    public String getFormat() {
        return format;
    }

    public void setIsSelected(boolean selected) {
        setSelected(selected);
        setBackgroundColor(ContextCompat.getColor(getContext(), selected ? R.color.colorMainTone : R.color.ae_card));
    }
}
