/*
 * Drives the language and country step of signup. A collapsed bar shows the current choice;
 * tapping it highlights the chosen row and toggles a scrollable list of seven rows. Tapping a row
 * looks up a Country by two-letter code, updates the bar's label and flag, and slides the list
 * away. Continue copies that Country's name and ISO code onto the host SignupActivity's userLocal
 * and asks the host to advance. The click handlers and the two animation methods share
 * selectedIndex, selectedCountry, isShownLanguageList and rope, and the animation methods swap the
 * bar and the list using 400 ms YoYo slides.
 */
package com.oblatro.loop.fragments.signup;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.snackbar.Snackbar;
import com.oblatro.loop.R;
import com.oblatro.loop.activities.signup.SignupActivity;
import com.oblatro.loop.databinding.FragmentSignupLanguageBinding;
import com.oblatro.loop.listeners.SignupFragmentListener;
import com.oblatro.loop.messenger.helpers.SnackbarHelperKt;
import com.dranoro.countrycodepicker.Country;
import com.dranoro.countrycodepicker.CountryUtils;

public class SignupLanguageFragment extends Fragment {


    private FragmentSignupLanguageBinding binding;
    /**
     * Row index from 0 to 6 in the order English, Turkey, Italy, France, Germany, Portugal, Spain;
     * the default 1 matches the "tr" country set in initViews.
     */
    private int selectedIndex = 1;
    /**
     * Null until initViews runs; each row click replaces it, and Continue refuses to proceed while
     * it is null.
     */
    private Country selectedCountry = null;
    /**
     * Becomes true only when the list's slide-in starts and false only when its slide-out ends, so
     * during the first 400 ms of showing it still reads false.
     */
    private boolean isShownLanguageList = false;
    /**
     * Handle to the most recent first-stage animation from showLanguageList or hideLanguageList,
     * kept so the next tap on the bar can stop it.
     */
    private YoYo.YoYoString rope;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the root; initViews reads
        // binding, so it must come after this line.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_language, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initViews() {

        // Seeds a default so Continue works without the list ever being opened; it has to agree
        // with the initial selectedIndex of 1.
        selectedCountry = CountryUtils.getByNameCodeFromAllCountries(getActivity(), "tr");

