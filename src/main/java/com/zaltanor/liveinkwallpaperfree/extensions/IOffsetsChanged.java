/*
 * Declares one callback that passes wallpaper offsets as horizontal and vertical fractions, step
 * sizes and pixel values.
 */
package com.zaltanor.liveinkwallpaperfree.extensions;

/*
 * Receives wallpaper offset changes
 */

public interface IOffsetsChanged {
    void onOffsetsChanged(float pXOffset, float pYOffset,
                                 float pXOffsetStep, float pYOffsetStep,
                                 int pXPixelOffset, int pYPixelOffset);
}
