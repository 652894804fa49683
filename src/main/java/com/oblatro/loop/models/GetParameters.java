/*
 * Receives a flat set of settings values through Gson, with each field bound to the JSON key in
 * its @SerializedName. The class holds no logic, and each accessor reads or writes one field
 * directly. Types are mixed: many switches and second counts are Strings, others are booleans or
 * ints, and several coin and package settings are lists, so a caller has to interpret each value
 * in its own way. Any key absent from the JSON leaves its field null, false or 0, and the list
 * getters return the stored list itself, so changes made through them alter this object.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetParameters {

    /**
     * Seconds are held as text; null or non-numeric values are not rejected here, so parse it with
     * care.
     */
    @SerializedName("ownGirlCloseButtonVisibleSeconds")
    private String ownGirlCloseButtonVisibleSeconds;

    /**
     * A quality level kept as a String and parsed nowhere in this class.
     */
    @SerializedName("videoQualityLevelAndroid")
    private String videoQualityLevelAndroid;

    /**
     * Both non-premium limits are Strings, so compare them as numbers only after parsing; this
     * class does not relate the two to each other.
     */
    @SerializedName("nonPremiumVideoChatToOwnGirlSeconds")
    private String nonPremiumVideoChatToOwnGirlSeconds;

    @SerializedName("nonPremiumVideoChatTotalTime")
    private String nonPremiumVideoChatTotalTime;

    /**
     * A version marker kept as a String, unlike dataVersionOwnGirlStory further down, which is an
     * int.
     */
    @SerializedName("dataVersionPopularUser")
    private String dataVersionPopularUser;

    @SerializedName("ownGirlShowCoinValueSeconds")
    private String ownGirlShowCoinValueSeconds;

    /**
     * Flags like this one are Strings rather than booleans: with Gson, a JSON true arrives as the
     * text "true", and a missing key gives null rather than false.
     */
    @SerializedName("isVideoCallConnectyCubePushSend")
    private String isVideoCallConnectyCubePushSend;

    @SerializedName("isIosVoipPushSend")
    private String isIosVoipPushSend;

    /**
     * Also a text flag; it is null when the key is absent.
     */
    @SerializedName("isPrivateCallAutoReply")
    private String isPrivateCallAutoReply;

    @SerializedName("rewardedCoin")
    private String rewardedCoin;

    @SerializedName("isIncomingCallAutoReply")
    private String isIncomingCallAutoReply;

    @SerializedName("isShowStoryList")
    private String isShowStoryList;

    @SerializedName("androidUpgradeDescription")
    private String androidUpgradeDescription;

    /**
     * The minimum version is a String; nothing here compares versions, so any ordering rule is
     * left to the caller.
     */
    @SerializedName("androidMinVersion")
    private String androidMinVersion;

    @SerializedName("iosUpgradeDescription")
    private String iosUpgradeDescription;

    /**
     * The popup title and message are read independently; the class does not require one when the
     * other is present.
     */
    @SerializedName("infoPopupMessageTitle")
    private String infoPopupMessageTitle;

    @SerializedName("iosMinVersion")
    private String iosMinVersion;

    /**
     * The JSON key infoPopupMessage is read into the field infoPopupMessagee, exposed as
     * get/setInfoPopupMessagee; only this annotation ties the two names, so it has to keep the key
     * as written.
     */
    @SerializedName("infoPopupMessage")
    private String infoPopupMessagee;

    /**
     * The coin cost is kept as a String, whereas the usingCoinForVideo values further down are
     * ints.
     */
    @SerializedName("videoCallCoin")
    private String videoCallCoin;

    @SerializedName("negativeMatchingSeconds")
    private String negativeMatchingSeconds;

    @SerializedName("isPurchaseServiceCall")
    private String isPurchaseServiceCall;

    /**
     * Both S3 key fields are plain Strings filled from the JSON and returned as they are by their
     * getters.
     */
    @SerializedName("awsS3AccessKey")
    private String awsS3AccessKey;

    @SerializedName("awsS3SecretKey")
    private String awsS3SecretKey;

    /**
     * A real boolean, unlike the String flags above. Its accessors
     * isInfoPopupMessage/setInfoPopupMessage drop nothing of the name, but the annotation alone
     * fixes the key isInfoPopupMessage for Gson.
     */
    @SerializedName("isInfoPopupMessage")
    private boolean isInfoPopupMessage;

    /**
     * Another text flag, not a boolean despite the is prefix.
     */
    @SerializedName("isOwnGirlOnlineNotification")
    private String isOwnGirlOnlineNotification;

    /**
     * A missing key in the JSON means false.
     */
    @SerializedName("isEnableNewVideoCallSystem")
    private boolean isEnableNewVideoCallSystem;

    @SerializedName("isShowAdsInfoPopup")
    private boolean isShowAdsInfoPopup;

    public String getOwnGirlCloseButtonVisibleSeconds() {
        return ownGirlCloseButtonVisibleSeconds;
    }

    public void setOwnGirlCloseButtonVisibleSeconds(String ownGirlCloseButtonVisibleSeconds) {
        this.ownGirlCloseButtonVisibleSeconds = ownGirlCloseButtonVisibleSeconds;
    }

    public boolean isEnableNewVideoCallSystem() {
        return isEnableNewVideoCallSystem;
    }

    public void setEnableNewVideoCallSystem(boolean enableNewVideoCallSystem) {
        isEnableNewVideoCallSystem = enableNewVideoCallSystem;
    }

    public String getNonPremiumVideoChatTotalTime() {
        return nonPremiumVideoChatTotalTime;
    }

    public void setNonPremiumVideoChatTotalTime(String nonPremiumVideoChatTotalTime) {
        this.nonPremiumVideoChatTotalTime = nonPremiumVideoChatTotalTime;
    }

    public boolean isShowAdsInfoPopup() {
        return isShowAdsInfoPopup;
    }

    public void setShowAdsInfoPopup(boolean showAdsInfoPopup) {
        isShowAdsInfoPopup = showAdsInfoPopup;
    }

    public String getRewardedCoin() {
        return rewardedCoin;
    }

    public void setRewardedCoin(String rewardedCoin) {
        this.rewardedCoin = rewardedCoin;
    }

    /**
     * The three coin-use values are ints, so an absent key reads as 0 rather than null, and a
     * caller cannot tell a configured 0 from a key that was not sent.
     */
    @SerializedName("usingCoinForVideoForFakeCoin")
    private int usingCoinForVideoForFakeCoin;

    public int getUsingCoinForVideoForFakeCoin() {
        return usingCoinForVideoForFakeCoin;
    }

    public void setUsingCoinForVideoForFakeCoin(int usingCoinForVideoForFakeCoin) {
        this.usingCoinForVideoForFakeCoin = usingCoinForVideoForFakeCoin;
    }

    public int getUsingCoinForVideo() {
        return usingCoinForVideo;
    }

    public void setUsingCoinForVideo(int usingCoinForVideo) {
        this.usingCoinForVideo = usingCoinForVideo;
    }

    public int getUsingCoinForVideoFromChatMessage() {
        return usingCoinForVideoFromChatMessage;
    }

    public void setUsingCoinForVideoFromChatMessage(int usingCoinForVideoFromChatMessage) {
        this.usingCoinForVideoFromChatMessage = usingCoinForVideoFromChatMessage;
    }

    @SerializedName("usingCoinForVideo")
    private int usingCoinForVideo;

    @SerializedName("usingCoinForVideoFromChatMessage")
    private int usingCoinForVideoFromChatMessage;

    /**
     * An int revenue value that defaults to 0 when absent.
     */
    @SerializedName("owngirlRevenueForNonPremium")
    private int owngirlRevenueForNonPremium;

    /**
     * The setter for this flag is named setIsOwnGirlActivateMessaging, unlike the other boolean
     * setters, which drop the is prefix.
     */
    @SerializedName("isOwnGirlActivateMessaging")
    private boolean isOwnGirlActivateMessaging;

    /**
     * These ids come as Strings, while FavoriteItem and FriendshipItem hold connectyCubeId values
     * as ints, so matching them needs a conversion.
     */
    @SerializedName("listAdminConnectyCubeId")
    private List<String> listAdminConnectyCubeId;

    public int getOwngirlRevenueForNonPremium() {
        return owngirlRevenueForNonPremium;
    }

    public void setOwngirlRevenueForNonPremium(int owngirlRevenueForNonPremium) {
        this.owngirlRevenueForNonPremium = owngirlRevenueForNonPremium;
    }

    public String getIsPrivateCallAutoReply() {
        return isPrivateCallAutoReply;
    }

    public void setIsPrivateCallAutoReply(String isPrivateCallAutoReply) {
        this.isPrivateCallAutoReply = isPrivateCallAutoReply;
    }

    public boolean isOwnGirlActivateMessaging() {
        return isOwnGirlActivateMessaging;
    }

    public void setIsOwnGirlActivateMessaging(boolean isOwnGirlActivateMessaging) {
        this.isOwnGirlActivateMessaging = isOwnGirlActivateMessaging;
    }

    /**
     * Returns the stored list, not a copy, and returns null when the key was absent.
     */
    public List<String> getListAdminConnectyCubeId() {
        return listAdminConnectyCubeId;
    }

    public void setListAdminConnectyCubeId(List<String> listAdminConnectyCubeId) {
        this.listAdminConnectyCubeId = listAdminConnectyCubeId;
    }

    public String getOwnGirlShowCoinValueSeconds() {
        return ownGirlShowCoinValueSeconds;
    }

    public void setOwnGirlShowCoinValueSeconds(String ownGirlShowCoinValueSeconds) {
        this.ownGirlShowCoinValueSeconds = ownGirlShowCoinValueSeconds;
    }

    public boolean isFaceWarning() {
        return isFaceWarning;
    }

    public void setFaceWarning(boolean faceWarning) {
        isFaceWarning = faceWarning;
    }

    /**
     * Defaults to false; the setter setFaceWarning writes the field isFaceWarning.
     */
    @SerializedName("isFaceWarning")
    private boolean isFaceWarning;

    /**
     * Level labels are Strings while listPaymentPackageCoinLevelValue holds ints; nothing here
     * keeps the two lists the same length, so a caller indexing both should check their sizes.
     */
    @SerializedName("listPaymentPackageCoinLevel")
    private List<String> listPaymentPackageCoinLevel;

    public List<String> getListPaymentPackageCoinLevel() {
        return listPaymentPackageCoinLevel;
    }

    public void setListPaymentPackageCoinLevel(List<String> listPaymentPackageCoinLevel) {
        this.listPaymentPackageCoinLevel = listPaymentPackageCoinLevel;
    }

    public List<Integer> getListPaymentPackageCoinLevelValue() {
        return listPaymentPackageCoinLevelValue;
    }

    public void setListPaymentPackageCoinLevelValue(List<Integer> listPaymentPackageCoinLevelValue) {
        this.listPaymentPackageCoinLevelValue = listPaymentPackageCoinLevelValue;
    }

    @SerializedName("listPaymentPackageCoinLevelValue")
     private List<Integer> listPaymentPackageCoinLevelValue;

    /**
     * An int version, so a missing key reads as 0.
     */
    @SerializedName("dataVersionOwnGirlStory")
    private int dataVersionOwnGirlStory;

    public int getDataVersionOwnGirlStory() {
        return dataVersionOwnGirlStory;
    }

    public void setDataVersionOwnGirlStory(int dataVersionOwnGirlStory) {
        this.dataVersionOwnGirlStory = dataVersionOwnGirlStory;
    }

    public String getVideoQualityLevelAndroid() {
        return videoQualityLevelAndroid;
    }

    public void setVideoQualityLevelAndroid(String videoQualityLevelAndroid) {
        this.videoQualityLevelAndroid = videoQualityLevelAndroid;
    }

    public String getDataVersionPopularUser() {
        return dataVersionPopularUser;
    }

    public void setDataVersionPopularUser(String dataVersionPopularUser) {
        this.dataVersionPopularUser = dataVersionPopularUser;
    }

    public String getAwsS3AccessKey() {
        return awsS3AccessKey;
    }

    public void setAwsS3AccessKey(String awsS3AccessKey) {
        this.awsS3AccessKey = awsS3AccessKey;
    }

    public String getAwsS3SecretKey() {
        return awsS3SecretKey;
    }

    public void setAwsS3SecretKey(String awsS3SecretKey) {
        this.awsS3SecretKey = awsS3SecretKey;
    }

    public String getNegativeMatchingSeconds() {
        return negativeMatchingSeconds;
    }

    public void setNegativeMatchingSeconds(String negativeMatchingSeconds) {
        this.negativeMatchingSeconds = negativeMatchingSeconds;
    }

    public String getIsShowStoryList() {
        return isShowStoryList;
    }

    public void setIsShowStoryList(String isShowStoryList) {
        this.isShowStoryList = isShowStoryList;
    }

    public String getVideoCallCoin() {
        return videoCallCoin;
    }

    public void setVideoCallCoin(String videoCallCoin) {
        this.videoCallCoin = videoCallCoin;
    }

    public String getIsIosVoipPushSend() {
        return isIosVoipPushSend;
    }

    public void setIsIosVoipPushSend(String isIosVoipPushSend) {
        this.isIosVoipPushSend = isIosVoipPushSend;
    }

    public String getIsVideoCallConnectyCubePushSend() {
        return isVideoCallConnectyCubePushSend;
    }

    public void setIsVideoCallConnectyCubePushSend(String isVideoCallConnectyCubePushSend) {
        this.isVideoCallConnectyCubePushSend = isVideoCallConnectyCubePushSend;
    }

    public String getCommentGiftCoin() {
        return commentGiftCoin;
    }

    public void setCommentGiftCoin(String commentGiftCoin) {
        this.commentGiftCoin = commentGiftCoin;
    }

    /**
     * The gift coin is a String, while listGiftCoinValue holds ints.
     */
    @SerializedName("commentGiftCoin")
    private String commentGiftCoin;

    public boolean isInfoPopupMessage() {
        return isInfoPopupMessage;
    }

    public void setInfoPopupMessage(boolean infoPopupMessage) {
        isInfoPopupMessage = infoPopupMessage;
    }

    public String getInfoPopupMessagee() {
        return infoPopupMessagee;
    }

    public void setInfoPopupMessagee(String infoPopupMessagee) {
        this.infoPopupMessagee = infoPopupMessagee;
    }

    public String getInfoPopupMessageTitle() {
        return infoPopupMessageTitle;
    }

    public void setInfoPopupMessageTitle(String infoPopupMessageTitle) {
        this.infoPopupMessageTitle = infoPopupMessageTitle;
    }

    public String getIosMinVersion() {
        return iosMinVersion;
    }

    public void setIosMinVersion(String iosMinVersion) {
        this.iosMinVersion = iosMinVersion;
    }

    public String getIosUpgradeDescription() {
        return iosUpgradeDescription;
    }

    public void setIosUpgradeDescription(String iosUpgradeDescription) {
        this.iosUpgradeDescription = iosUpgradeDescription;
    }

    public String getAndroidMinVersion() {
        return androidMinVersion;
    }

    public void setAndroidMinVersion(String androidMinVersion) {
        this.androidMinVersion = androidMinVersion;
    }

    public String getAndroidUpgradeDescription() {
        return androidUpgradeDescription;
    }

    public void setAndroidUpgradeDescription(String androidUpgradeDescription) {
        this.androidUpgradeDescription = androidUpgradeDescription;
    }

    public List<Integer> getListGiftCoinValue() {
        return listGiftCoinValue;
    }

    public void setListGiftCoinValue(List<Integer> listGiftCoinValue) {
        this.listGiftCoinValue = listGiftCoinValue;
    }

    /**
     * Null if the key is absent; elements are boxed Integers, and with Gson a JSON null inside the
     * array becomes a null element.
     */
    @SerializedName("listGiftCoinValue")
    private List<Integer> listGiftCoinValue;

    public String getNonPremiumVideoChatToOwnGirlSeconds() {
        return nonPremiumVideoChatToOwnGirlSeconds;
    }

    public void setNonPremiumVideoChatToOwnGirlSeconds(String nonPremiumVideoChatToOwnGirlSeconds) {
        this.nonPremiumVideoChatToOwnGirlSeconds = nonPremiumVideoChatToOwnGirlSeconds;
    }

    /**
     * Like the other is-prefixed String flags, its value is raw text, so the caller decides what
     * counts as on; null means the key was absent.
     */
    public String getIsPurchaseServiceCall() {
        return isPurchaseServiceCall;
    }

    public void setIsPurchaseServiceCall(String isPurchaseServiceCall) {
        this.isPurchaseServiceCall = isPurchaseServiceCall;
    }

    public String getIsOwnGirlOnlineNotification() {
        return isOwnGirlOnlineNotification;
    }

    public void setIsOwnGirlOnlineNotification(String isOwnGirlOnlineNotification) {
        this.isOwnGirlOnlineNotification = isOwnGirlOnlineNotification;
    }

    public String getIsIncomingCallAutoReply() {
        return isIncomingCallAutoReply;
    }

    public void setIsIncomingCallAutoReply(String isIncomingCallAutoReply) {
        this.isIncomingCallAutoReply = isIncomingCallAutoReply;
    }

    public List<Integer> getListPaymentPackageCoinValue() {
        return listPaymentPackageCoinValue;
    }

    public void setListPaymentPackageCoinValue(List<Integer> listPaymentPackageCoinValue) {
        this.listPaymentPackageCoinValue = listPaymentPackageCoinValue;
    }

    /**
     * Coin amounts per payment package, as Integers; nothing here enforces index alignment with
     * the level lists.
     */
    @SerializedName("listPaymentPackageCoinValue")
    private List<Integer> listPaymentPackageCoinValue;

}
