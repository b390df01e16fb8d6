/*
 * Gson target that reads a city name from the City key.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 城市
 */
public class City {
    @SerializedName("City")
    public String city;
}
