/*
 * Holds the design size in dp and the fitWidth flag that ScaledResources reads. Zero is rejected
 * because the size is used as a divisor.
 */
package com.ixvato.ixvato.widget.density;

public class DesignSizeConfig {
    public final float designSizeInDp;
    public final boolean fitWidth;

    public DesignSizeConfig(float sizeInDp, boolean fitWidth) {
        if (sizeInDp == 0) {
            throw new IllegalArgumentException("designSizeInDp==0");
        }
        this.designSizeInDp = sizeInDp;
        this.fitWidth = fitWidth;
    }
}
