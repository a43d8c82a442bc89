package com.sollevik.edit.common;

import com.brarefen.common.entity.SeTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The sound types a tool's result can be labelled with (the equaliser presets' names).
 */
public class EffectTypeProvider {

    /**
     * Each id is its index as a string: the first name gets "0" and the fifth gets "4".
     */
    public static List<SeTypeInfo> getTypes() {
        List<SeTypeInfo> types = new ArrayList<>();
        String[] names = {"原声", "流行", "古典", "爵士", "摇滚"};
        for (int i = 0; i < names.length; i++) {
            types.add(new SeTypeInfo(names[i], String.valueOf(i)));
        }
        return types;
    }
}
