/*
 * Holds one city's name and its list of districts, filled in through setters; only the district
 * list can be read back.
 */
package com.valviria.booklibrarymvp.utils;

import java.util.List;

/**
 * 市(XmlParserHelper解析结果)
 */
public class CityModel {
	private String name;
	private List<DistrictModel> districtList;

	public void setName(String name) {
		this.name = name;
	}

	public List<DistrictModel> getDistrictList() {
		return districtList;
	}

	public void setDistrictList(List<DistrictModel> districtList) {
		this.districtList = districtList;
	}
}