        binding.constraintLayoutSelectedLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every row's marker is reset to white first, so that only the one picked below
                // ends up yellow_new, whatever was highlighted before.
                binding.imageViewSelectableEnglish.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
                binding.imageViewSelectableTurkey.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
                binding.imageViewSelectableItaly.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
                binding.imageViewSelectableFrance.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
                binding.imageViewSelectableGermany.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
                binding.imageViewSelectablePortugal.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
                binding.imageViewSelectableSpain.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));

                // Each index from 0 to 6 recolors its own marker; any other value leaves all
                // markers white.
                if (selectedIndex == 0)
                    binding.imageViewSelectableEnglish.setColorFilter(ContextCompat.getColor(getContext(), R.color.yellow_new));

                else if (selectedIndex == 1)
                    binding.imageViewSelectableTurkey.setColorFilter(ContextCompat.getColor(getContext(), R.color.yellow_new));

                else if (selectedIndex == 2)
                    binding.imageViewSelectableItaly.setColorFilter(ContextCompat.getColor(getContext(), R.color.yellow_new));

                else if (selectedIndex == 3)
                    binding.imageViewSelectableFrance.setColorFilter(ContextCompat.getColor(getContext(), R.color.yellow_new));

                else if (selectedIndex == 4)
                    binding.imageViewSelectableGermany.setColorFilter(ContextCompat.getColor(getContext(), R.color.yellow_new));

                else if (selectedIndex == 5)
                    binding.imageViewSelectablePortugal.setColorFilter(ContextCompat.getColor(getContext(), R.color.yellow_new));

                else if (selectedIndex == 6)
                    binding.imageViewSelectableSpain.setColorFilter(ContextCompat.getColor(getContext(), R.color.yellow_new));

                // Stops the previous first-stage animation, with reset, before a new one is
                // started on the same views.
                if (rope != null)
                    rope.stop(true);

                // The flag picks the direction, and it changes only inside animation callbacks, so
                // a tap while an animation is still running can choose the same direction again.
                if (isShownLanguageList)
                    hideLanguageList();
                else
                    showLanguageList();
            }
        });

        // Each row handler follows the same order: index, country lookup by two-letter code, label
        // text, flag drawable for that country, then hiding the list. A new row needs a new index
        // here, a matching branch in the marker code above and its own marker view.
        binding.constraintLayoutEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedIndex = 0;
                selectedCountry = CountryUtils.getByNameCodeFromAllCountries(getActivity(), "gb");
                binding.textViewSelectedLanguage.setText(R.string.language_ingilizce);
                binding.imageViewFlag.setImageResource(CountryUtils.getFlagDrawableResId(selectedCountry));
                // The list is hidden directly rather than toggled, so isShownLanguageList is not
                // consulted here.
                hideLanguageList();
            }
        });

        binding.constraintLayoutTurkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedIndex = 1;
                selectedCountry = CountryUtils.getByNameCodeFromAllCountries(getActivity(), "tr");
                binding.textViewSelectedLanguage.setText(R.string.language_turkce);
                binding.imageViewFlag.setImageResource(CountryUtils.getFlagDrawableResId(selectedCountry));
                hideLanguageList();
            }
        });

        binding.constraintLayoutItaly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedIndex = 2;
                selectedCountry = CountryUtils.getByNameCodeFromAllCountries(getActivity(), "it");
                binding.textViewSelectedLanguage.setText(R.string.language_italyanca);
                binding.imageViewFlag.setImageResource(CountryUtils.getFlagDrawableResId(selectedCountry));
                hideLanguageList();
            }
        });

        binding.constraintLayoutFrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedIndex = 3;
                selectedCountry = CountryUtils.getByNameCodeFromAllCountries(getActivity(), "fr");
                binding.textViewSelectedLanguage.setText(R.string.language_fransizca);
                binding.imageViewFlag.setImageResource(CountryUtils.getFlagDrawableResId(selectedCountry));
                hideLanguageList();
            }
        });

        binding.constraintLayoutGermany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedIndex = 4;
                selectedCountry = CountryUtils.getByNameCodeFromAllCountries(getActivity(), "de");
                binding.textViewSelectedLanguage.setText(R.string.language_almanca);
                binding.imageViewFlag.setImageResource(CountryUtils.getFlagDrawableResId(selectedCountry));
                hideLanguageList();
            }
        });

        binding.constraintLayoutPortugal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedIndex = 5;
                selectedCountry = CountryUtils.getByNameCodeFromAllCountries(getActivity(), "pt");
                binding.textViewSelectedLanguage.setText(R.string.language_portekizce);
                binding.imageViewFlag.setImageResource(CountryUtils.getFlagDrawableResId(selectedCountry));
                hideLanguageList();
            }
        });

        binding.constraintLayoutSpain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedIndex = 6;
                selectedCountry = CountryUtils.getByNameCodeFromAllCountries(getActivity(), "es");
                binding.textViewSelectedLanguage.setText(R.string.language_ispanyoloca);
                binding.imageViewFlag.setImageResource(CountryUtils.getFlagDrawableResId(selectedCountry));
                hideLanguageList();
            }
        });

        binding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null country blocks progress with a snackbar; otherwise the name and ISO code
                // from the same Country are stored on userLocal before onButtonClicked hands
                // control back to the host.
                if(selectedCountry == null) {

                    SnackbarHelperKt.showSnackbar(getActivity(), R.string.signup_location_validation_error_text, Snackbar.LENGTH_SHORT);
                    return;
                }

                ((SignupActivity) getActivity()).userLocal.setCountry(selectedCountry.getName());
                ((SignupActivity) getActivity()).userLocal.setCountryCode(selectedCountry.getIso());
                getMainListener().onButtonClicked();
            }
        });

    }

    /**
     * Runs two chained stages: the bar slides up out of view, and only when that ends is it
     * removed from layout and the list slid down into place, so the two never animate at the same
     * time.
     */
    private void showLanguageList() {

        rope = YoYo.with(Techniques.SlideOutUp)
                .duration(400)
                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // GONE rather than INVISIBLE, so the bar stops taking layout space while
                        // the list is shown.
                        binding.constraintLayoutLanguage.setVisibility(View.GONE);
                        // This second stage is not assigned to rope, so a later rope.stop only
                        // reaches the bar's slide-out.
                        YoYo.with(Techniques.SlideInDown)
                                .duration(400)
                                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                                .interpolate(new AccelerateDecelerateInterpolator())
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        // The list is made visible at the start of its own
                                        // slide-in and the flag is set there, so the bar's next
                                        // tap hides it.
                                        binding.scrollViewLanguage.setVisibility(View.VISIBLE);
                                        isShownLanguageList = true;
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).playOn(binding.scrollViewLanguage);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).playOn(binding.constraintLayoutLanguage);
    }

    /**
     * Unlike showLanguageList, the two animations here start together: the list slides up and out
     * while the bar slides back down, both over 400 ms.
     */
    private void hideLanguageList() {

        rope = YoYo.with(Techniques.SlideOutUp)
                .duration(400)
                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // INVISIBLE keeps the list's layout space, unlike the GONE used for the
                        // bar; the flag clears only once the slide-out has finished.
                        binding.scrollViewLanguage.setVisibility(View.INVISIBLE);
                        isShownLanguageList = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).playOn(binding.scrollViewLanguage);

        // Not stored in rope; the bar becomes visible as soon as its slide-in begins, overlapping
        // the list's slide-out.
        YoYo.with(Techniques.SlideInDown)
                .duration(400)
                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        binding.constraintLayoutLanguage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).playOn(binding.constraintLayoutLanguage);
    }

    /**
     * Throws ClassCastException if the host activity does not implement SignupFragmentListener.
     */
    private SignupFragmentListener getMainListener() {

        return (SignupFragmentListener) getActivity();
    }

}
