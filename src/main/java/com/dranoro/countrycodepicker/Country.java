package com.dranoro.countrycodepicker;

/**
 * One country of the picker: its English name, lower-case ISO 3166 alpha-2 code, international
 * dialling code without the "+", and its flag drawable.
 */
public class Country {

    private final String iso;
    private final String phoneCode;
    private final String name;
    final int flagResId;

    Country(String iso, String phoneCode, String name, int flagResId) {
        this.iso = iso;
        this.phoneCode = phoneCode;
        this.name = name;
        this.flagResId = flagResId;
    }

    public String getIso() {
        return iso;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getName() {
        return name;
    }
}
