package com.sollevik.edit;

/**
 * Ids of this module's data-binding variables, as the generated mappers number them.
 */
public class VariableIds {
    /**
     * Id 0 stands for all binding variables at once.
     */
    public static final int _all = 0;
    /**
     * Must match the id the bindings use.
     */
    public static final int onClickListener = 1;
}
