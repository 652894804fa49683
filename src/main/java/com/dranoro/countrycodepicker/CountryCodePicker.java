package com.dranoro.countrycodepicker;

import android.graphics.Typeface;

/**
 * The display settings of a country list that CountryCodePickerAdapter reads. With the defaults,
 * rows show the name with its ISO code and the phone code, in the views' own typeface and colour.
 */
public class CountryCodePicker {

    private boolean hideNameCode;
    private boolean hidePhoneCode;
    private Typeface typeFace;
    private int dialogTextColor;
    private int defaultContentColor;

    public boolean isHideNameCode() {
        return hideNameCode;
    }

    public boolean isHidePhoneCode() {
        return hidePhoneCode;
    }

    public Typeface getTypeFace() {
        return typeFace;
    }

    public int getDialogTextColor() {
        return dialogTextColor;
    }

    public int getDefaultContentColor() {
        return defaultContentColor;
    }
}
