/*
 * Declares the backend's REST endpoints as a Retrofit service interface, whose implementation
 * Retrofit generates through create(ApiInterface.class) as MatchingController does. Each method
 * maps one HTTP verb and relative path to a Call. The Call's response body is decoded into the
 * declared model by the converter of the Retrofit instance that created it. @Path arguments
 * replace the {name} placeholders of the same name, and @Body objects are serialized as the
 * request entity. A Call does nothing until it is executed or enqueued, and each Call object can
 * run only once.
 */
package com.oblatro.loop.services;

import com.oblatro.loop.models.ActivityTimeGeneral;
import com.oblatro.loop.models.AndroidSecurityLogInput;
import com.oblatro.loop.models.BlockedUserItem;
import com.oblatro.loop.models.CoinManagerInput;
import com.oblatro.loop.models.FavoriteItem;
import com.oblatro.loop.models.FavoriteItemResponse;
import com.oblatro.loop.models.FriendshipItem;
import com.oblatro.loop.models.FriendshipItemResponse;
import com.oblatro.loop.models.FriendshipOutput;
import com.oblatro.loop.models.GetParameters;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.LoopAvailability;
import com.oblatro.loop.models.MessageDialogItem;
import com.oblatro.loop.models.MessageItem;
import com.oblatro.loop.models.OwnGirlPremiumRevenuePayment;
import com.oblatro.loop.models.OwnGirlRevenue;
import com.oblatro.loop.models.OwnGirlRevenuePayment;
import com.oblatro.loop.models.OwnGirlRevenuePaymentNew;
import com.oblatro.loop.models.OwnGirlVideoProcess;
import com.oblatro.loop.models.PassiveModeItem;
import com.oblatro.loop.models.PaymentFailureInput;
import com.oblatro.loop.models.PaymentPackageInput;
import com.oblatro.loop.models.PaymentPackageOutput;
import com.oblatro.loop.models.ReferenceGirlRevenue;
import com.oblatro.loop.models.SendAutoMessageInput;
import com.oblatro.loop.models.SignUpOutput;
import com.oblatro.loop.models.SpecialCallInputModel;
import com.oblatro.loop.models.TaskAwardPackage;
import com.oblatro.loop.models.TaskAwardRevenue;
import com.oblatro.loop.models.TranslaterInput;
import com.oblatro.loop.models.TranslaterOutput;
import com.oblatro.loop.models.User;
import com.oblatro.loop.models.UserCalling;
import com.oblatro.loop.models.UserGiftCount;
import com.oblatro.loop.models.UserGiftItem;
import com.oblatro.loop.models.UserLocation;
import com.oblatro.loop.models.UserNotificationToken;
import com.oblatro.loop.models.matching.MatchingModel;
import com.oblatro.loop.models.matching.MatchingModelOutput;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ApiInterface {

    /**
     * Paths carry no leading slash, so Retrofit resolves them relative to the base URL and keeps
     * its path prefix; a leading / would drop that prefix.
     */
    @GET("parameters")
    Call<GetParameters> getParameters();

    @GET("popularusers")
    Call<List<User>> getListPopularUser();

    /**
     * isOwnGirl is a String segment, not a boolean, so whatever text the caller passes is sent
     * URL-encoded as is.
     */
    @GET("user/{id}/friendshipmanager/{isOwnGirl}")
    Call<FriendshipItemResponse> getListFriend(@Path("id") String id, @Path("isOwnGirl") String isOwnGirl);

    @GET("user/{id}/blockmanager")
    Call<List<BlockedUserItem>> getBlockedUsers(@Path("id") String id);

    /**
     * The blockmanager path serves GET to list, POST to add and this PUT with a BlockedUserItem
     * body to remove; the server picks the action by verb, so the verbs must not be swapped.
     */
    @PUT("user/{id}/blockmanager")
    Call<KayitGeneralOutput> deleteBlockedUser(@Path("id") String id, @Body BlockedUserItem blockedUserItem);

    @POST("user/{id}/blockmanager")
    Call<KayitGeneralOutput> blockUser(@Path("id") String id, @Body BlockedUserItem blockedUserItem);

    @POST("user/{id}/friendshipmanager")
    Call<FriendshipOutput> addFriend(@Path("id") String id, @Body FriendshipItem friendshipItem);

    @GET("user/{id}/favoritemanager")
    Call<FavoriteItemResponse> getListFavorite(@Path("id") String id);

    @POST("user/{id}/favoritemanager")
    Call<FriendshipOutput> addFavorite(@Path("id") String id, @Body FavoriteItem favoriteItem);

    /**
     * As with deleteBlockedUser, removal is a PUT carrying the item in the body, paired with
     * addFavorite's POST on the same path; both decode to FriendshipOutput.
     */
    @PUT("user/{id}/favoritemanager")
    Call<FriendshipOutput> deleteFavorite(@Path("id") String id, @Body FavoriteItem favoriteItem);

    @POST("signup")
    Call<SignUpOutput> signup(@Body User user);

    @POST("login")
    Call<KayitGeneralOutput> login(@Body User user);

    @POST("user/{id}/gift")
    Call<KayitGeneralOutput> saveUserGift(@Path("id") String id, @Body UserGiftItem userGiftItem);

    @GET("user/{id}/gift")
    Call<UserGiftItem> getUserGifts(@Path("id") String id);

    @GET("user/{id}/gift/{isProfile}")
    Call<List<UserGiftCount>> getUserGiftCount(@Path("id") String id, @Path("isProfile") String isProfile);

    /**
     * updateUserProfile and updateUser share the user path and differ only in verb, POST versus
     * PUT; no id appears in the path, so the User body is all the server gets.
     */
    @POST("user")
    Call<KayitGeneralOutput> updateUserProfile(@Body User user);

    @PUT("user")
    Call<KayitGeneralOutput> updateUser(@Body User user);

    @GET("user/{id}")
    Call<User> getUser(@Path("id") String id);

    @POST("user/{id}/cancelpremium/{cancelpremium}")
    Call<KayitGeneralOutput> cancelPremium(@Path("id") String id, @Path("cancelpremium") String packageName, @Body User user);

    @POST("user/{id}/coinmanager")
    Call<KayitGeneralOutput> coinManager(@Path("id") String id, @Body CoinManagerInput coinManagerInput);

    @DELETE("user/{id}/match/{loginSession}/{loginSessionLock}")
    Call<KayitGeneralOutput> deleteMatching(@Path("id") String id, @Path("loginSession") String loginSession, @Path("loginSessionLock") String loginSessionLock);

    @GET("user/{id}/match")
    Call<MatchingModelOutput> matching(@Path("id") String id);

    /**
     * This route uses the match/ prefix while the routes below use matching/; the two are distinct
     * server paths and must not be mixed up.
     */
    @POST("user/{id}/match/owngirl/{available}")
    Call<KayitGeneralOutput> saveOwnGirlLoginSession(@Path("id") String id, @Path("available") String available);

    @GET("user/{id}/matching/owngirl")
    Call<MatchingModel> matchingOwnGirl(@Path("id") String id);

    @GET("user/{id}/matching/owngirl/backgroundmode")
    Call<KayitGeneralOutput> matchingOwnGirlBackgroundMode(@Path("id") String id);

    @GET("user/{id}/matching/erkek/{isUserTriggered}")
    Call<MatchingModel> matchingErkek(@Path("id") String id, @Path("isUserTriggered") String isUserTriggered);

    @GET("user/{id}/matching/kiz")
    Call<MatchingModel> matchingKiz(@Path("id") String id);

    /**
     * The id goes both into the path and into the PassiveModeItem body that MatchingController
     * fills.
     */
    @POST("user/{id}/owngirlpassivemode")
    Call<KayitGeneralOutput> onPassiveMode(@Path("id") String id, @Body PassiveModeItem passiveModeItem);

    @DELETE("user/{id}/owngirlpassivemode")
    Call<KayitGeneralOutput> offPassiveMode(@Path("id") String id);

    /**
     * Shares the matching/owngirl prefix with matchingOwnGirl's GET; a POST with one more segment
     * reaches this route instead.
     */
    @POST("user/{id}/matching/owngirl/{rahatsizEtmeMode}")
    Call<KayitGeneralOutput> rahatsizEtmeMode(@Path("id") String id,@Path("rahatsizEtmeMode") String rahatsizEtmeMode);

    /**
     * Path strings are sent literally, so spellings such as messanger must stay exactly as the
     * server routes them.
     */
    @GET("user/{id}/messanger")
    Call<List<MessageDialogItem>> getListMessageDialogItem(@Path("id") String id);

    @POST("user/{id}/messanger")
    Call<MessageDialogItem> sendMessage(@Path("id") String id, @Body MessageItem messageItem);

    /**
     * There is no {id} segment here, so anything that identifies the user has to travel inside the
     * body.
     */
    @POST("user/location")
    Call<KayitGeneralOutput> saveUserLocation(@Body UserLocation userLocation);

    @POST("user/notificationtoken")
    Call<KayitGeneralOutput> saveUserNotificationToken(@Body UserNotificationToken userNotificationToken);

    @POST("user/{id}/specialcall")
    Call<KayitGeneralOutput> saveCallingLock(@Path("id") String id, @Body SpecialCallInputModel specialCallInputModel);

    /**
     * Same body type and path as saveCallingLock plus the fixed segment 1, so the two requests
     * differ only by that literal.
     */
    @POST("user/{id}/specialcall/1")
    Call<KayitGeneralOutput> saveOwnGirlSessionLock(@Path("id") String id, @Body SpecialCallInputModel specialCallInputModel);

    /**
     * Looks a user up by androidId instead of the user id; the value is URL-encoded into the last
     * segment.
     */
    @GET("user/controlandroid/{androidId}")
    Call<User> getUserByAndroidId(@Path("androidId") String androidId);

    @POST("androidsecuritylog")
    Call<KayitGeneralOutput> androidSecurityLog(@Body AndroidSecurityLogInput androidSecurityLogInput);

    @POST("user/{id}/usercalling")
    Call<KayitGeneralOutput> saveUserCalling(@Path("id") String id, @Body UserCalling userCalling);

    @GET("user/{id}/searchuser/{referenceCode}")
    Call<User> searchUser(@Path("id") String id, @Path("referenceCode") String referenceCode);

    @GET("user/{id}/owngirlactivity")
    Call<List<ActivityTimeGeneral>> getOwnGirlActivityReport(@Path("id") String id);

    /**
     * owngirltaskawardreveue is spelled the same way here and in getTaskAwardRevenue, and both
     * must match the server route as written.
     */
    @POST("user/{id}/owngirltaskawardreveue/{packageId}")
    Call<KayitGeneralOutput> startTaskAwardRevenue(@Path("id") String id, @Path("packageId") String packageId);

    @GET("user/{id}/owngirltaskawardreveue")
    Call<TaskAwardRevenue> getTaskAwardRevenue(@Path("id") String id);

    @GET("user/{id}/revenue")
    Call<OwnGirlRevenue> getUserRevenue(@Path("id") String id);

    @GET("user/{id}/revenuepaymentnew")
    Call<OwnGirlRevenuePaymentNew> getUserRevenuePaymentNew(@Path("id") String id);

    @GET("user/{id}/revenuepayment")
    Call<OwnGirlRevenuePayment> getUserRevenuePayment(@Path("id") String id);

    @POST("user/{id}/revenuepayment")
    Call<KayitGeneralOutput> saveUserRevenuePayment(@Path("id") String id, @Body OwnGirlRevenuePayment ownGirlRevenuePayment);

    @GET("user/{id}/premiumrevenuepayment")
    Call<OwnGirlPremiumRevenuePayment> getUserPremiumRevenuePayment(@Path("id") String id);

    @GET("user/{id}/owngirlvideo")
    Call<List<OwnGirlVideoProcess>> getOwnGirlVideo(@Path("id") String id);

    /**
     * getUserRevenue, this method and getTodayRevenue all decode OwnGirlRevenue; getTodayRevenue
     * uses the fixed segments todayrevenue/1 where this one takes a placeholder.
     */
    @GET("user/{id}/revenue/{oldmonth}")
    Call<OwnGirlRevenue> getUserOldMonthRevenue(@Path("id") String id, @Path("oldmonth") String oldmonth);

    @GET("user/{id}/revenue/todayrevenue/1")
    Call<OwnGirlRevenue> getTodayRevenue(@Path("id") String id);

    /**
     * Shares the owngirlvideo prefix with getOwnGirlVideo; listStory adds one more segment to
     * reach the story listing.
     */
    @GET("user/{id}/owngirlvideo/{listStory}")
    Call<List<OwnGirlVideoProcess>> getStoryList(@Path("id") String id, @Path("listStory") String listStory);

    @POST("user/{id}/owngirlvideo")
    Call<KayitGeneralOutput> saveOwnGirlVideo(@Path("id") String id, @Body OwnGirlVideoProcess ownGirlVideoProcess);

    /**
     * Unlike the user/{id}/ routes, this one sits at the top level, so its id fills the segment
     * right after owngirlvideoapproval.
     */
    @DELETE("owngirlvideoapproval/{id}")
    Call<KayitGeneralOutput> deleteOwnGirlVideo(@Path("id") String id);

    @GET("user/{id}/campaignonlyonce")
    Call<KayitGeneralOutput> getCampaignOnlyOnceAvailable(@Path("id") String id);

    @POST("user/{id}/sendautomessage")
    Call<KayitGeneralOutput> sendAutoMessage(@Path("id") String id, @Body SendAutoMessageInput sendAutoMessageInput);

    @POST("user/{id}/translater")
    Call<TranslaterOutput> translater(@Path("id") String id, @Body TranslaterInput translaterInput);

    /**
     * Takes no parameters, like getParameters and getListPopularUser, so it can be called before
     * any user id is known.
     */
    @GET("loop")
    Call<LoopAvailability> getLoopAvailability();

    @GET("user/{id}/owngirlloginaction")
    Call<KayitGeneralOutput> ownGirlLoginAction(@Path("id") String id);

    @GET("user/{id}/revenue/referencedetail/{referencedetail}")
    Call<List<ReferenceGirlRevenue>> getReferenceGirlRevenue(@Path("id") String id, @Path("referencedetail") String referencedetail);

    @GET("user/{id}/owngirltaskawardpackages")
    Call<List<TaskAwardPackage>> getTaskAwardPackages(@Path("id") String id);

    @POST("user/{id}/paymentfailure")
    Call<KayitGeneralOutput> paymentFailureNotifier(@Path("id") String id, @Body PaymentFailureInput paymentFailureInput);

    @POST("user/{id}/paymentpackage")
    Call<PaymentPackageOutput> getPaymentPackage(@Path("id") String id, @Body PaymentPackageInput paymentPackageInput);

}
