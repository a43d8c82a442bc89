// Stand-in for me.itangqi.waveloadingview.WaveLoadingView (a progress view library that no registry
// here serves): an empty view until the screen that shows it needs more.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
