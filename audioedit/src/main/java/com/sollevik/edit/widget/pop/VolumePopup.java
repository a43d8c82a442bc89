package com.sollevik.edit.widget.pop;

import android.content.Context;
import android.view.View;

import com.brarefen.common.entity.SeTypeInfo;
import com.brarefen.common.widget.popup.PopupCallback;
import com.brarefen.common.widget.popup.SelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

/** Volume levels for a track under its button; the picked level goes to the listener as a Float. */
public class VolumePopup extends SelectPopupWindow {

    public VolumePopup(Context context) {
        super(context);
    }

    public void show(View anchor, PopupCallback.Listener listener) {
        List<SeTypeInfo> levels = new ArrayList<>();
        // Five levels, 0% to 200% in steps of 50. Each level keeps its factor as text, so 150%
        // carries "1.5".
        for (int percent = 0; percent <= 200; percent += 50) {
            levels.add(new SeTypeInfo(percent + "%", String.valueOf(percent / 100f)));
        }
        // The factor is parsed back from that text, so the listener gets 1.5f for 150%. Label and
        // value must stay in step.
        show(anchor, levels, null, (view, position, level) -> listener.onValueSelected(Float.valueOf(level.getValue())));
    }
}
