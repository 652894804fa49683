/*
 * Fills a RecyclerView with country rows for a country code picker and turns row clicks into
 * listener callbacks. Each bind reads the picker's settings (hide name code, hide phone code,
 * typeface, dialog text color) from the shared CountryCodePicker, so a change to them shows up on
 * the next bind. A null entry in the list is drawn as a divider row instead of a country. A click
 * picks one of three listener methods from the fragment name and the hide-phone-code flag.
 */
package com.dranoro.countrycodepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CountryCodePickerAdapter extends RecyclerView.Adapter<CountryCodePickerAdapter.ViewHolder> {

    /**
     * May hold null entries, which render as dividers; the constructor keeps the caller's list
     * reference, so getItemCount and clicks follow any later change made to that list.
     */
    private List<Country> countries;
    private CountryCodePickerListener mListener;
    private final CountryCodePicker mCountryCodePicker;
    /**
     * Compared against "LoginFragment" on click to choose the login callback.
     */
    private String fragmentName;
    public CountryCodePickerAdapter(Context context, List<Country> countries, CountryCodePicker countryCodePicker, CountryCodePickerListener mListener, String fragmentName) {
        mCountryCodePicker = countryCodePicker;
        this.countries = countries;
        this.mListener = mListener;
        this.fragmentName = fragmentName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.country_code_picker_item_country, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Country country = countries.get(position);
        // Divider row: only the divider is shown, any click listener left from a recycled country
        // row is cleared, and the method returns before any text or flag is set.
        if(country == null) {
            holder.itemView.setOnClickListener(null);
            holder.viewDivider.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.GONE);
            holder.tvCode.setVisibility(View.GONE);
            holder.llyFlagHolder.setVisibility(View.GONE);
            return;
        }

        // Every view is made visible again, since a recycled holder may come from a divider row or
        // from a row whose phone code was hidden.
        holder.viewDivider.setVisibility(View.GONE);
        holder.tvName.setVisibility(View.VISIBLE);
        holder.tvCode.setVisibility(View.VISIBLE);
        holder.llyFlagHolder.setVisibility(View.VISIBLE);
        Context context = holder.tvName.getContext();
        String countryName = country.getName();
        // The ISO code is shown upper-cased, so "de" becomes "DE".
        String countryCode = country.getIso().toUpperCase();
        // With hideNameCode on, only the name is shown; otherwise the name and the code are
        // formatted through the country_name_and_code string resource.
        final String countryNameCode = mCountryCodePicker.isHideNameCode()?
                countryName :
                context.getString(R.string.country_name_and_code, countryName, countryCode);

        holder.tvName.setText(countryNameCode);

        if(mCountryCodePicker.isHidePhoneCode()){
            holder.tvCode.setVisibility(View.GONE);
        } else {
            final String phoneCode = context.getString(R.string.phone_code, country.getPhoneCode());
            holder.tvCode.setText(phoneCode);
        }

        Typeface typeFace = mCountryCodePicker.getTypeFace();
        // A null typeface leaves the fonts untouched, which on a recycled row may still be a
        // typeface set by an earlier bind.
        if(typeFace != null) {
            holder.tvCode.setTypeface(typeFace);
            holder.tvName.setTypeface(typeFace);
        }

        final int flag = CountryUtils.getFlagDrawableResId(country);
        holder.imvFlag.setImageResource(flag);

        int dialogTextColor = mCountryCodePicker.getDialogTextColor();
        // The color is applied only when it differs from the default content color, so in the
        // default case the layout's own text colors stay.
        if(dialogTextColor != mCountryCodePicker.getDefaultContentColor()) {
            holder.tvCode.setTextColor(dialogTextColor);
            holder.tvName.setTextColor(dialogTextColor);
        }

        // The listener captures the bound position and looks the country up in the list again at
        // click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a click does nothing; "LoginFragment" gets
                // onLoginSelectPhone, elsewhere a hidden phone code means onSelectCountry with the
                // fragment name, otherwise onSelectPhone.
                if(mListener != null)
                    if (fragmentName.equals("LoginFragment"))
                        mListener.onLoginSelectPhone(countries.get(position));
                    else{
                        if(mCountryCodePicker.isHidePhoneCode()){
                            mListener.onSelectCountry(fragmentName,countries.get(position));
                        }else {
                            mListener.onSelectPhone(countries.get(position));
                        }
                    }


            }
        });
    }

    @Override
    public int getItemCount() {
        // Divider entries count as rows too.
        return countries.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout rlyMain;
        final TextView tvName;
        final TextView tvCode;
        final ImageView imvFlag;
        final LinearLayout llyFlagHolder;
        final View viewDivider;

        ViewHolder(View itemView) {
            super(itemView);

            // Child views are looked up once per inflated row and reused across every later bind
            // of that holder.
            rlyMain = itemView.findViewById(R.id.item_country_rly);
            tvName = itemView.findViewById(R.id.country_name_tv);
            tvCode = itemView.findViewById(R.id.code_tv);
            imvFlag = itemView.findViewById(R.id.flag_imv);
            llyFlagHolder = itemView.findViewById(R.id.flag_holder_lly);
            viewDivider =itemView.findViewById(R.id.preference_divider_view);
        }
    }
}
