/*
 * Signs a person in or up with Google or Facebook and sends their provider identity to the app
 * server. onCreate builds the Google client and registers a Facebook callback. The Google result
 * returns through onActivityResult and handleSignInResult; the Facebook result returns through the
 * callback manager and a Graph "me" request. Both paths end in nextStep, which posts a User to
 * UserController.login. A successful login registers the push token and enters HomeActivity
 * through navigateHomeForExistingUser; any other result hands the built user to
 * SignupLastStepActivity. The screen also shows the agreement text with two clickable link spans.
 */
package com.oblatro.loop.activities.signup;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.adjust.sdk.Adjust;
import com.connectycube.core.EntityCallback;
import com.connectycube.core.exception.ResponseException;
import com.connectycube.core.helper.StringifyArrayList;
import com.connectycube.users.ConnectycubeUsers;
import com.connectycube.users.model.ConnectycubeUser;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.github.kimkevin.cachepot.CachePot;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.oblatro.loop.R;
import com.oblatro.loop.activities.HomeActivity;
import com.oblatro.loop.databinding.ActivitySignupStartBinding;
import com.oblatro.loop.models.KayitGeneralOutput;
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

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupStartActivity extends AppCompatActivity {

    /**
     * Request code for the Google sign-in intent. onActivityResult sends only this code to
     * handleSignInResult and forwards every other code to callbackManager.
     */
    private static final int RC_SIGN_IN = 430;
    private ActivitySignupStartBinding signupStartActivityBinding;
    private GoogleSignInClient googleSignInClient;
    /**
     * Facebook delivers its login result only through this manager, so it must be fed from
     * onActivityResult or the registered FacebookCallback never runs.
     */
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The binding is created first because every later step in onCreate reaches views through
        // it.
        signupStartActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_signup_start);

        new FullyTransparentStatusBar(this, getWindow()).setFullTransparentStatus();

        callbackManager = CallbackManager.Factory.create();

        String serverClientId = getString(R.string.server_client_id);

        // Asks for email, profile, a server auth code and an ID token for the same server client
        // ID. Of these, handleSignInResult passes on the ID token as the login provider token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(serverClientId)
                .requestProfile()
                .requestIdToken(getString(R.string.server_client_id))
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);

        String aggreementText = getString(R.string.signup_aggreement_subtext);

        SpannableString spannableAggreement = new SpannableString(aggreementText);

        int currentapiVersion = Build.VERSION.SDK_INT;

        String language = null;

        // Configuration.getLocales only exists from API 24 (N), so older devices read the legacy
        // locale field instead. Either branch yields a three-letter ISO 639-2 code such as "eng".
        if (currentapiVersion >= Build.VERSION_CODES.N) {
            language = getResources().getConfiguration().getLocales().get(0).getISO3Language();
        } else {
            language = getResources().getConfiguration().locale.getISO3Language();
        }

        // Link positions inside the agreement text differ per language
        int privacyStartIndex = 14;
        // These are character offsets into the localized agreement string; setSpan treats the
        // start as inclusive and the end as exclusive. Languages other than "eng" keep these
        // defaults, while "eng" switches to 27–45 for privacy and 50–66 for the EULA, so the
        // privacy link covers 18 characters. If the string resources are reworded, these offsets
        // must move with them and stay within the string's length.
        int privacyLastIndex = 35;
        int eulaStartIndex = 40;
        int eulaLastIndex = 59;

        if (language.equals("eng")) {

            privacyStartIndex = 27;
            privacyLastIndex = 45;
            eulaStartIndex = 50;
            eulaLastIndex = 66;

        }

        // Each span opens its page with an ACTION_VIEW intent, which is normally handled by a
        // browser.
        ClickableSpan cspan_privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/privacy.html")));
            }
        };

        ClickableSpan cspan_eula = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/eula.html")));
            }
        };

        spannableAggreement.setSpan(cspan_privacyPolicy, privacyStartIndex, privacyLastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableAggreement.setSpan(cspan_eula, eulaStartIndex, eulaLastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        signupStartActivityBinding.textViewAggreement.setText(spannableAggreement);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would not respond.
        signupStartActivityBinding.textViewAggreement.setMovementMethod(LinkMovementMethod.getInstance());

        signupStartActivityBinding.constraintLayoutLoginGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent signInIntent = googleSignInClient.getSignInIntent();
                // The chosen account comes back in onActivityResult under RC_SIGN_IN.
                startActivityForResult(signInIntent, RC_SIGN_IN);


            }
        });

        signupStartActivityBinding.constraintLayoutLoginFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logging out clears any current Facebook access token before a new login asks for
                // the public_profile and email permissions.
                LoginManager.getInstance().logOut();

                LoginManager.getInstance().logInWithReadPermissions(SignupStartActivity.this, Arrays.asList("public_profile","email"));
            }
        });

        // This callback fires only after callbackManager receives the activity result. Cancel and
        // error do nothing, so the screen simply stays as it is.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        // The fields requested are set further down as parameters. The callback
                        // reads its data from response rather than from the object argument.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(
                                            JSONObject object,
                                            GraphResponse response) {
                                        try {

                                            // A null body becomes an empty object, so every field
                                            // falls back to a default. For example, a person who
                                            // declined the email permission ends up with email "".
                                            JSONObject json = response.getJSONObject() != null ? response.getJSONObject() : new JSONObject();
                                            String email = json.has("email") ? json.getString("email") : "";
                                            String firstName = json.optString("first_name", "");
                                            String lastName = json.optString("last_name", "");

                                            String profileURL = "";
                                            // Starts from the access token's user ID and switches
                                            // to the Profile ID when a current profile is loaded.
                                            String userId = loginResult.getAccessToken().getUserId();

                                            Profile profile = Profile.getCurrentProfile();

                                            if (profile != null) {

                                                userId = profile.getId();

                                                // Strip the access token from the picture URL
                                                String pictureUrl = profile.getProfilePictureUri(500, 500).toString();
                                                // Cuts the URL at "&access_token":
                                                // "...?height=500&access_token=x" becomes
                                                // "...?height=500". A URL without that marker is
                                                // kept whole.
                                                int tokenIndex = pictureUrl.indexOf("&access_token");
                                                profileURL = tokenIndex >= 0 ? pictureUrl.substring(0, tokenIndex) : pictureUrl;
                                            }

                                            // trim drops the joining space when a name part is
                                            // empty. First "Ann" with an empty last name gives
                                            // "Ann", and two empty parts give "".
                                            String name = (firstName + " " + lastName).trim();

                                            String loginProviderToken = loginResult.getAccessToken().getToken();

                                            // "f" is the provider type for Facebook; the Google
                                            // path sends "g".
                                            nextStep(name, profileURL, loginProviderToken, userId, "f", email);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                });

                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,email,first_name,last_name");
                        request.setParameters(parameters);
                        // The request runs asynchronously, and onCompleted above receives its
                        // response. A JSONException there is only printed, so nextStep is not
                        // reached.
                        request.executeAsync();

                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }else {
            // Any other request code, including Facebook's login result, goes to callbackManager.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in fails or is cancelled. The catch below
            // only logs it, so nothing further happens.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            Log.d("Google User : ", account.getEmail() + account.getDisplayName() + account.getId() + account.getPhotoUrl());

            String photoUrl = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "";

            // Sends the ID token as the provider token. The photo URL becomes "" when the account
            // has no photo.
            nextStep(account.getDisplayName(), photoUrl, account.getIdToken(), account.getId(), "g", account.getEmail());

        } catch (ApiException e) {
            Log.d("Exception", e.getLocalizedMessage());
        }
    }

    /**
     * Builds a User from the provider data plus device details, dims the screen behind a loading
     * view and asks the server to log in. The server result decides whether the user goes home or
     * to the last sign-up step.
     */
    private void nextStep(String name, String profileAvatarUrl, String loginProviderToken, String loginProviderUserId, String loginProviderType, String email) {

        if (loginProviderToken != "" && loginProviderUserId != "") {

            signupStartActivityBinding.linearLayoutLoading.setVisibility(View.VISIBLE);
            signupStartActivityBinding.constraintLayoutMain.setAlpha(0.3f);

            User targetUser = new User();

            User storedUser = SharedPrefsHelper.getInstance(getApplicationContext()).getAwsUser();

            // Carries over the ID of a previously saved user only when that ID is non-empty;
            // otherwise the new User's ID stays unset.
            if (storedUser != null && storedUser.getId() != null && !storedUser.getId().equals("")) {
                targetUser.setId(storedUser.getId());
            }

            targetUser.setName(name);

            targetUser.setProfileAvatarUrl(profileAvatarUrl);

            targetUser.setLoginProviderToken(loginProviderToken);

            targetUser.setLoginProviderUserId(loginProviderUserId);

            targetUser.setLoginProviderType(loginProviderType);

            targetUser.setEmail(email);

            // This is the two-letter code of the default Locale, such as "en", unlike the
            // three-letter code used for the link offsets.
            targetUser.setDeviceLanguageCode(Locale.getDefault().getLanguage());

            String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            targetUser.setAndroidId(android_id);

            // "a" is the device-type value sent for this client.
            targetUser.setDeviceType("a");

            UserController.getInstance(targetUser).login(targetUser, new OnServicePostExecute() {
                @Override
                public void onPostExecute(Object result) {

                    KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) result;

                    // A null or unsuccessful result takes the else branch. There targetUser, with
                    // every provider field filled in, moves on to the last sign-up step.
                    if (kayitGeneralOutput != null && kayitGeneralOutput.isSuccess()) {

                        User awsUser = kayitGeneralOutput.getUserItem();

                        // If fetching the push token fails, the user still goes home, just without
                        // registering a token.
                        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                            @Override
                            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                if (!task.isSuccessful()) {

                                    navigateHomeForExistingUser(awsUser);

                                    return;
                                }

                                String token = task.getResult().getToken();

                                // The same token is handed to Adjust before it is sent to the
                                // server.
                                Adjust.setPushToken(token, SignupStartActivity.this.getApplicationContext());

                                UserNotificationToken userNotificationToken = new UserNotificationToken();
                                userNotificationToken.setUserId(awsUser.getId());
                                userNotificationToken.setNotificationToken(token);

                                // The token is saved locally only after the server confirms it.
                                // Navigation to home happens whatever the outcome.
                                UserController.getInstance(awsUser).saveUserNotificationToken(userNotificationToken, new OnServicePostExecute() {
                                    @Override
                                    public void onPostExecute(Object result) {
                                        if (result != null && ((KayitGeneralOutput) result).isSuccess()) {
                                            SharedPrefsHelper.getInstance(getApplicationContext()).saveUserNotificationToken(token);
                                        }
                                        navigateHomeForExistingUser(awsUser);
                                    }
                                });

                            }
                        });

                    } else {

                        navigateSignupLastStepViewController(targetUser);

                    }

                }
            });

        }

    }

    /**
     * Stores the server user, the login flag and the ConnectyCube user in SharedPrefsHelper before
     * starting the asynchronous logins. The Purchases login result is ignored. Both ConnectyCube
     * outcomes open HomeActivity, so a failed chat sign-in never blocks entry.
     */
    private void navigateHomeForExistingUser(User awsUser) {

        // FIREBASE USERID
        FirebaseCrashlytics.getInstance().setUserId(awsUser.getId());

        SharedPrefsHelper.getInstance(getApplicationContext()).saveAwsUser(awsUser);

        SharedPrefsHelper.getInstance(getApplicationContext()).saveIsLogin(true);

        // The ConnectyCube login is the server user ID, and the numeric ID comes from the server
        // user's stored ConnectyCube ID. The object is saved to prefs before signIn uses it.
        ConnectycubeUser user = new ConnectycubeUser(awsUser.getId(), "1234567890");
        user.setId(awsUser.getConnectyCubeId());
        user.setLogin(awsUser.getId());
        user.setPassword("1234567890");
        user.setFullName(awsUser.getName());

        StringifyArrayList<String> tagList = new StringifyArrayList<String>();
        // Every user signed in from here gets the single tag "loop".
        tagList.add("loop");

        user.setTags(tagList);

        SharedPrefsHelper.getInstance(getApplicationContext()).saveConnectyCubeUser(user);

        Purchases.getSharedInstance().logIn(awsUser.getId(), new LogInCallback() {
            @Override
            public void onReceived(@NonNull CustomerInfo customerInfo, boolean created) {

            }

            @Override
            public void onError(@NonNull PurchasesError error) {

            }
        });

        ConnectycubeUsers.signIn(user).performAsync(new EntityCallback<ConnectycubeUser>() {
            @Override
            public void onSuccess(ConnectycubeUser connectycubeUser, Bundle bundle) {

                Intent intent = new Intent(SignupStartActivity.this, HomeActivity.class);
                startActivity(intent);
                // finish removes this screen from the back stack. The slide transition is applied
                // right after, once startActivity and finish have been called.
                finish();
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

            }

            @Override
            public void onError(ResponseException e) {

                // The error branch repeats the success navigation, so home opens either way.
                Intent intent = new Intent(SignupStartActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

            }
        });

    }

    private void navigateSignupLastStepViewController(User user) {

        // The user is pushed under the key "SignupAwsUser" before the next activity starts, so it
        // is already in the cache when that screen runs.
        CachePot.getInstance().push("SignupAwsUser", user);

        Intent intent = new Intent(SignupStartActivity.this, SignupLastStepActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

    }
}
