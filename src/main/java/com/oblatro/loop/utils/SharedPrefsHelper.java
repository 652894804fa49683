/*
 * Keeps the app's signed-in user records, feature flags, counters and server-supplied settings in
 * one private Android preferences file, and reads them back with a fixed default for every missing
 * key. Callers get the single shared instance through getInstance and then call paired save and
 * get methods that share the key constants below. Writes go through
 * SharedPreferences.Editor.apply, so the in-memory value changes at once and the disk write
 * happens in the background. Lists are stored as JSON text through Gson, and the two dates are
 * stored as text in fixed SimpleDateFormat patterns. Several flags and amounts are kept as
 * strings, and parsing them is left to the caller.
 */
package com.oblatro.loop.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.connectycube.users.model.ConnectycubeUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblatro.loop.models.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds no state of its own beyond the preferences handle. Every value lives in the preferences
 * file, so each getter reflects the latest save made through any reference to the instance.
 */
public class SharedPrefsHelper {
    /**
     * Name of the preferences file passed to getSharedPreferences. Renaming it points every getter
     * at a new, empty file, so all stored values would read back as their defaults.
     */
    private static final String SHARED_PREFERENCES_KEY = "com.oblatro";
    private static final int DEFAULT_INT_VALUE = -1;

    /**
     * Keys for the ConnectyCube account. The login key doubles as the presence marker checked by
     * connectyCubeUserExists, so it must be written whenever a user is saved.
     */
    private static final String CUBE_USER_LOGIN = "cube_user_login";
    private static final String CUBE_USER_PASSWORD = "cube_user_password";
    private static final String CUBE_USER_ID = "cube_user_id";
    private static final String CUBE_USER_NAME = "cube_user_name";
    private static final String CUBE_USER_AVATAR = "cube_user_avatar";

    /**
     * Keys for the app's own user record. AWS_USER_ID doubles as the presence marker checked by
     * awsUserExists.
     */
    private static final String AWS_USER_ID = "AWS_USER_ID";
    private static final String AWS_USER_CONNECTYCUBEID = "AWS_USER_CONNECTYCUBEID";
    private static final String AWS_USER_NAME = "AWS_USER_NAME";
    private static final String AWS_USER_GENDER = "AWS_USER_GENDER";
    private static final String AWS_USER_COUNTRY = "AWS_USER_COUNTRY";
    private static final String AWS_USER_COUNTRY_CODE = "AWS_USER_COUNTRY_CODE";
    private static final String AWS_USER_PROFILE_AVATAR_URL = "AWS_USER_PROFILE_AVATAR_URL";
    private static final String AWS_USER_MATCHING_USER_TYPE = "AWS_USER_MATCHING_USER_TYPE";
    private static final String AWS_USER_COIN = "AWS_USER_COIN";
    private static final String AWS_USER_IS_PREMIUM = "AWS_USER_IS_PREMIUM";
    private static final String AWS_USER_PROFILE_MESSAGE = "AWS_USER_PROFILE_MESSAGE";
    private static final String AWS_USER_NOTIFICATION_TOKEN = "AWS_USER_NOTIFICATION_TOKEN";
    private static final String AWS_USER_IS_GIVED_RATING = "AWS_USER_IS_GIVED_RATING";
    private static final String AWS_USER_ANDROID_ID = "AWS_USER_ANDROID_ID";
    private static final String AWS_USER_BUYEDTOTALCOIN = "AWS_USER_BUYEDTOTALCOIN";
    private static final String AWS_USER_LOGIN_PROVIDER_USER_ID = "AWS_USER_LOGIN_PROVIDER_USER_ID";
    private static final String AWS_USER_LOGIN_PROVIDER_TYPE = "AWS_USER_LOGIN_PROVIDER_TYPE";
    private static final String AWS_USER_LOGIN_PROVIDER_TOKEN = "AWS_USER_LOGIN_PROVIDER_TOKEN";
    private static final String AWS_USER_EMAIL = "AWS_USER_EMAIL";

    /**
     * The three info-popup keys are written together by saveInfoPopupMessage and read back one by
     * one.
     */
    private static final String IS_INFO_POPUP_MESSAGE = "IS_INFO_POPUP_MESSAGE";
    private static final String INFO_POPUP_MESSAGE = "INFO_POPUP_MESSAGE";
    private static final String INFO_POPUP_MESSAGE_TITLE = "INFO_POPUP_MESSAGE_TITLE";

    private static final String LIST_GIFT_COIN_VALUE = "LIST_GIFT_COIN_VALUE";
    private static final String IS_RATING_FLAG = "IS_RATING_FLAG";
    private static final String OPENED_SPLASH_COUNT = "OPENED_SPLASH_COUNT";

    /**
     * Several of these settings are kept as strings, such as "30" or "00:30", rather than numbers.
     * Callers parse them, so a save must use the same text shape the caller expects.
     */
    private static final String NON_PREMIUM_VIDEO_CHAT_TO_OWNGIRL_SECONDS = "NON_PREMIUM_VIDEO_CHAT_TO_OWNGIRL_SECONDS";
    private static final String OWNGIRL_CLOSE_BUTTON_VISIBLE_SECONDS = "OWNGIRL_CLOSE_BUTTON_VISIBLE_SECONDS";
    private static final String OWNGIRL_SHOW_COIN_VALUE_SECONDS = "OWNGIRL_SHOW_COIN_VALUE_SECONDS";
    private static final String IS_PURCHASE_SERVICE_CALL = "IS_PURCHASE_SERVICE_CALL";
    private static final String IS_NEW_USER_BUT_PREMIUM = "IS_NEW_USER_BUT_PREMIUM";

