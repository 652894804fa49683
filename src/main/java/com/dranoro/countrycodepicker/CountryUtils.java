/*
 * Holds a fixed table of countries, built once when the class loads, and answers lookups against
 * it. Each row pairs a lower-case ISO code with its dialling code, English name and flag drawable.
 * getByNameCodeFromAllCountries scans the table in order for an ISO match, and
 * getFlagDrawableResId reads the drawable back from a Country. All access is through static
 * members.
 */
package com.dranoro.countrycodepicker;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * The countries the picker knows, each with a flag drawable, and lookups over them.
 */
public final class CountryUtils {

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException. Rows are in ISO-code order and each ISO code appears once, so
     * a lookup by ISO has one answer. Dialling codes repeat, since Canada and the United States
     * both use "1", so a phone code alone cannot pick a row.
     */
    private static final List<Country> ALL_COUNTRIES = Arrays.asList(
            new Country("ae", "971", "United Arab Emirates", R.drawable.flag_ae),
            new Country("ar", "54", "Argentina", R.drawable.flag_ar),
            new Country("at", "43", "Austria", R.drawable.flag_at),
            new Country("au", "61", "Australia", R.drawable.flag_au),
            new Country("az", "994", "Azerbaijan", R.drawable.flag_az),
            new Country("be", "32", "Belgium", R.drawable.flag_be),
            new Country("bg", "359", "Bulgaria", R.drawable.flag_bg),
            new Country("br", "55", "Brazil", R.drawable.flag_br),
            new Country("ca", "1", "Canada", R.drawable.flag_ca),
            new Country("ch", "41", "Switzerland", R.drawable.flag_ch),
            new Country("cn", "86", "China", R.drawable.flag_cn),
            new Country("co", "57", "Colombia", R.drawable.flag_co),
            new Country("cy", "357", "Cyprus", R.drawable.flag_cy),
            new Country("de", "49", "Germany", R.drawable.flag_de),
            new Country("dk", "45", "Denmark", R.drawable.flag_dk),
            new Country("eg", "20", "Egypt", R.drawable.flag_eg),
            new Country("es", "34", "Spain", R.drawable.flag_es),
            new Country("fi", "358", "Finland", R.drawable.flag_fi),
            new Country("fr", "33", "France", R.drawable.flag_fr),
            new Country("gb", "44", "United Kingdom", R.drawable.flag_gb),
            new Country("gr", "30", "Greece", R.drawable.flag_gr),
            new Country("ie", "353", "Ireland", R.drawable.flag_ie),
            new Country("in", "91", "India", R.drawable.flag_in),
            new Country("it", "39", "Italy", R.drawable.flag_it),
            new Country("jp", "81", "Japan", R.drawable.flag_jp),
            new Country("kr", "82", "South Korea", R.drawable.flag_kr),
            new Country("ma", "212", "Morocco", R.drawable.flag_ma),
            new Country("mx", "52", "Mexico", R.drawable.flag_mx),
            new Country("nl", "31", "Netherlands", R.drawable.flag_nl),
            new Country("no", "47", "Norway", R.drawable.flag_no),
            new Country("pl", "48", "Poland", R.drawable.flag_pl),
            new Country("pt", "351", "Portugal", R.drawable.flag_pt),
            new Country("ro", "40", "Romania", R.drawable.flag_ro),
            new Country("ru", "7", "Russia", R.drawable.flag_ru),
            new Country("sa", "966", "Saudi Arabia", R.drawable.flag_sa),
            new Country("se", "46", "Sweden", R.drawable.flag_se),
            new Country("tr", "90", "Turkey", R.drawable.flag_tr),
            new Country("ua", "380", "Ukraine", R.drawable.flag_ua),
            new Country("us", "1", "United States", R.drawable.flag_us));

    /**
     * Private so that nothing creates an instance.
     */
    private CountryUtils() {
    }

    /**
     * The country whose ISO code (e.g. "gb") is nameCode, in any letter case, or null when the
     * code is null or not one of the known countries.
     */
    public static Country getByNameCodeFromAllCountries(Context context, String nameCode) {
        // Linear scan over the 39 rows. The first match is also the only one, since ISO codes do
        // not repeat. equalsIgnoreCase is called on the table's code, so a null nameCode compares
        // false instead of throwing.
        for (Country country : ALL_COUNTRIES) {
            if (country.getIso().equalsIgnoreCase(nameCode)) {
                return country;
            }
        }
        return null;
    }

    /**
     * Reads the package-private flagResId field directly, so a null country throws
     * NullPointerException. For example, the row found for "GB" gives R.drawable.flag_gb.
     */
    public static int getFlagDrawableResId(Country country) {
        return country.flagResId;
    }
}
