/*
 * Carries one city string in a public field set by the constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

public class CitySelectEvent {
    public String city;

    public CitySelectEvent(String city) {
        this.city = city;
    }
}
