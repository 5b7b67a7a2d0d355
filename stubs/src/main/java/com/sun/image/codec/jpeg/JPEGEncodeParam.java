/*
 * Stand-in for the old JDK's com.sun.image.codec.jpeg.JPEGEncodeParam: holds the quality that
 * JPEGImageEncoder hands to ImageIO.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {

    private float quality = 0.75f;

    /**
     * The second argument (force baseline tables) has no counterpart in ImageIO and is not used.
     */
    public void setQuality(float quality, boolean forceBaseline) {
        this.quality = quality;
    }

    public float getQuality() {
        return quality;
    }
}
