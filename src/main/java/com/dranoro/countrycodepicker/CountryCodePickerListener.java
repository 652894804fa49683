/*
 * Callbacks fired when a country row in the picker is clicked.
 */
package com.dranoro.countrycodepicker;

public interface CountryCodePickerListener {
    void onSelectPhone(Country country);
    void onLoginSelectPhone(Country country);
    void onSelectCountry(String fragmentNAme, Country country);
}
