/** Stand-in for Android-PickerView 3.x's WheelView (library not served): only its DividerType, which the pickers' builders take (the stand-in pickers use NumberPickers). */
package com.bigkoo.pickerview.lib;

public class WheelView {
    public enum DividerType {
        FILL, WRAP
    }
}
