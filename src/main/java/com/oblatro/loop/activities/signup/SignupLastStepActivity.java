/*
 * Collects a name, a gender choice and a birth date for a user handed over from an earlier signup
 * screen, validates them, and registers the user with the app's backend through UserController.
 * The backend response then drives a chain of async callbacks: an optional ConnectyCube account
 * signup and backend update, a Firebase instance-ID push token fetch, and a token save. Every
 * successful path ends in navigateHome, which persists the session, logs in to RevenueCat and
 * ConnectyCube, and opens HomeActivity. The activity-level awsUser, gender and myCalendar fields
 * hold the form state shared by the click listeners.
 */
package com.oblatro.loop.activities.signup;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.adjust.sdk.Adjust;
import com.connectycube.core.EntityCallback;
import com.connectycube.core.exception.ResponseException;
import com.connectycube.core.helper.StringifyArrayList;
import com.connectycube.users.ConnectycubeUsers;
import com.connectycube.users.model.ConnectycubeUser;
import com.github.kimkevin.cachepot.CachePot;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.oblatro.loop.R;
import com.oblatro.loop.activities.HomeActivity;
import com.oblatro.loop.databinding.ActivitySignupLastStepBinding;
import com.oblatro.loop.messenger.helpers.SnackbarHelperKt;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.SignUpOutput;
import com.oblatro.loop.models.User;
import com.oblatro.loop.models.UserNotificationToken;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.FullyTransparentStatusBar;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.LogInCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SignupLastStepActivity extends AppCompatActivity {

    private ActivitySignupLastStepBinding binding;
    /**
     * Starts at the current date, so the first picker opens on today. After that it holds the last
     * picked date, which both updateLabel and the next picker read.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Empty until one of the two gender tiles is tapped, and the Complete button refuses to
     * proceed while it is still empty; the tiles set it to "e" or "k".
     */
    private String gender = "";
    /**
     * The user object being completed here. It comes from the retained instance or from CachePot,
     * is filled by the form, and is sent to the backend.
     */
    private User awsUser = null;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_last_step);
        new FullyTransparentStatusBar(this, getWindow()).setFullTransparentStatus();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // A retained instance is checked first so a configuration change keeps the same user
        // without reading CachePot again; CachePot under the "SignupAwsUser" key is the fallback.
        awsUser = (User) getLastCustomNonConfigurationInstance();
        if (awsUser == null) {
            awsUser = (User) CachePot.getInstance().pop("SignupAwsUser");
        }
        // Without a user there is nothing to complete, so the screen closes before any listener is
        // attached or any binding field is touched.
        if (awsUser == null) {
            finish();
            return;
        }
        binding.editTextUsername.setText(awsUser.getName());

        // The two tiles act as a toggle: the chosen one goes to full opacity and the other is
        // dimmed to 0.3, so only the last tap is visible and stored in gender.
        binding.linearLayoutErkek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "e";
                binding.linearLayoutErkek.setAlpha(1.0f);
                binding.linearLayoutKadin.setAlpha(0.3f);
            }
        });

        binding.linearLayoutKadin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "k";
                binding.linearLayoutKadin.setAlpha(1.0f);
                binding.linearLayoutErkek.setAlpha(0.3f);
            }
        });

        // Writes the picked day into myCalendar before updateLabel formats it. Skipping these sets
        // would leave the text field showing the old date.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        // Opens the picker at the date already in myCalendar, so reopening it starts from the
        // previous choice.
        binding.editTextBirthDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(SignupLastStepActivity.this, AlertDialog.THEME_HOLO_DARK, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // Checks run in order name, gender, birth date, and the first failure shows its snackbar
        // and stops. Only when all pass is awsUser changed and a network call made.
        binding.buttonComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name = binding.editTextUsername.getText().toString();

                if (name.equals("")) {
                    SnackbarHelperKt.showSnackbar(SignupLastStepActivity.this,R.string.signup_name_validation_error_text, Snackbar.LENGTH_SHORT);
                    return;
                }

                if (gender.equals("")) {
                    SnackbarHelperKt.showSnackbar(SignupLastStepActivity.this,R.string.signup_gender_validation_error_text, Snackbar.LENGTH_SHORT);
                    return;
                }

                String birthDate = binding.editTextBirthDate.getText().toString();
                // The age is computed from the same text as birthDate. For the empty string the
                // parse fails inside getAge, which is why the empty check below is needed as well
                // as the age check.
                int age = getAge(binding.editTextBirthDate.getText().toString());

                // Users under 18, or with no date chosen, are blocked with the birth-date message.
                if (birthDate.equals("") || age < 18) {
                    SnackbarHelperKt.showSnackbar(SignupLastStepActivity.this,R.string.signup_birthdate_validation_error_text, Snackbar.LENGTH_SHORT);
                    return;
                }

                awsUser.setName(name);
                awsUser.setBirthDate(birthDate);
                awsUser.setGender(gender);

                // The loading overlay stays visible and the form dimmed until a result arrives.
                // Each failure branch below must undo both, or the screen stays locked.
                binding.linearLayoutLoading.setVisibility(View.VISIBLE);
                binding.constraintLayoutMain.setAlpha(0.3f);

                // The matching type follows the gender: "erkek" by default, "kiz" when gender is
                // "k".
                awsUser.setMatchingUserType("erkek");
                if (gender.equals("k")) {
                    awsUser.setMatchingUserType("kiz");
                }

                awsUser.setDeviceType("a");


                // A null result and an unsuccessful SignUpOutput are handled the same way: overlay
                // removed, form restored, generic error shown.
                UserController.getInstance(awsUser).signup(awsUser, new OnServicePostExecute() {
                    @Override
                    public void onPostExecute(Object obj) {
                        if (obj == null) {
                            binding.linearLayoutLoading.setVisibility(View.GONE);
                            binding.constraintLayoutMain.setAlpha(1f);
                            SnackbarHelperKt.showSnackbar(SignupLastStepActivity.this,R.string.general_error, Snackbar.LENGTH_SHORT);
                            return;
                        }

                        SignUpOutput output = (SignUpOutput) obj;

                        if (output == null || !output.isSuccess()) {
                            binding.linearLayoutLoading.setVisibility(View.GONE);
                            binding.constraintLayoutMain.setAlpha(1f);
                            SnackbarHelperKt.showSnackbar(SignupLastStepActivity.this,R.string.general_error, Snackbar.LENGTH_SHORT);
                            return;
                        }

                        // This local shadows the awsUser field. Everything from here on uses the
                        // user returned by the backend, while the field still holds the
                        // form-filled object.
                        final User awsUser = output.getUser();

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.METHOD, awsUser.getId());
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);

                        String userId = awsUser.getId();
                        String userPassword = "CONNECTYCUBE_PASSWORD_PLACEHOLDER";

                        // The backend user id serves as both the ConnectyCube login and the
                        // constructor's first argument. The full name and avatar are copied from
                        // the backend user, and the account is tagged "loop".
                        final ConnectycubeUser connectycubeUser = new ConnectycubeUser(userId, userPassword);
                        connectycubeUser.setLogin(userId);
                        connectycubeUser.setPassword(userPassword);
                        connectycubeUser.setFullName(awsUser.getName());

                        StringifyArrayList<String> tags = new StringifyArrayList<>();
                        tags.add("loop");
                        connectycubeUser.setTags(tags);

                        connectycubeUser.setAvatar(awsUser.getProfileAvatarUrl());

                        // When the backend already reports a ConnectyCube id above zero, no new
                        // ConnectyCube account is created and no push token is fetched; the flow
                        // goes straight to navigateHome.
                        if (awsUser != null && awsUser.getId() != null && !awsUser.getId().equals("") &&
                                awsUser.getConnectyCubeId() > 0) {
                            navigateHome(awsUser, connectycubeUser);
                            return;
                        }

                        // Creates the ConnectyCube account. On success, its id is saved to the
                        // backend before the push token step runs.
                        ConnectycubeUsers.signUp(connectycubeUser).performAsync(new EntityCallback<ConnectycubeUser>() {
                            @Override
                            public void onSuccess(final ConnectycubeUser newConnectycubeUser, Bundle params) {

                                // Stores the new ConnectyCube id on the backend user so updateUser
                                // persists it, and so navigateHome can later copy it back onto
                                // connectycubeUser.
                                awsUser.setConnectyCubeId(newConnectycubeUser.getId());

                                // A failed backend update stops the flow here with the generic
                                // error. No push token is fetched and the user stays on this
                                // screen.
                                UserController.getInstance(awsUser).updateUser(awsUser, new OnServicePostExecute() {
                                    @Override
                                    public void onPostExecute(Object obj) {
                                        KayitGeneralOutput output = (KayitGeneralOutput) obj;
                                        if (output == null || !output.isSuccess()) {
                                            binding.linearLayoutLoading.setVisibility(View.GONE);
                                            binding.constraintLayoutMain.setAlpha(1f);
                                            SnackbarHelperKt.showSnackbar(SignupLastStepActivity.this,R.string.general_error, Snackbar.LENGTH_SHORT);
                                            return;
                                        }


                                        // Fetches the Firebase instance-ID token. If this fails,
                                        // the user is still sent home, only without a registered
                                        // push token.
                                        FirebaseInstanceId.getInstance().getInstanceId()
                                                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                                                    @Override
                                                    public void onComplete(Task<InstanceIdResult> task) {

                                                        if (!task.isSuccessful()) {
                                                            navigateHome(awsUser, connectycubeUser);
                                                            return;
                                                        }

                                                        // Get new Instance ID token
                                                        String newToken = task.getResult().getToken();
                                                        // The same token is passed to Adjust and then saved
                                                        // to the backend for this user id.
                                                        Adjust.setPushToken(newToken, getApplicationContext());

                                                        UserNotificationToken userNotificationToken = new UserNotificationToken();
                                                        userNotificationToken.setUserId(awsUser.getId());
                                                        userNotificationToken.setNotificationToken(newToken);

                                                        UserController.getInstance(awsUser).saveUserNotificationToken(userNotificationToken, new OnServicePostExecute() {
                                                            @Override
                                                            public void onPostExecute(Object obj) {
                                                                if (obj != null && ((KayitGeneralOutput) obj).isSuccess()) {
                                                                    // The token is cached locally only after the backend
                                                                    // confirms the save, so a failed save leaves no
                                                                    // stale local copy.
                                                                    SharedPrefsHelper.getInstance(getApplicationContext()).saveUserNotificationToken(newToken);
                                                                }
                                                                // Navigation happens whatever the save result, so a
                                                                // token failure never blocks entering the app.
                                                                navigateHome(awsUser, connectycubeUser);
                                                            }
                                                        });
                                                    }
                                                });
                                    }
                                });
                            }

                            // When ConnectyCube signup fails, the backend update is skipped but
                            // the push token steps still run the same way as in the success
                            // branch. navigateHome then uses whatever ConnectyCube id the backend
                            // user already carried.
                            @Override
                            public void onError(ResponseException e) {
                                FirebaseInstanceId.getInstance().getInstanceId()
                                        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                                            @Override
                                            public void onComplete(Task<InstanceIdResult> task) {

                                                if (!task.isSuccessful()) {
                                                    navigateHome(awsUser, connectycubeUser);
                                                    return;
                                                }

                                                // Get new Instance ID token
                                                String newToken = task.getResult().getToken();
                                                Adjust.setPushToken(newToken, getApplicationContext());

                                                UserNotificationToken userNotificationToken = new UserNotificationToken();
                                                userNotificationToken.setUserId(awsUser.getId());
                                                userNotificationToken.setNotificationToken(newToken);

                                                UserController.getInstance(awsUser).saveUserNotificationToken(userNotificationToken, new OnServicePostExecute() {
                                                    @Override
                                                    public void onPostExecute(Object obj) {
                                                        if (obj != null && ((KayitGeneralOutput) obj).isSuccess()) {
                                                            SharedPrefsHelper.getInstance(getApplicationContext()).saveUserNotificationToken(newToken);
                                                        }
                                                        navigateHome(awsUser, connectycubeUser);
                                                    }
                                                });
                                            }
                                        });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Hands awsUser to the recreated activity after a configuration change. onCreate reads it back
     * through getLastCustomNonConfigurationInstance.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return awsUser;
    }

    /**
     * Persists the session locally, then starts both the RevenueCat login and the ConnectyCube
     * sign-in. Only the ConnectyCube callback moves the screen on.
     */
    private void navigateHome(final User awsUser, final ConnectycubeUser connectycubeUser) {
        // Uses the activity field, not the parameter, so Crashlytics gets the id of the
        // form-filled user rather than the one returned by the backend.
        FirebaseCrashlytics.getInstance().setUserId(this.awsUser.getId());
        // Copies the ConnectyCube id from the backend user onto connectycubeUser before it is
        // saved and used for sign-in.
        connectycubeUser.setId(awsUser.getConnectyCubeId());
        SharedPrefsHelper.getInstance(getApplicationContext()).saveAwsUser(awsUser);
        SharedPrefsHelper.getInstance(getApplicationContext()).saveConnectyCubeUser(connectycubeUser);
        // Login state is saved before either remote login finishes, so the stored session does not
        // depend on their outcome.
        SharedPrefsHelper.getInstance(getApplicationContext()).saveIsLogin(true);

        // Both RevenueCat callbacks are empty. Its result never affects navigation and runs
        // alongside the ConnectyCube sign-in.
        Purchases.getSharedInstance().logIn(awsUser.getId(), new LogInCallback() {
            @Override
            public void onReceived(CustomerInfo customerInfo, boolean created) {
            }

            @Override
            public void onError(PurchasesError error) {
            }
        });


        // Success and error run identical code: clear the overlay, open HomeActivity, finish this
        // activity and play the slide animation.
        ConnectycubeUsers.signIn(connectycubeUser).performAsync(new EntityCallback<ConnectycubeUser>() {
            @Override
            public void onSuccess(ConnectycubeUser connectycubeUser, Bundle args) {
                binding.linearLayoutLoading.setVisibility(View.GONE);
                binding.constraintLayoutMain.setAlpha(1f);

                Intent intent = new Intent(SignupLastStepActivity.this, HomeActivity.class);
                startActivity(intent);

                finish();
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }

            @Override
            public void onError(ResponseException errors) {

                binding.linearLayoutLoading.setVisibility(View.GONE);
                binding.constraintLayoutMain.setAlpha(1f);

                Intent intent = new Intent(SignupLastStepActivity.this, HomeActivity.class);
                startActivity(intent);

                finish();
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

    }

    /**
     * Writes the picked date as dd/MM/yyyy. getAge parses that same pattern, so changing one
     * without the other would break the age check.
     */
    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        binding.editTextBirthDate.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Returns whole years from dob, a dd/MM/yyyy string, to today. It subtracts one when this
     * year's birthday is still ahead. Example: dob "15/08/2000" checked on 10 August 2024 gives
     * 2024 - 2000 = 24, then the months are equal and 15 > 10, so the result is 23.
     */
    public static int getAge(String dob) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        int year = 0;
        int month = 0;
        int day = 0;

        try {
            // Date.getYear counts years from 1900 and getMonth is zero-based, hence the +1900 and
            // +1 below, putting both on the same scale as currentYear and currentMonth.
            Date date = sdf.parse(dob);
            day = date.getDate();
            month = date.getMonth();
            year = date.getYear();
            year = year + 1900;
            month = month + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        int currentDay = now.get(Calendar.DATE);

        // Comparing the month first and the day only on a month tie decides whether the birthday
        // has passed this year.
        int age = currentYear - year;
        if (month > currentMonth) {
            age--;
        } else if (month == currentMonth) {
            if (day > currentDay) {
                age--;
            }
        }
        return age;
    }
}
