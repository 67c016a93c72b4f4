package com.quanolin.vtble;

/**
 * Stand-in for the quanolin vtble SDK's scale settings (SDK class absent from the repo): remembers
 * that the last scale's vendor has no body-composition algorithm.
 */
public class ScaleSettings {
    private static final ScaleSettings INSTANCE = new ScaleSettings();
    private boolean unsupportedVendor;

    public static ScaleSettings getInstance() {
        return INSTANCE;
    }

    public void setUnsupportedVendor(boolean unsupportedVendor) {
        this.unsupportedVendor = unsupportedVendor;
    }
}
