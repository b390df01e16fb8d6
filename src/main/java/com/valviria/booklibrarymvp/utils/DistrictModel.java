/*
 * Holds one district's name and zip code, set through setters.
 */
package com.valviria.booklibrarymvp.utils;

/**
 * 区县及邮编(XmlParserHelper解析结果)
 */
public class DistrictModel {
	private String name;
	private String zipcode;

	public void setName(String name) {
		this.name = name;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
}
