/*
 * Stand-in for the ads SDK's AdSize: the ad service is not part of this project. Only the size
 * that the app asks for is here; the smart banner stands as a plain 320 x 50 dp box.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width in dp. */
    public int getWidth() {
        return width;
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }
}
