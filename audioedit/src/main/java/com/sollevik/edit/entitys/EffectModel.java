package com.sollevik.edit.entitys;

/**
 * An entry of EffectDialog's list: its name, its icon, and its look (0, the default, is an icon over
 * the name; any other type is a name pill).
 */
public class EffectModel {
    private final String name;
    /**
     * Stays 0 when the name-only constructor is used.
     */
    private int resId;
    private int viewType;

    public EffectModel(String name) {
        this.name = name;
    }

    public EffectModel(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Returns this so a model can be built and given its look in one expression.
     */
    public EffectModel setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }
}
