package com.facebook.ads;

/**
 * Stand-in for Audience Network's ad sizes: the height of each, in dp.
 */
public enum AdSize {
    /**
     * Audience Network offers more sizes.
     */
    RECTANGLE_HEIGHT_250(250);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
