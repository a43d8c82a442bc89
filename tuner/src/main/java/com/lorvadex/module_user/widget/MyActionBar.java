/*
 * Builds a title bar in code. A square frame holds the back icon with a centred back label on top
 * of it, and taps on the icon are passed on through setLeftIconClick. The listener sits on the
 * icon, which has id R.id.iv_left_back, so that id is what the callback receives.
 */
package com.lorvadex.module_user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarefen.modulenet.callback.IconClickCallback;
import com.xcdjl.wyyytyq.R;

/**
 * The title bar of the user screens: a back icon at its left, its word over it; a tap on it is
 * reported with the icon's view id.
 */
public class MyActionBar extends android.widget.LinearLayout {
    private final ImageView leftIcon;

    public MyActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        leftIcon.setId(R.id.iv_left_back);
        leftIcon.setImageResource(R.drawable.b_ic_back);
        leftIcon.setColorFilter(context.getColor(R.color.b_text_dark));
        leftIcon.setScaleType(ImageView.ScaleType.CENTER);
        leftIcon.setContentDescription(context.getString(R.string.b_back));
        // size sets both the icon's width and height and the whole frame's, so the button is a
        // size-by-size square.
        int size = getResources().getDimensionPixelSize(R.dimen.b_icon_size);
        TextView word = new TextView(context, null, 0, R.style.BWordBack);
        word.setText(R.string.b_back);
        word.setTextColor(context.getColor(R.color.white));
        FrameLayout button = new FrameLayout(context);
        button.addView(leftIcon, new FrameLayout.LayoutParams(size, size));
        // The label gets its own pill width and is centred in the frame, so it can be wider or
        // narrower than the icon beneath it.
        button.addView(word, new FrameLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.b_word_pill_width), LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(button, new LayoutParams(size, size));
    }

    public void setLeftIconClick(IconClickCallback<Integer> callback) {
        // Calling this again replaces the earlier listener on the icon.
        leftIcon.setOnClickListener(v -> callback.onIconClick(v.getId()));
    }
}
