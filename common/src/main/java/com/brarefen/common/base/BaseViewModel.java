package com.brarefen.common.base;

/**
 * Marks the presenters that a screen holds as its {@code presenter}.
 */
public interface BaseViewModel {
}
