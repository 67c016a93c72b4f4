/*
 * Wraps an AMapLocation in a public field, and toString delegates to the location's own toString.
 */
package com.ixvato.ixvato.bean.eventbus;

import com.amap.api.location.AMapLocation;

public class LocalCityEvent {

    public AMapLocation aMapLocation;

    public LocalCityEvent(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }

    @Override
    public String toString(){
        // String concatenation prints a null location as 'null' rather than throwing.
        return "LocalCityEvent{aMapLocation=" + aMapLocation + "}";
    }
}
