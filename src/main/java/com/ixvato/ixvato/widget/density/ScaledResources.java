/*
 * Wraps Resources so that each getDisplayMetrics call rewrites density to make the design size
 * span the screen. A positive designSizeInDp divides the screen width and a negative one divides
 * the height by its absolute value. Example: a screen 1080 px wide with a design size of 360 gives
 * density 3.0 and densityDpi 480.
 */
package com.ixvato.ixvato.widget.density;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScaledResources extends Resources {

    private final DesignSizeConfig designConfig;

    private int baseDensityDpi;

    private float baseDensity;
    private float baseScaledDensity;

    public ScaledResources(Resources origin, DesignSizeConfig config) {
        super(origin.getAssets(), origin.getDisplayMetrics(), origin.getConfiguration());
        designConfig = config;
    }

    private void computeScale(DisplayMetrics dm) {
        // Computed once and cached, with zero meaning not yet computed. It reads the metrics
        // before applyScale has changed them, because later calls return the same already-modified
        // object.
        if (baseDensity == 0) {
            float initialDensity = dm.density;
            float initialScaledDensity = dm.scaledDensity;
            float currentDesign = designConfig.designSizeInDp;
            baseDensity = currentDesign > 0
                    ? (float) dm.widthPixels / currentDesign
                    : (float) dm.heightPixels / -currentDesign;
            // Keeps the user's font-scale ratio. Example: density 2.75 and scaledDensity 3.3 with
            // a base of 3.0 give 3.6.
            baseScaledDensity = baseDensity * (initialScaledDensity / initialDensity);
            baseDensityDpi = (int) (baseDensity * DisplayMetrics.DENSITY_DEFAULT);
        }
    }

    private void applyScale(DisplayMetrics dm) {
        dm.density = baseDensity;
        dm.densityDpi = baseDensityDpi;
        // The scaled text density is replaced only when fitWidth is true; otherwise text keeps the
        // system scaledDensity while other sizes use the new density.
        if (designConfig.fitWidth) {
            dm.scaledDensity = baseScaledDensity;
        }
    }

    @Override
    public DisplayMetrics getDisplayMetrics() {
        DisplayMetrics dm = super.getDisplayMetrics();
        computeScale(dm);
        applyScale(dm);
        return dm;
    }
}
