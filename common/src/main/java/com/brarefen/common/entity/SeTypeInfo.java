package com.brarefen.common.entity;

/**
 * One choice of a pick list: the name shown and the value used.
 */
public class SeTypeInfo {
    private final String name;
    /**
     * Compared with equals to mark the current choice, so the selected item's value must not be
     * null.
     */
    private final String value;

    public SeTypeInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
