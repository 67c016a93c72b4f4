/*
 * Carries a city name string in a public field set at construction.
 */
package com.ixvato.ixvato.bean.eventbus;

public class LocalCityStrEvent {

    public String cityName;

    public LocalCityStrEvent(String cityName) {
        this.cityName = cityName;
    }
}
