package com.prilania.tunerlite.ui.mime.chord.helper;

import com.brarefen.common.base.BaseView;
import com.prilania.tunerlite.entitys.ChordEntity;

import java.util.List;
import java.util.Map;

/**
 * The chord library screen.
 */
public interface ChordMenuView extends BaseView {
    /**
     * @param data chords by root ("C", "C#", ...), one per chord name, in library order
     */
    void getChordMenuSuccess(Map<String, List<ChordEntity>> data);
}
