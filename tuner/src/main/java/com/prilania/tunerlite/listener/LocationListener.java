package com.prilania.tunerlite.listener;

/**
 * Receives a view's position on screen: point[0] is x, point[1] is y.
 */
public interface LocationListener {
    /**
     * Reads point[0] and point[1], so the array must hold at least two values.
     */
    void onLocation(int[] point);
}