    private static final String IS_OWNGIRL_ONLINE_NOTIFICATION = "IS_OWNGIRL_ONLINE_NOTIFICATION";
    private static final String OWNGIRL_LAST_LIVE_DATE = "OWNGIRL_LAST_LIVE_DATE";
    private static final String IS_OWNGIRL_PHONE_MODE_ACTIVE = "IS_OWNGIRL_PHONE_MODE_ACTIVE";
    private static final String IS_INCOMINGCALL_AUTO_REPLY = "IS_INCOMINGCALL_AUTO_REPLY";
    private static final String IS_PRIVATECALL_AUTO_REPLY = "IS_PRIVATECALL_AUTO_REPLY";
    private static final String MATCHING_COUNT = "MATCHING_COUNT";
    private static final String LIST_PAYMENT_PACKAGE_COIN_VALUE = "LIST_PAYMENT_PACKAGE_COIN_VALUE";
    private static final String LIST_PAYMENT_PACKAGE_COIN_LEVEL = "LIST_PAYMENT_PACKAGE_COIN_LEVEL";
    private static final String LIST_PAYMENT_PACKAGE_COIN_LEVEL_VALUE = "LIST_PAYMENT_PACKAGE_COIN_LEVEL_VALUE";
    private static final String IS_LOGIN = "IS_LOGIN";
    private static final String IS_DENIED_PERMISSION = "IS_DENIED_PERMISSION";
    private static final String IS_OWNGIRL_RAHATSIZ_ETME_MODE_ACTIVE = "IS_OWNGIRL_RAHATSIZ_ETME_MODE_ACTIVE";
    private static final String COMMENT_GIFT_COIN = "COMMENT_GIFT_COIN";
    private static final String USER_NOTIFICATION_TOKEN = "USER_NOTIFICATION_TOKEN";
    private static final String IS_IOS_VOIP_PUSH_SEND = "IS_IOS_VOIP_PUSH_SEND";
    private static final String IS_VIDEO_CALL_CONNECTYCUBE_PUSH_SEND = "IS_VIDEO_CALL_CONNECTYCUBE_PUSH_SEND";
    private static final String VIDEO_CALL_COIN = "VIDEO_CALL_COIN";
    private static final String NEGATIVE_MATCHING_SECONDS = "NEGATIVE_MATCHING_SECONDS";
    private static final String DAILY_REWARDED_AD_COUNT = "DAILY_REWARDED_AD_COUNT";
    private static final String DAILY_REWARDED_AD_DATE = "DAILY_REWARDED_AD_DATE";
    private static final String S3_ACCESS_KEY = "S3_ACCESS_KEY";
    private static final String S3_SECRET_KEY = "S3_SECRET_KEY";
    /**
     * Each data version has a current key and an "old" key stored side by side. Callers compare
     * the pair, and this class keeps them independent.
     */
    private static final String DATA_VERSION_POPULAR_USER = "DATA_VERSION_POPULAR_USER";
    private static final String DATA_VERSION_POPULAR_USER_OLD = "DATA_VERSION_POPULAR_USER_OLD";
    private static final String VIDEO_QUALITY_LEVEL = "VIDEO_QUALITY_LEVEL";
    private static final String IS_SHOW_SWIPE_ANIMATION = "IS_SHOW_SWIPE_ANIMATION";
    private static final String IS_SHOW_STORY_LIST = "IS_SHOW_STORY_LIST";
    private static final String IS_FACE_WARNING = "IS_FACE_WARNING";
    private static final String ADMIN_CONNECTYCUBE_IDS = "ADMIN_CONNECTYCUBE_IDS";

    private static final String DATA_VERSION_OWNGIRL_STORY = "DATA_VERSION_OWNGIRL_STORY";
    private static final String DATA_VERSION_OWNGIRL_STORY_OLD = "DATA_VERSION_OWNGIRL_STORY_OLD";

    private static final String IS_OWNGIRL_ACTIVATE_MESSAGING = "IS_OWNGIRL_ACTIVATE_MESSAGING";

    private static final String IS_SHOW_ADS_INFO_POPUP = "IS_SHOW_ADS_INFO_POPUP";

    private static final String USING_COIN_FOR_VIDEO = "USING_COIN_FOR_VIDEO";
    private static final String USING_COIN_FOR_VIDEO_FROM_CHATMESSAGE = "USING_COIN_FOR_VIDEO_FROM_CHATMESSAGE";
    private static final String OWNGIRL_REVENUE_FOR_NONPREMIUM = "OWNGIRL_REVENUE_FOR_NONPREMIUM";
    private static final String USING_COIN_FOR_VIDEO_FOR_FAKE_COIN = "USING_COIN_FOR_VIDEO_FOR_FAKE_COIN";

    private static final String REWARDED_COIN = "REWARDED_COIN";

    private static final String NON_PREMIUM_VIDEO_CHAT_TOTAL_TIME = "NON_PREMIUM_VIDEO_CHAT_TOTAL_TIME";

    private static final String IS_ENABLE_NEW_VIDEO_CALL_SYSTEM = "IS_ENABLE_NEW_VIDEO_CALL_SYSTEM";


