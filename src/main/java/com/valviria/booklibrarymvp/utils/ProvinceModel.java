/*
 * Holds one province's name and its list of cities, set through setters; only the city list can be
 * read back.
 */
package com.valviria.booklibrarymvp.utils;

import java.util.List;

/**
 * 省(XmlParserHelper解析结果)
 */
public class ProvinceModel {
	private String name;
	private List<CityModel> cityList;

	public void setName(String name) {
		this.name = name;
	}

	public List<CityModel> getCityList() {
		return cityList;
	}

	public void setCityList(List<CityModel> cityList) {
		this.cityList = cityList;
	}
}
