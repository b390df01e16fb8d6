/*
 * Plain holder for a chosen location's three region codes: province, city, and district or county.
 * Values are stored exactly as passed, with no check or normalization, and each can be replaced
 * later through its own setter.
 */
package com.k12n.global;

/**
 *  用于保存区/县的区域码
 */

public class SaveLocation {

    private String saveProvince;//保存的省码
    private String saveCity;//保存的市码
    private String saveDistrict;//保存的区/县

    /**
     * Takes the codes in province, city, district order; swapping arguments silently stores them
     * in the wrong fields.
     */
    public SaveLocation(String saveProvince, String saveCity, String saveDistrict) {
        this.saveProvince = saveProvince;
        this.saveCity = saveCity;
        this.saveDistrict = saveDistrict;
    }

    public String getSaveCity() {
        return saveCity;
    }

    public String getSaveDistrict() {
        return saveDistrict;
    }

    public String getSaveProvince() {
        return saveProvince;
    }

    public void setSaveCity(String saveCity) {
        this.saveCity = saveCity;
    }

    public void setSaveDistrict(String saveDistrict) {
        this.saveDistrict = saveDistrict;
    }

    public void setSaveProvince(String saveProvince) {
        this.saveProvince = saveProvince;
    }
}