    /**
     * The shared instance, created lazily by getInstance and never replaced afterwards.
     */
    private static SharedPrefsHelper instance;
    /**
     * Handle to the private preferences file. Every getter and setter goes through it.
     */
    private SharedPreferences privateSharedPreferences;

    /**
     * Private, so the only way to obtain an instance is getInstance. MODE_PRIVATE limits the file
     * to this app.
     */
    private SharedPrefsHelper(Context context) {
        privateSharedPreferences = context.getSharedPreferences(
                SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
    }

    /**
     * Returns the shared instance, creating it on the first call. The lock on the class object
     * stops two threads from each building a separate instance. Only the Context from the first
     * call is used; the context passed on every later call is ignored.
     */
    public static SharedPrefsHelper getInstance(Context context) {
        synchronized (SharedPrefsHelper.class) {
            if (instance == null) {
                instance = new SharedPrefsHelper(context);
            }

            return instance;
        }
    }

    /**
     * Helper used by the list savers. It writes one string and applies it without waiting for
     * disk.
     */
    private void storeString(String key, String content) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(key, content);
        editor.apply();
    }

    /**
     * Writes all five ConnectyCube fields in one editor, so apply persists them together. Android
     * treats putString with a null value as a removal. So if getLogin returns null, the login key
     * is removed and connectyCubeUserExists then reports false even though the other fields were
     * written.
     */
    public void saveConnectyCubeUser(ConnectycubeUser user) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(CUBE_USER_LOGIN, user.getLogin());
        editor.putString(CUBE_USER_PASSWORD, user.getPassword());
        editor.putInt(CUBE_USER_ID, user.getId());
        editor.putString(CUBE_USER_NAME, user.getFullName());
        editor.putString(CUBE_USER_AVATAR, user.getAvatar());
        editor.apply();
    }

    /**
     * Stores the app user's fields in a single batched edit. AWS_USER_ID is the presence marker,
     * so a null id removes that key and getAwsUser would then return an empty User. The country,
     * profile message and notification token keys are not written here.
     */
    public void saveAwsUser(User user) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(AWS_USER_ID, user.getId());
        editor.putInt(AWS_USER_CONNECTYCUBEID, user.getConnectyCubeId());
        editor.putString(AWS_USER_NAME, user.getName());
        editor.putString(AWS_USER_GENDER, user.getGender());
        editor.putString(AWS_USER_COUNTRY_CODE, user.getCountryCode());
        editor.putString(AWS_USER_PROFILE_AVATAR_URL, user.getProfileAvatarUrl());
        editor.putString(AWS_USER_MATCHING_USER_TYPE, user.getMatchingUserType());
        editor.putInt(AWS_USER_COIN, user.getCoin());
        editor.putBoolean(AWS_USER_IS_PREMIUM, user.isPremium());
        editor.putBoolean(AWS_USER_IS_GIVED_RATING, user.isGivedRating());
        editor.putString(AWS_USER_ANDROID_ID, user.getAndroidId());
        editor.putInt(AWS_USER_BUYEDTOTALCOIN, user.getBuyedTotalCoin());
        editor.putString(AWS_USER_LOGIN_PROVIDER_USER_ID, user.getLoginProviderUserId());
        editor.putString(AWS_USER_LOGIN_PROVIDER_TYPE, user.getLoginProviderType());
        editor.putString(AWS_USER_LOGIN_PROVIDER_TOKEN, user.getLoginProviderToken());
        editor.putString(AWS_USER_EMAIL, user.getEmail());
        editor.apply();
    }

    /**
     * Writes the visibility flag, message and title in one editor, so a reader never sees a new
     * flag paired with an old message once the apply lands in memory.
     */
    public void saveInfoPopupMessage(boolean isInfoPopupMessage, String infoPopupMessage, String infoPopupMessageTitle) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putBoolean(IS_INFO_POPUP_MESSAGE, isInfoPopupMessage);
        editor.putString(INFO_POPUP_MESSAGE, infoPopupMessage);
        editor.putString(INFO_POPUP_MESSAGE_TITLE, infoPopupMessageTitle);
        editor.apply();
    }

    /**
     * Defaults to false, so no popup is indicated until saveInfoPopupMessage has run.
     */
    public boolean isInfoPopupMessage() {
        return privateSharedPreferences.getBoolean(IS_INFO_POPUP_MESSAGE, false);
    }

    /**
     * An empty string, not null, when nothing was saved. The same holds for the title getter
     * below.
     */
    public String getInfoPopupMessage() {
        return privateSharedPreferences.getString(INFO_POPUP_MESSAGE, "");
    }

    public String getInfoPopupMessageTitle() {
        return privateSharedPreferences.getString(INFO_POPUP_MESSAGE_TITLE, "");
    }
    /**
     * Stores the flag under IS_RATING_FLAG. isCanceledRatingFlag reads the same key and defaults
     * to false.
     */
    public void saveIsCanceledRatingFlag(boolean isCanceledRatingFlag) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putBoolean(IS_RATING_FLAG, isCanceledRatingFlag);
        editor.apply();
    }

    /**
     * Serializes the list with Gson, for example [10, 50, 100] becomes the text "[10,50,100]", and
     * stores that text through storeString.
     */
    public void saveListGiftCoinValue(List<Integer> listGiftCoinValue) {
        Gson gson = new Gson();
        String jsonText = gson.toJson(listGiftCoinValue);
        storeString(LIST_GIFT_COIN_VALUE, jsonText);
    }

    /**
     * Reads the JSON text back with a TypeToken so Gson rebuilds a List of Integer rather than a
     * list of its default number type. When the key was never saved, the stored value is null and
     * Gson returns null, so callers must handle a null list.
     */
    public List<Integer> getListGiftCoinValue() {
        Gson gson = new Gson();
        return gson.fromJson(privateSharedPreferences.getString(LIST_GIFT_COIN_VALUE, null),
                new TypeToken<List<Integer>>(){}.getType());
    }

    public boolean isCanceledRatingFlag() {
        return privateSharedPreferences.getBoolean(IS_RATING_FLAG, false);
    }

    /**
     * Reads, adds one and writes back. A missing key counts as 0, so the first call stores 1, and
     * a stored 4 becomes 5. Two calls from different threads at the same moment can read the same
     * value, so only one increment may survive.
     */
    public void incrementOpenedSplashCount() {
        int value = privateSharedPreferences.getInt(OPENED_SPLASH_COUNT, 0);
        value++;
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putInt(OPENED_SPLASH_COUNT, value);
        editor.apply();
    }

    /**
     * Returns 0 until incrementOpenedSplashCount has run at least once.
     */
    public int getOpenedSplashCount() {
        return privateSharedPreferences.getInt(OPENED_SPLASH_COUNT, 0);
    }

    /**
     * Checks only the login key, so this reports true whenever a login string is stored, whatever
     * the other four fields hold.
     */
    public boolean connectyCubeUserExists() {
        return privateSharedPreferences.contains(CUBE_USER_LOGIN);
    }

    public boolean awsUserExists() {
        return privateSharedPreferences.contains(AWS_USER_ID);
    }

    /**
     * Always returns a non-null ConnectycubeUser. When no login is stored, it is a freshly
     * constructed, unfilled object. Otherwise each field is copied from storage, with the id
     * falling back to 0 and the text fields to empty strings.
     */
    public ConnectycubeUser getConnectyCubeUser() {
        ConnectycubeUser user = new ConnectycubeUser();

        if (connectyCubeUserExists()) {
            user.setLogin(privateSharedPreferences.getString(CUBE_USER_LOGIN, ""));
            // When the password key is missing but the login exists, a fixed default password
            // string is supplied instead of null.
            user.setPassword(privateSharedPreferences.getString(CUBE_USER_PASSWORD, "1234567890"));
            user.setId(privateSharedPreferences.getInt(CUBE_USER_ID, 0));
            user.setFullName(privateSharedPreferences.getString(CUBE_USER_NAME, ""));
            user.setAvatar(privateSharedPreferences.getString(CUBE_USER_AVATAR, ""));
        }

        return user;
    }

    /**
     * Always returns a non-null User. The fields are filled only when AWS_USER_ID is present.
     * Numbers fall back to 0, flags to false and strings to empty. Country, profile message and
     * notification token are never copied in, because saveAwsUser does not write them.
     */
    public User getAwsUser() {
        User user = new User();

        if (awsUserExists()) {
            user.setId(privateSharedPreferences.getString(AWS_USER_ID, ""));
            user.setConnectyCubeId(privateSharedPreferences.getInt(AWS_USER_CONNECTYCUBEID, 0));
            user.setName(privateSharedPreferences.getString(AWS_USER_NAME, ""));
            user.setGender(privateSharedPreferences.getString(AWS_USER_GENDER, ""));
            user.setCountryCode(privateSharedPreferences.getString(AWS_USER_COUNTRY_CODE, ""));
            user.setProfileAvatarUrl(privateSharedPreferences.getString(AWS_USER_PROFILE_AVATAR_URL, ""));
            user.setMatchingUserType(privateSharedPreferences.getString(AWS_USER_MATCHING_USER_TYPE, ""));
            user.setCoin(privateSharedPreferences.getInt(AWS_USER_COIN, 0));
            user.setPremium(privateSharedPreferences.getBoolean(AWS_USER_IS_PREMIUM, false));
            user.setGivedRating(privateSharedPreferences.getBoolean(AWS_USER_IS_GIVED_RATING, false));
            user.setAndroidId(privateSharedPreferences.getString(AWS_USER_ANDROID_ID, ""));
            user.setBuyedTotalCoin(privateSharedPreferences.getInt(AWS_USER_BUYEDTOTALCOIN, 0));
            user.setLoginProviderUserId(privateSharedPreferences.getString(AWS_USER_LOGIN_PROVIDER_USER_ID, ""));
            user.setLoginProviderType(privateSharedPreferences.getString(AWS_USER_LOGIN_PROVIDER_TYPE, ""));
            user.setLoginProviderToken(privateSharedPreferences.getString(AWS_USER_LOGIN_PROVIDER_TOKEN, ""));
            user.setEmail(privateSharedPreferences.getString(AWS_USER_EMAIL, ""));
        }

        return user;
    }


    /**
     * Removes all five ConnectyCube keys in one edit. Afterwards connectyCubeUserExists returns
     * false and getConnectyCubeUser returns an empty user. The app user keys and all other
     * settings are left as they are.
     */
    public void deleteConnectyCubeUser() {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.remove(CUBE_USER_LOGIN);
        editor.remove(CUBE_USER_PASSWORD);
        editor.remove(CUBE_USER_ID);
        editor.remove(CUBE_USER_NAME);
        editor.remove(CUBE_USER_AVATAR);
        editor.apply();
    }

    /**
     * Overwrites only the stored full name and leaves the rest of the saved ConnectyCube record
     * untouched. A null name removes the key, so the getter then falls back to an empty string.
     */
    public void updateCurrentUserName(ConnectycubeUser user) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(CUBE_USER_NAME, user.getFullName());
        editor.apply();
    }

    /**
     * Overwrites only the stored avatar. Like the name update, a null value removes the key.
     */
    public void updateCurrentUserAvatar(ConnectycubeUser user) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(CUBE_USER_AVATAR, user.getAvatar());
        editor.apply();
    }

    public void saveNonPremiumVideoChatToOwnGirlSeconds(String nonPremiumVideoChatToOwnGirlSeconds) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(NON_PREMIUM_VIDEO_CHAT_TO_OWNGIRL_SECONDS, nonPremiumVideoChatToOwnGirlSeconds);
        editor.apply();
    }

    /**
     * Returns a string, with "30" when nothing was saved. The caller converts it to a number.
     */
    public String getNonPremiumVideoChatToOwnGirlSeconds() {
        return privateSharedPreferences.getString(NON_PREMIUM_VIDEO_CHAT_TO_OWNGIRL_SECONDS, "30");
    }

    public void saveIsPurchaseServiceCall(String isPurchaseServiceCall) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(IS_PURCHASE_SERVICE_CALL, isPurchaseServiceCall);
        editor.apply();
    }

    /**
     * A "0" or "1" style string flag rather than a boolean, defaulting to "0". The other string
     * flags below follow the same pattern with their own defaults.
     */
    public String getIsPurchaseServiceCall() {
        return privateSharedPreferences.getString(IS_PURCHASE_SERVICE_CALL, "0");
    }

    public void saveIsNewUserButPremium(boolean isNewUserButPremium) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putBoolean(IS_NEW_USER_BUT_PREMIUM, isNewUserButPremium);
        editor.apply();
    }

    /**
     * Defaults to false when the flag was never saved.
     */
    public boolean getIsNewUserButPremium() {
        return privateSharedPreferences.getBoolean(IS_NEW_USER_BUT_PREMIUM, false);
    }

    public void saveIsOwnGirlOnlineNotification(String isOwnGirlOnlineNotification) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(IS_OWNGIRL_ONLINE_NOTIFICATION, isOwnGirlOnlineNotification);
        editor.apply();
    }

    /**
     * Unlike most string flags here, this one defaults to "1".
     */
    public String getIsOwnGirlOnlineNotification() {
        return privateSharedPreferences.getString(IS_OWNGIRL_ONLINE_NOTIFICATION, "1");
    }

    /**
     * Formats the date with the pattern "MM/dd/yyyy HH:mm:ss" in the US locale and stores the
     * text. getOwnGirlLastLiveDate parses with the identical pattern, so the two patterns must
     * change together. The pattern has no time zone, so the round trip uses the device's default
     * zone.
     */
    public void saveOwnGirlLastLiveDate(Date ownGirlLastLiveDate) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        editor.putString(OWNGIRL_LAST_LIVE_DATE, formatter.format(ownGirlLastLiveDate)).apply();
        editor.apply();
    }

    /**
     * Returns null when nothing was saved or when the stored text does not parse with the pattern,
     * because ParseException is swallowed. Seconds survive the round trip, but milliseconds are
     * dropped by the pattern.
     */
    public Date getOwnGirlLastLiveDate() {
        Date strDate = null;
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
            String strDateString = privateSharedPreferences.getString(OWNGIRL_LAST_LIVE_DATE, null);
            if (strDateString != null) {
                strDate = sdf.parse(strDateString);
            }
        } catch (ParseException ignored) {
        }
        return strDate;
    }

    public void saveIsOwnGirlPhoneModeActive(String isOwnGirlPhoneModeActive) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(IS_OWNGIRL_PHONE_MODE_ACTIVE, isOwnGirlPhoneModeActive);
        editor.apply();
    }

    public String getIsOwnGirlPhoneModeActive() {
        return privateSharedPreferences.getString(IS_OWNGIRL_PHONE_MODE_ACTIVE, "0");
    }

    public void saveIsIncomingCallAutoReply(String isIncomingCallAutoReply) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(IS_INCOMINGCALL_AUTO_REPLY, isIncomingCallAutoReply);
        editor.apply();
    }

    /**
     * Defaults to "1", so this reply setting is on until a different value is saved.
     */
    public String getIsIncomingCallAutoReply() {
        return privateSharedPreferences.getString(IS_INCOMINGCALL_AUTO_REPLY, "1");
    }

    public void saveIsOwnGirlRahatsizEtmeMode(String isOwnGirlRahatsizEtmeMode) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(IS_OWNGIRL_RAHATSIZ_ETME_MODE_ACTIVE, isOwnGirlRahatsizEtmeMode);
        editor.apply();
    }

    public String getIsOwnGirlRahatsizEtmeMode() {
        return privateSharedPreferences.getString(IS_OWNGIRL_RAHATSIZ_ETME_MODE_ACTIVE, "0");
    }

    /**
     * Replaces the stored count outright. There is no increment here, so callers compute the new
     * value themselves.
     */
    public void saveMatchingCount(int matchingCount) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putInt(MATCHING_COUNT, matchingCount);
        editor.apply();
    }

    public int getMatchingCount() {
        return privateSharedPreferences.getInt(MATCHING_COUNT, 0);
    }

    /**
     * Each payment package list is serialized and stored under its own key. Nothing here keeps the
     * three lists the same length.
     */
    public void saveListPaymentPackageCoinValue(List<Integer> listPaymentPackageCoinValue) {
        Gson gson = new Gson();
        String jsonText = gson.toJson(listPaymentPackageCoinValue);
        storeString(LIST_PAYMENT_PACKAGE_COIN_VALUE, jsonText);
    }

    public List<Integer> getListPaymentPackageCoinValue() {
        Gson gson = new Gson();
        return gson.fromJson(privateSharedPreferences.getString(LIST_PAYMENT_PACKAGE_COIN_VALUE, null),
                new TypeToken<List<Integer>>(){}.getType());
    }

    public void saveListPaymentPackageCoinLevel(List<String> listPaymentPackageCoinLevel) {
        Gson gson = new Gson();
        String jsonText = gson.toJson(listPaymentPackageCoinLevel);
        storeString(LIST_PAYMENT_PACKAGE_COIN_LEVEL, jsonText);
    }

    /**
     * Rebuilds a List of String from the stored JSON. Returns null if the key was never saved.
     */
    public List<String> getListPaymentPackageCoinLevel() {
        Gson gson = new Gson();
        return gson.fromJson(privateSharedPreferences.getString(LIST_PAYMENT_PACKAGE_COIN_LEVEL, null),
                new TypeToken<List<String>>(){}.getType());
    }

    public void saveListPaymentPackageCoinLevelValue(List<Integer> listPaymentPackageCoinLevelValue) {
        Gson gson = new Gson();
        String jsonText = gson.toJson(listPaymentPackageCoinLevelValue);
        storeString(LIST_PAYMENT_PACKAGE_COIN_LEVEL_VALUE, jsonText);
    }

    /**
     * Same null-on-missing behavior as the other list getters.
     */
    public List<Integer> getListPaymentPackageCoinLevelValue() {
        Gson gson = new Gson();
        return gson.fromJson(privateSharedPreferences.getString(LIST_PAYMENT_PACKAGE_COIN_LEVEL_VALUE, null),
                new TypeToken<List<Integer>>(){}.getType());
    }

    /**
     * Defaults to false, so a fresh install reads as not logged in until saveIsLogin(true) is
     * called.
     */
    public boolean isLogin() {
        return privateSharedPreferences.getBoolean(IS_LOGIN, false);
    }

    public void saveIsLogin(boolean isLogin) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putBoolean(IS_LOGIN, isLogin);
        editor.apply();
    }

    public boolean isDeniedPermission() {
        return privateSharedPreferences.getBoolean(IS_DENIED_PERMISSION, false);
    }

    public void saveIsDeniedPermission(boolean isDeniedPermission) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putBoolean(IS_DENIED_PERMISSION, isDeniedPermission);
        editor.apply();
    }

    public void saveCommentGiftCoin(String commentGiftCoin) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(COMMENT_GIFT_COIN, commentGiftCoin);
        editor.apply();
    }

    /**
     * Returns the amount as text, "100" when unset. The caller converts it to a number.
     */
    public String getCommentGiftCoin() {
        return privateSharedPreferences.getString(COMMENT_GIFT_COIN, "100");
    }

    public void saveUserNotificationToken(String userNotificationToken) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(USER_NOTIFICATION_TOKEN, userNotificationToken);
        editor.apply();
    }

    /**
     * An empty string when no token was saved, so callers can test for emptiness instead of null.
     */
    public String getUserNotificationToken(){
        return privateSharedPreferences.getString(USER_NOTIFICATION_TOKEN, "");
    }

    public void saveIsIosVoipPushSend(String isIosVoipPushSend) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(IS_IOS_VOIP_PUSH_SEND, isIosVoipPushSend);
        editor.apply();
    }

    /**
     * The two push flags are stored and read independently, and each defaults to "0".
     */
    public String getIsIosVoipPushSend() {
        return privateSharedPreferences.getString(IS_IOS_VOIP_PUSH_SEND, "0");
    }

    public void saveIsVideoCallConnectyCubePushSend(String isVideoCallConnectyCubePushSend) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(IS_VIDEO_CALL_CONNECTYCUBE_PUSH_SEND, isVideoCallConnectyCubePushSend);
        editor.apply();
    }

    public String getIsVideoCallConnectyCubePushSend() {
        return privateSharedPreferences.getString(IS_VIDEO_CALL_CONNECTYCUBE_PUSH_SEND, "0");
    }

    public void saveVideoCallCoin(String videoCallCoin) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(VIDEO_CALL_COIN, videoCallCoin);
        editor.apply();
    }

    /**
     * Stored as text, defaulting to "80" when no value has been saved.
     */
    public String getVideoCallCoin() {
        return privateSharedPreferences.getString(VIDEO_CALL_COIN, "80");
    }

    public void saveNegativeMatchingSeconds(String negativeMatchingSeconds) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(NEGATIVE_MATCHING_SECONDS, negativeMatchingSeconds);
        editor.apply();
    }

    public String getNegativeMatchingSeconds() {
        // Kept as a "00:05" style text value, not seconds, and callers must parse that shape.
        return privateSharedPreferences.getString(NEGATIVE_MATCHING_SECONDS, "00:05");
    }

    /**
     * Defaults to false when never saved.
     */
    public boolean isShowSwipeAnimation() {
        return privateSharedPreferences.getBoolean(IS_SHOW_SWIPE_ANIMATION, false);
    }

    public void saveIsShowSwipeAnimation(boolean isShowSwipeAnimation) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putBoolean(IS_SHOW_SWIPE_ANIMATION, isShowSwipeAnimation);
        editor.apply();
    }

    public void saveIsShowStoryList(String isShowStoryList) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(IS_SHOW_STORY_LIST, isShowStoryList);
        editor.apply();
    }

    /**
     * String flag defaulting to "0".
     */
    public String getIsShowStoryList() {
        return privateSharedPreferences.getString(IS_SHOW_STORY_LIST, "0");
    }

    /**
     * Same read, add one, write pattern as the splash counter. A missing key counts as 0, so the
     * first call stores 1. Nothing here resets it automatically; setZeroDailyRewardedAdCount must
     * be called to start over.
     */
    public void incrementDailyRewardedAdCount() {
        int value = privateSharedPreferences.getInt(DAILY_REWARDED_AD_COUNT, 0);
        value++;
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putInt(DAILY_REWARDED_AD_COUNT, value);
        editor.apply();
    }

    /**
     * Writes 0 rather than removing the key. getDailyRewardedAdCount returns 0 either way.
     */
    public void setZeroDailyRewardedAdCount() {
        int value = 0;
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putInt(DAILY_REWARDED_AD_COUNT, value);
        editor.apply();
    }

    public int getDailyRewardedAdCount() {
        return privateSharedPreferences.getInt(DAILY_REWARDED_AD_COUNT, 0);
    }

    /**
     * Stores the date as text in the pattern "yyyyddMM" (year, then day, then month).
     * getDailyRewardedAdDate hands back this raw text, so any comparison must be against a string
     * formatted with the same pattern.
     */
    public void saveDailyRewardedAdDate(Date date) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyyddMM", Locale.US);
        editor.putString(DAILY_REWARDED_AD_DATE, formatter.format(date)).apply();
        editor.apply();
    }

    /**
     * Returns the raw stored text, or an empty string before the first save. Callers compare
     * strings rather than dates.
     */
    public String getDailyRewardedAdDate() {
        return privateSharedPreferences.getString(DAILY_REWARDED_AD_DATE, "");
    }

    public void saveS3AccessKey(String accessKey) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(S3_ACCESS_KEY, accessKey);
        editor.apply();
    }

    /**
     * Returns the stored text, or an empty string when nothing was saved. The secret key getter
     * below behaves the same way.
     */
    public String getS3AccessKey() {
        return privateSharedPreferences.getString(S3_ACCESS_KEY, "");
    }

    public void saveS3SecretKey(String secretKey) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(S3_SECRET_KEY, secretKey);
        editor.apply();
    }

    public String getS3SecretKey() {
        return privateSharedPreferences.getString(S3_SECRET_KEY, "");
    }

    public void saveDataVersionPopularUser(String dataVersion) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(DATA_VERSION_POPULAR_USER, dataVersion);
        editor.apply();
    }

    public String getDataVersionPopularUser() {
        // Returns an empty string before the first save. The "old" getter below does the same, so
        // two never-saved values compare equal.
        return privateSharedPreferences.getString(DATA_VERSION_POPULAR_USER, "");
    }

    public void saveDataVersionPopularUserOld(String dataVersion) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(DATA_VERSION_POPULAR_USER_OLD, dataVersion);
        editor.apply();
    }

    public String getDataVersionPopularUserOld() {
        return privateSharedPreferences.getString(DATA_VERSION_POPULAR_USER_OLD, "");
    }

    public void saveVideoQualityLevel(String videoQualityLevel) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(VIDEO_QUALITY_LEVEL, videoQualityLevel);
        editor.apply();
    }

    public String getVideoQualityLevel() {
        // Returns the level as text, with "LOW" when nothing was saved.
        return privateSharedPreferences.getString(VIDEO_QUALITY_LEVEL, "LOW");
    }

    /**
     * Unlike the popular-user versions, these story versions are stored as ints and both default
     * to 0.
     */
    public void saveDataVersionOwnGirlStory(int dataVersion) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putInt(DATA_VERSION_OWNGIRL_STORY, dataVersion);
        editor.apply();
    }

    public int getDataVersionOwnGirlStory() {
        return privateSharedPreferences.getInt(DATA_VERSION_OWNGIRL_STORY, 0);
    }

    public void saveDataVersionOwnGirlStoryOld(int dataVersion) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putInt(DATA_VERSION_OWNGIRL_STORY_OLD, dataVersion);
        editor.apply();
    }

    public int getDataVersionOwnGirlStoryOld() {
        return privateSharedPreferences.getInt(DATA_VERSION_OWNGIRL_STORY_OLD, 0);
    }

    public void saveIsFaceWarning(boolean isFaceWarning) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putBoolean(IS_FACE_WARNING, isFaceWarning);
        editor.apply();
    }

    /**
     * Defaults to false until saveIsFaceWarning is called.
     */
    public boolean getIsFaceWarning() {
        return privateSharedPreferences.getBoolean(IS_FACE_WARNING, false);
    }

    public void saveOwnGirlShowCoinValueSeconds(String value) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(OWNGIRL_SHOW_COIN_VALUE_SECONDS, value);
        editor.apply();
    }

    public String getOwnGirlShowCoinValueSeconds() {
        // Text value in the same "00:30" style as the other time settings, parsed by the caller.
        return privateSharedPreferences.getString(OWNGIRL_SHOW_COIN_VALUE_SECONDS, "00:30");
    }

    /**
     * Stores the id list as JSON through storeString. getListAdminConnectyCubeId returns null
     * until this has been called at least once.
     */
    public void saveListAdminConnectyCubeId(List<String> list) {
        Gson gson = new Gson();
        String jsonText = gson.toJson(list);
        storeString(ADMIN_CONNECTYCUBE_IDS, jsonText);
    }

    public List<String> getListAdminConnectyCubeId() {
        Gson gson = new Gson();
        return gson.fromJson(privateSharedPreferences.getString(ADMIN_CONNECTYCUBE_IDS, null),
                new TypeToken<List<String>>(){}.getType());
    }

    public void saveIsOwnGirlActivateMessaging(boolean isActive) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putBoolean(IS_OWNGIRL_ACTIVATE_MESSAGING, isActive);
        editor.apply();
    }

    /**
     * Defaults to false when never saved.
     */
    public boolean getIsOwnGirlActivateMessaging() {
        return privateSharedPreferences.getBoolean(IS_OWNGIRL_ACTIVATE_MESSAGING, false);
    }

    public void saveIsPrivateCallAutoReply(String isPrivateCallAutoReply) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(IS_PRIVATECALL_AUTO_REPLY, isPrivateCallAutoReply);
        editor.apply();
    }

    public String getIsPrivateCallAutoReply() {
        // Defaults to "0". Compare the incoming-call variant above, which defaults to "1".
        return privateSharedPreferences.getString(IS_PRIVATECALL_AUTO_REPLY, "0");
    }

    /**
     * The coin amounts here are plain ints that overwrite the stored value and default to 0 when
     * unset.
     */
    public void saveUsingCoinForVideo(int usingCoinForVideo) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putInt(USING_COIN_FOR_VIDEO, usingCoinForVideo);
        editor.apply();
    }

    public int getUsingCoinForVideo() {
        return privateSharedPreferences.getInt(USING_COIN_FOR_VIDEO, 0);
    }

    public void saveUsingCoinForVideoFromChatMessage(int coin) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putInt(USING_COIN_FOR_VIDEO_FROM_CHATMESSAGE, coin);
        editor.apply();
    }

    public int getUsingCoinForVideoFromChatMessage() {
        return privateSharedPreferences.getInt(USING_COIN_FOR_VIDEO_FROM_CHATMESSAGE, 0);
    }

    public void saveOwngirlRevenueForNonPremium(int coin) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putInt(OWNGIRL_REVENUE_FOR_NONPREMIUM, coin);
        editor.apply();
    }

    public int getOwngirlRevenueForNonPremium() {
        return privateSharedPreferences.getInt(OWNGIRL_REVENUE_FOR_NONPREMIUM, 0);
    }

    public void saveUsingCoinForVideoForFakeCoin(int coin) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putInt(USING_COIN_FOR_VIDEO_FOR_FAKE_COIN, coin);
        editor.apply();
    }

    public int getUsingCoinForVideoForFakeCoin() {
        return privateSharedPreferences.getInt(USING_COIN_FOR_VIDEO_FOR_FAKE_COIN, 0);
    }

    public void saveRewardedCoin(String value) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(REWARDED_COIN, value);
        editor.apply();
    }

    /**
     * Text amount defaulting to "10".
     */
    public String getRewardedCoin() {
        return privateSharedPreferences.getString(REWARDED_COIN, "10");
    }

    public String getNonPremiumVideoChatTotalTime() {
        // Text time value defaulting to "02:00", in the same shape as the other time settings.
        return privateSharedPreferences.getString(NON_PREMIUM_VIDEO_CHAT_TOTAL_TIME, "02:00");
    }

    public void saveNonPremiumVideoChatTotalTime(String value) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(NON_PREMIUM_VIDEO_CHAT_TOTAL_TIME, value);
        editor.apply();
    }

    public void saveIsShowAdsInfoPopup(boolean isShowAdsInfoPopup) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putBoolean(IS_SHOW_ADS_INFO_POPUP, isShowAdsInfoPopup);
        editor.apply();
    }

    public boolean getIsShowAdsInfoPopup() {
        // Defaults to false until saveIsShowAdsInfoPopup runs.
        return privateSharedPreferences.getBoolean(IS_SHOW_ADS_INFO_POPUP, false);
    }

    public void saveIsEnableNewVideoCallSystem(boolean isEnableNewVideoCallSystem) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putBoolean(IS_ENABLE_NEW_VIDEO_CALL_SYSTEM, isEnableNewVideoCallSystem);
        editor.apply();
    }

    public boolean getIsEnableNewVideoCallSystem() {
        // Boolean switch that reads false until a save stores true.
        return privateSharedPreferences.getBoolean(IS_ENABLE_NEW_VIDEO_CALL_SYSTEM, false);
    }

    public String getOwnGirlCloseButtonVisibleSeconds() {
        // Text value defaulting to "50"; the setter below overwrites it with whatever text it is
        // given.
        return privateSharedPreferences.getString(OWNGIRL_CLOSE_BUTTON_VISIBLE_SECONDS, "50");
    }

    public void saveOwnGirlCloseButtonVisibleSeconds(String value) {
        SharedPreferences.Editor editor = privateSharedPreferences.edit();
        editor.putString(OWNGIRL_CLOSE_BUTTON_VISIBLE_SECONDS, value);
        editor.apply();
    }
}
