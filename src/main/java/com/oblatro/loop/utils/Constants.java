/*
 * Collects shared constants: string keys and action names, notification channel ids, numeric call
 * and role ids, and two enums whose toString returns a stored string rather than the constant's
 * name.
 */
package com.oblatro.loop.utils;

public class Constants {
    /**
     * Outgoing calls use label "cs-call-out" with id 2, pairing with the incoming label and id 1
     * further down.
     */
    public static final String PA_LABEL_CALL_OUT = "cs-call-out";
    public static final int CALL_ID_OUT = 2;
    public static final String CS_KEY_CHANNEL = "cs-key-channel";
    public static final String CS_KEY_UID = "cs-key-uid";
    public static final String CS_KEY_ROLE = "cs-key-role";
    public static final String CS_KEY_REMOTE_INVITATION = "cs-key-remote-invitation";
    public static final String CS_KEY_SUBSCRIBER = "cs-key-subscriber";


    //call stuff
    public static final String IS_INCOMING_CALL_FROM_NOTIFICATION = "IS_INCOMING_CALL_FROM_NOTIFICATION";
    /**
     * Each key and action in this group, through ACTION_FCM_TOKEN, has a value equal to its own
     * name.
     */
    public static final String CANCELLED_CALL_INVITE = "CANCELLED_CALL_INVITE";
    public static final String INCOMING_CALL_INVITE = "INCOMING_CALL_INVITE";
    public static final String INCOMING_CALL_NOTIFICATION_ID = "INCOMING_CALL_NOTIFICATION_ID";
    public static final String ACTION_ACCEPT = "ACTION_ACCEPT";
    public static final String ACTION_REJECT = "ACTION_REJECT";
    public static final String ACTION_CANCEL_CALL = "ACTION_CANCEL_CALL";
    public static final String ACTION_INCOMING_CALL = "ACTION_INCOMING_CALL";
    public static final String ACTION_INCOMING_CALL_NOTIFICATION= "ACTION_INCOMING_CALL_NOTIFICATION";
    public static final String ACTION_FCM_TOKEN = "ACTION_FCM_TOKEN";
    /**
     * Two notification channel ids, split by importance level.
     */
    public static final String VOICE_CHANNEL_LOW_IMPORTANCE = "notification-channel-low-importance";
    public static final String VOICE_CHANNEL_HIGH_IMPORTANCE = "notification-channel-high-importance";
    public static final String KEY_CALLING_ROLE = "key-calling-role";
    public static final String SP_NAME = "openduo-sp";
    public static final String PREF_USER_ID = "user-call-id";
    /**
     * Caller is 0, and the callee role further down is 1.
     */
    public static final int ROLE_CALLER = 0;
    /**
     * These three are not final, so unlike the rest they can be reassigned at runtime.
     */
    public static String CALL_CANCEL_ACTION = "CALL_CANCEL_ACTION";
    public static String CALL_RECEIVE_ACTION = "CALL_RECEIVE_ACTION";
    public static String CALL_RESPONSE_ACTION_KEY = "CALL_RESPONSE_ACTION_KEY";
    public static final String KEY_CALLING_CHANNEL = "key-calling-channel";
    public static final String KEY_CALLING_PEER = "key-calling-peer";
    public static final String PA_LABEL_CALL_IN = "cs-call-in";
    public static final int CALL_ID_IN = 1;
    public static final int ROLE_CALLEE = 1;

    /**
     * toString gives the stored string, for example LASTACTIVITYMATCHING prints
     * "lastActivityMatching"; valueOf expects the constant name, so turning a stored string back
     * into a constant needs a match on toString instead.
     */
    public enum MATCHINGTYPE{
        INVALIDMATCHINGCOUNT("invalidmatchingcount"),
        WAITING("waiting"),
        FAKEUSER("fakeuser"),
        ERKEK("erkek"),
        KIZ("kiz"),
        OWNGIRL("owngirl"),
        LASTACTIVITYMATCHING("lastActivityMatching"),
        INVALIDOWNGIRLMATCHING("invalidowngirlmatching");
        private String stringValue;

        MATCHINGTYPE(String toString) {
            stringValue = toString;
        }

        @Override
        public String toString() {
            return stringValue;
        }
    }

    public enum SUBSCRIBERTOPICS{
        TURKISH("turkish"),ENGLISH("english"),ARABIC("arabic"),OWNGIRL("owngirl"),
        /**
         * MYFRIENDS_ keeps its trailing underscore in its string value as well.
         */
        ERKEK("erkek"),KIZ("kiz"),MYFRIENDS_("myfriends_"),NOT_PREMIUM_USER_BUT_PAYMENT("not_premium_user_but_payment")
                ,PREMIUM_USER("premium_user"),NOT_PAYMENT_USER("not_payment_user"),PAYMENT_BUT_VALID_COIN("payment_but_valid_coin")
                ,PAYMENT_BUT_INVALID_COIN("payment_but_invalid_coin");

        private String stringValue;

        SUBSCRIBERTOPICS(String toString) {
            stringValue = toString;
        }

        @Override
        public String toString() {
            return stringValue;
        }

    }
}
