/*
 * Collects the user's birth date for a signup step. Tapping the date field opens a
 * DatePickerDialog seeded from myCalendar, and the picked day is written back into myCalendar and
 * shown as dd/MM/yyyy text. Continue re-parses that text with getAge. The date is stored on the
 * host SignupActivity's userLocal only when it is non-empty and gives an age of at least 18, after
 * which the host is told to advance through SignupFragmentListener.
 */
package com.oblatro.loop.fragments.signup;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.oblatro.loop.R;
import com.oblatro.loop.activities.signup.SignupActivity;
import com.oblatro.loop.databinding.FragmentSignupBirthDateBinding;
import com.oblatro.loop.listeners.SignupFragmentListener;
import com.oblatro.loop.messenger.helpers.SnackbarHelperKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SignupBirthDateFragment extends Fragment {


    private FragmentSignupBirthDateBinding binding;
    /**
     * Starts at the current time, so the first dialog opens on today; after a pick it holds that
     * date, so reopening the dialog shows it again.
     */
    final Calendar myCalendar = Calendar.getInstance();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root; initViews
        // must run after this assignment since every listener reads binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_birth_date, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initViews() {

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear arrives 0-based, the same base Calendar.MONTH uses, so it is stored
                // unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        binding.editTextBirthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DatePickerDialog(getContext(), DatePickerDialog.THEME_HOLO_DARK, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        binding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String birthDate = binding.editTextBirthDate.getText().toString();
                final int age = getAge(binding.editTextBirthDate.getText().toString());
                // The empty check is separate from the age test because empty text fails to parse,
                // which leaves getAge's birth fields at 0 and yields a large age that would pass
                // the 18 check. On success the raw dd/MM/yyyy text, not a Date, is what gets
                // stored.
                if(birthDate.equals("") || age < 18) {
                    SnackbarHelperKt.showSnackbar(getActivity(), R.string.signup_birthdate_validation_error_text, Snackbar.LENGTH_SHORT);
                    return;
                } else {

                    ((SignupActivity) getActivity()).userLocal.setBirthDate(birthDate);
                    getMainListener().onButtonClicked();
                }
            }
        });

    }


    private void updateLabel() {
        // Same pattern getAge parses, so the label text can be read back into an age.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        binding.editTextBirthDate.setText(sdf.format(myCalendar.getTime()));
    }


    /**
     * Age in whole years from a dd/MM/yyyy string, measured against the device's current date.
     */
    public static int getAge(String dateString) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        int age = 0;
        int yearSub = 0;
        int monthSub = 0;
        int daySub = 0;

        try {
            // Date's getters count years from 1900 and months from 0, hence the +1900 and +1
            // below.
            Date date = sdf.parse(dateString);
            int year = date.getYear() + 1900;
            yearSub = year;
            monthSub = date.getMonth() + 1;
            daySub = date.getDate();

        }
        catch (ParseException e) {
            // On failure the birth fields stay 0 and the calculation below still runs on them.
            e.printStackTrace();
        }

        Calendar today = Calendar.getInstance();
        int yearNow = today.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based as well, so +1 puts both months on the 1 to 12 scale.
        int monthNow = today.get(Calendar.MONTH)+1;
        int dayNow = today.get(Calendar.DATE);
        // Example: birth month 6, day 15, with today in month 3 meets the month test below, so a
        // year difference of 20 becomes 19; with today at month 6, day 15 neither test holds and
        // the age stays 20.
        age = yearNow - yearSub;
        // Birthday not reached yet this year
        if ((monthSub > monthNow) || (monthSub == monthNow && daySub > dayNow)) {
            age = age - 1;
        }

        return age;
    }

    /**
     * Casts the host activity; a host that does not implement SignupFragmentListener throws
     * ClassCastException here.
     */
    private SignupFragmentListener getMainListener() {

        return (SignupFragmentListener) getActivity();
    }

}
