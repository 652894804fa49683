/*
 * Wraps the Retrofit ApiInterface in one shared controller that turns each backend endpoint into
 * an asynchronous method taking a listener. Each request method builds a Call from apiService and
 * enqueues it. The listener's onPostExecute then receives the parsed body, or null when the
 * request fails, and a null listener means the result is dropped. The only state is the
 * ApiInterface, created once from the User given to the first getInstance call, so every later
 * caller shares that client. No request method blocks or returns a value; results arrive later
 * through the callbacks, in whatever order the server answers.
 */
package com.oblatro.loop.process;

import androidx.annotation.NonNull;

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
import com.oblatro.loop.services.ApiInterface;
import com.oblatro.loop.services.OnPaymentPackagePostExecute;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.services.ServiceRetrofitApiClientAWS;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The constructor is private, so callers get an instance only through getInstance. The class holds
 * no per-request state, so the same instance can have many calls in flight at once, each with its
 * own Call and listener.
 */
public class UserController {
    /**
     * Built once in the constructor and never reassigned. Every request method derives its Call
     * from it, so anything getRetrofit derived from the first User stays in effect for all later
     * requests.
     */
    private ApiInterface apiService;
    /**
     * Declared volatile so that a thread which sees a non-null reference in the unlocked first
     * check also sees a fully constructed instance. Without it, double-checked locking could
     * publish a half-built object to another thread.
     */
    private static volatile UserController controller;

    /**
     * Runs at most once per class loader, because only getInstance calls it and it does so under
     * the lock. The User passed here fixes the Retrofit client for the whole life of the
     * singleton.
     */
    private UserController(User user) {
        // create returns an implementation of ApiInterface whose methods only build unexecuted
        // Call objects; nothing goes over the network until a method below enqueues one.
        apiService = ServiceRetrofitApiClientAWS.getRetrofit(user).create(ApiInterface.class);
    }

    /**
     * Double-checked lazy initialisation. The user argument matters only on the very first call;
     * once controller is set, later calls return the same object and ignore their argument. For
     * example, getInstance(a) followed by getInstance(b) both yield the client built from a.
     */
    public static UserController getInstance(User user) {
        // Fast path without locking: after the first creation, every call returns from here
        // without entering the synchronized block.
        if (controller == null) {
            synchronized (UserController.class) {
                // Checked again under the lock because two threads may both have passed the outer
                // test. Only the first thread to enter creates the instance; the second finds it
                // set and skips creation.
                if (controller == null) {
                    controller = new UserController(user);
                }
            }
        }

        return controller;
    }

    /**
     * Fetches the availability record and needs no user id. The listener receives the
     * LoopAvailability body, or null. Null comes both from a transport or conversion failure and
     * from a response with a non-success status, so callers cannot tell these cases apart and must
     * always handle null.
     */
    public void getLoopAvailability(final OnServicePostExecute onServicePostExecute) {
        Call<LoopAvailability> call = apiService.getLoopAvailability();

        // enqueue sends the request off the calling thread and later invokes exactly one of
        // onResponse or onFailure. Every method below follows this same pattern.
        call.enqueue(new Callback<LoopAvailability>() {
            @Override
            public void onResponse(@NonNull Call<LoopAvailability> call, @NonNull Response<LoopAvailability> response) {
                // This null check lets a caller pass no listener and fire the request without
                // caring about the outcome. The same check appears in both branches of every
                // method that takes a listener.
                if (onServicePostExecute != null) {
                    // response.body() is read without checking isSuccessful. Retrofit leaves the
                    // body null for an error status, so a 404 or a 500 also reaches the listener
                    // as null.
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoopAvailability> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    // Network errors, timeouts, cancellation and body conversion errors all end
                    // here. The Throwable is not passed on, so the listener sees only null.
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Loads the server's copy of a user by id. Only getId is read from the argument, so a User
     * holding just its id is enough. The listener gets a User or null.
     */
    public void getUser(User user, final OnServicePostExecute onServicePostExecute) {
        // A null user throws NullPointerException here, on the caller's thread, before anything is
        // enqueued; the same holds for every method that calls user.getId().
        Call<User> call = apiService.getUser(user.getId());

        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Sends the whole User object as the request body, unlike getUser, which sends only the id.
     * The listener receives the KayitGeneralOutput result or null.
     */
    public void updateUser(User user, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.updateUser(user);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Same flow as updateUser; the endpoint called is the only difference between the two methods,
     * and both send the full User.
     */
    public void updateUserProfile(User user, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.updateUserProfile(user);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Sends the gift item keyed by the given user's id. The listener gets the save result or null,
     * and null also covers an error status, so it does not prove that nothing was stored.
     */
    public void saveUserGift(User user, UserGiftItem userGiftItem, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.saveUserGift(user.getId(), userGiftItem);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Delivers the gifts as a single UserGiftItem rather than a List, unlike getUserGiftCount, so
     * the listener must expect that type.
     */
    public void getUserGifts(User user, final OnServicePostExecute onServicePostExecute) {
        Call<UserGiftItem> call = apiService.getUserGifts(user.getId());

        call.enqueue(new Callback<UserGiftItem>() {
            @Override
            public void onResponse(@NonNull Call<UserGiftItem> call, @NonNull Response<UserGiftItem> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserGiftItem> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Requests a list of UserGiftCount. The listener receives a List, which may be empty, or null
     * on error; an empty list is a successful answer and differs from null.
     */
    public void getUserGiftCount(User user, final OnServicePostExecute onServicePostExecute) {
        // Every call sends the literal "1" as the second argument, so callers cannot vary it.
        Call<List<UserGiftCount>> call = apiService.getUserGiftCount(user.getId(), "1");

        call.enqueue(new Callback<List<UserGiftCount>>() {
            @Override
            public void onResponse(@NonNull Call<List<UserGiftCount>> call, @NonNull Response<List<UserGiftCount>> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<UserGiftCount>> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Submits the CoinManagerInput under the user's id. No validation or retry is done here, and a
     * failed request is reported only as null, so a caller must not assume the change was applied
     * when it receives null.
     */
    public void coinManager(User user, CoinManagerInput coinManagerInput, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.coinManager(user.getId(), coinManagerInput);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Returns OwnGirlRevenue. getUserOldMonthRevenue and getTodayRevenue return the same type, so
     * one handler can read all three results.
     */
    public void getUserRevenue(User user, final OnServicePostExecute onServicePostExecute) {
        Call<OwnGirlRevenue> call = apiService.getUserRevenue(user.getId());

        call.enqueue(new Callback<OwnGirlRevenue>() {
            @Override
            public void onResponse(@NonNull Call<OwnGirlRevenue> call, @NonNull Response<OwnGirlRevenue> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<OwnGirlRevenue> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * The month string is passed through unchanged. This method neither checks nor converts its
     * format, so it must already be in the form the endpoint expects.
     */
    public void getUserOldMonthRevenue(User user, String month, final OnServicePostExecute onServicePostExecute) {
        Call<OwnGirlRevenue> call = apiService.getUserOldMonthRevenue(user.getId(), month);

        call.enqueue(new Callback<OwnGirlRevenue>() {
            @Override
            public void onResponse(@NonNull Call<OwnGirlRevenue> call, @NonNull Response<OwnGirlRevenue> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<OwnGirlRevenue> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Returns a list of ReferenceGirlRevenue. It sends the same fixed "1" as second argument that
     * getUserGiftCount and getStoryList use.
     */
    public void getReferenceGirlRevenue(User user, final OnServicePostExecute onServicePostExecute) {
        Call<List<ReferenceGirlRevenue>> call = apiService.getReferenceGirlRevenue(user.getId(), "1");

        call.enqueue(new Callback<List<ReferenceGirlRevenue>>() {
            @Override
            public void onResponse(@NonNull Call<List<ReferenceGirlRevenue>> call, @NonNull Response<List<ReferenceGirlRevenue>> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ReferenceGirlRevenue>> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Sends the user in three ways at once: its id, the fixed string "1", and the whole User as
     * the body. The listener gets KayitGeneralOutput or null, and null also covers a non-success
     * status.
     */
    public void cancelPremium(User user, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.cancelPremium(user.getId(), "1", user);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Reads an OwnGirlRevenuePayment, the same type that saveUserRevenuePayment sends, so a caller
     * can load one, change it and pass it back.
     */
    public void getUserRevenuePayment(User user, final OnServicePostExecute onServicePostExecute) {
        Call<OwnGirlRevenuePayment> call = apiService.getUserRevenuePayment(user.getId());

        call.enqueue(new Callback<OwnGirlRevenuePayment>() {
            @Override
            public void onResponse(@NonNull Call<OwnGirlRevenuePayment> call, @NonNull Response<OwnGirlRevenuePayment> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<OwnGirlRevenuePayment> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Writes the payment details under the user's id and reports the save result. enqueue returns
     * at once, so a screen that reloads right after calling this may read old data unless it waits
     * for the listener.
     */
    public void saveUserRevenuePayment(User user, OwnGirlRevenuePayment ownGirlRevenuePayment, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.saveUserRevenuePayment(user.getId(), ownGirlRevenuePayment);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Posts a SpecialCallInputModel to the calling-lock endpoint. saveOwnGirlSessionLock sends the
     * same input type to a different endpoint, so the two are easy to swap by mistake when
     * editing.
     */
    public void saveCallingLock(User user, SpecialCallInputModel specialCallInputModel, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.saveCallingLock(user.getId(), specialCallInputModel);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Needs no user id. The listener receives a List of User, which may be empty, or null on
     * error.
     */
    public void getListPopularUser(final OnServicePostExecute onServicePostExecute) {
        Call<List<User>> call = apiService.getListPopularUser();

        call.enqueue(new Callback<List<User>>() {
            @Override
            public void onResponse(@NonNull Call<List<User>> call, @NonNull Response<List<User>> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<User>> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Returns the same OwnGirlRevenue type as getUserRevenue. The period comes only from which
     * endpoint is called; apart from the id, no date is sent from this side.
     */
    public void getTodayRevenue(User user, final OnServicePostExecute onServicePostExecute) {
        Call<OwnGirlRevenue> call = apiService.getTodayRevenue(user.getId());

        call.enqueue(new Callback<OwnGirlRevenue>() {
            @Override
            public void onResponse(@NonNull Call<OwnGirlRevenue> call, @NonNull Response<OwnGirlRevenue> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<OwnGirlRevenue> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Same input type and flow as saveCallingLock; only the endpoint differs.
     */
    public void saveOwnGirlSessionLock(User user, SpecialCallInputModel specialCallInputModel, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.saveOwnGirlSessionLock(user.getId(), specialCallInputModel);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Takes no listener, so the caller never learns whether the server recorded the action. A
     * failed request is neither retried nor reported.
     */
    public void ownGirlLoginAction(User user) {
        Call<KayitGeneralOutput> call = apiService.ownGirlLoginAction(user.getId());

        call.enqueue(new Callback<KayitGeneralOutput>() {
            // Nothing is read from the response, not even its status, so a server rejection looks
            // the same as success to this code.
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {

            }

            // Transport failures end here with no effect.
            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Sends a FriendshipItem and receives FriendshipOutput, the same output type that addFavorite
     * and deleteFavorite return.
     */
    public void addFriend(User user, FriendshipItem friendshipItem, final OnServicePostExecute onServicePostExecute) {
        Call<FriendshipOutput> call = apiService.addFriend(user.getId(), friendshipItem);

        call.enqueue(new Callback<FriendshipOutput>() {
            @Override
            public void onResponse(@NonNull Call<FriendshipOutput> call, @NonNull Response<FriendshipOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<FriendshipOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * isOwnGirl is a string, not a boolean, and goes to the server unchanged. The result is one
     * FriendshipItemResponse wrapper rather than a bare list.
     */
    public void getListFriend(User user, String isOwnGirl, final OnServicePostExecute onServicePostExecute) {
        Call<FriendshipItemResponse> call = apiService.getListFriend(user.getId(), isOwnGirl);

        call.enqueue(new Callback<FriendshipItemResponse>() {
            @Override
            public void onResponse(@NonNull Call<FriendshipItemResponse> call, @NonNull Response<FriendshipItemResponse> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<FriendshipItemResponse> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Looks a user up by a device identifier instead of a user id, so it can run before any User
     * id is known. The shared client is still the one built from whichever User first reached
     * getInstance.
     */
    public void getUserByAndroidId(String androidId, final OnServicePostExecute onServicePostExecute) {
        Call<User> call = apiService.getUserByAndroidId(androidId);

        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * blockUser, getBlockedUsers and deleteBlockedUser work as a set on the same BlockedUserItem
     * type: add one, list all, remove one. The add and remove methods report KayitGeneralOutput;
     * the listing reports a List.
     */
    public void blockUser(User user, BlockedUserItem blockedUserItem, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.blockUser(user.getId(), blockedUserItem);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * An empty list and null mean different things here. Empty is a successful answer with no
     * entries; null means an error status or a failed request.
     */
    public void getBlockedUsers(User user, final OnServicePostExecute onServicePostExecute) {
        Call<List<BlockedUserItem>> call = apiService.getBlockedUsers(user.getId());

        call.enqueue(new Callback<List<BlockedUserItem>>() {
            @Override
            public void onResponse(@NonNull Call<List<BlockedUserItem>> call, @NonNull Response<List<BlockedUserItem>> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<BlockedUserItem>> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Sends the whole item to remove as the request body. Which of its fields identify the entry
     * is not decided in this class.
     */
    public void deleteBlockedUser(User user, BlockedUserItem blockedUserItem, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.deleteBlockedUser(user.getId(), blockedUserItem);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Posts the AndroidSecurityLogInput without a separate user id, so any user or device
     * identification travels only inside the input object.
     */
    public void androidSecurityLog(AndroidSecurityLogInput androidSecurityLogInput, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.androidSecurityLog(androidSecurityLogInput);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Returns OwnGirlPremiumRevenuePayment, a different type from the one getUserRevenuePayment
     * delivers, so the listener must handle this type.
     */
    public void getUserPremiumRevenuePayment(User user, final OnServicePostExecute onServicePostExecute) {
        Call<OwnGirlPremiumRevenuePayment> call = apiService.getUserPremiumRevenuePayment(user.getId());

        call.enqueue(new Callback<OwnGirlPremiumRevenuePayment>() {
            @Override
            public void onResponse(@NonNull Call<OwnGirlPremiumRevenuePayment> call, @NonNull Response<OwnGirlPremiumRevenuePayment> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<OwnGirlPremiumRevenuePayment> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Lists TaskAwardPackage entries for the user id. The listener gets a List, which may be
     * empty, or null on error.
     */
    public void getTaskAwardPackages(User user, final OnServicePostExecute onServicePostExecute) {
        Call<List<TaskAwardPackage>> call = apiService.getTaskAwardPackages(user.getId());

        call.enqueue(new Callback<List<TaskAwardPackage>>() {
            @Override
            public void onResponse(@NonNull Call<List<TaskAwardPackage>> call, @NonNull Response<List<TaskAwardPackage>> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<TaskAwardPackage>> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Returns a single TaskAwardRevenue object rather than a list.
     */
    public void getTaskAwardRevenue(User user, final OnServicePostExecute onServicePostExecute) {
        Call<TaskAwardRevenue> call = apiService.getTaskAwardRevenue(user.getId());

        call.enqueue(new Callback<TaskAwardRevenue>() {
            @Override
            public void onResponse(@NonNull Call<TaskAwardRevenue> call, @NonNull Response<TaskAwardRevenue> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<TaskAwardRevenue> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * packageId is sent as given, with no check here that it is non-empty. The server's answer, or
     * null, is the only signal of whether the start was accepted.
     */
    public void startTaskAwardRevenue(User user, String packageId, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.startTaskAwardRevenue(user.getId(), packageId);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * A read that still answers with KayitGeneralOutput, the type the save methods use, so
     * availability must be read from that object's fields.
     */
    public void getCampaignOnlyOnceAvailable(User user, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.getCampaignOnlyOnceAvailable(user.getId());

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Needs no user id, so like getLoopAvailability it can be called as soon as an instance
     * exists.
     */
    public void getParameters(final OnServicePostExecute onServicePostExecute) {
        Call<GetParameters> call = apiService.getParameters();

        call.enqueue(new Callback<GetParameters>() {
            @Override
            public void onResponse(@NonNull Call<GetParameters> call, @NonNull Response<GetParameters> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetParameters> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Sends the full User object as the body. The result comes back as KayitGeneralOutput, whereas
     * signup returns the distinct SignUpOutput type.
     */
    public void login(User user, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.login(user);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * No separate user id is sent; whatever links the token to a user travels inside the
     * UserNotificationToken object.
     */
    public void saveUserNotificationToken(UserNotificationToken userNotificationToken, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.saveUserNotificationToken(userNotificationToken);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * As with saveUserNotificationToken, no user id is sent alongside, and the UserLocation object
     * is the only payload.
     */
    public void saveUserLocation(UserLocation userLocation, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.saveUserLocation(userLocation);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Sends the full User and delivers SignUpOutput or null. An HTTP error status and a dropped
     * connection both produce null.
     */
    public void signup(User user, final OnServicePostExecute onServicePostExecute) {
        Call<SignUpOutput> call = apiService.signup(user);

        call.enqueue(new Callback<SignUpOutput>() {
            @Override
            public void onResponse(@NonNull Call<SignUpOutput> call, @NonNull Response<SignUpOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<SignUpOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Returns the same OwnGirlVideoProcess element type as getOwnGirlVideo, but the request
     * carries the extra fixed "1" argument.
     */
    public void getStoryList(User user, final OnServicePostExecute onServicePostExecute) {
        Call<List<OwnGirlVideoProcess>> call = apiService.getStoryList(user.getId(), "1");

        call.enqueue(new Callback<List<OwnGirlVideoProcess>>() {
            @Override
            public void onResponse(@NonNull Call<List<OwnGirlVideoProcess>> call, @NonNull Response<List<OwnGirlVideoProcess>> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<OwnGirlVideoProcess>> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Lists OwnGirlVideoProcess entries for the user id; saveOwnGirlVideo and deleteOwnGirlVideo
     * act on single entries of this type.
     */
    public void getOwnGirlVideo(User user, final OnServicePostExecute onServicePostExecute) {
        Call<List<OwnGirlVideoProcess>> call = apiService.getOwnGirlVideo(user.getId());

        call.enqueue(new Callback<List<OwnGirlVideoProcess>>() {
            @Override
            public void onResponse(@NonNull Call<List<OwnGirlVideoProcess>> call, @NonNull Response<List<OwnGirlVideoProcess>> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<OwnGirlVideoProcess>> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * A separate endpoint from getUserRevenuePayment, with its own result type
     * OwnGirlRevenuePaymentNew. A caller switching between the two must also change how it reads
     * the result.
     */
    public void getUserRevenuePaymentNew(User user, final OnServicePostExecute onServicePostExecute) {
        Call<OwnGirlRevenuePaymentNew> call = apiService.getUserRevenuePaymentNew(user.getId());

        call.enqueue(new Callback<OwnGirlRevenuePaymentNew>() {
            @Override
            public void onResponse(@NonNull Call<OwnGirlRevenuePaymentNew> call, @NonNull Response<OwnGirlRevenuePaymentNew> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<OwnGirlRevenuePaymentNew> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Records a UserCalling entry under the user's id. enqueue does not wait, so code that needs
     * the record saved before a later step must continue from the listener.
     */
    public void saveUserCalling(User user, UserCalling userCalling, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.saveUserCalling(user.getId(), userCalling);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Posts a TranslaterInput and delivers TranslaterOutput or null. Each call is one network
     * round trip, so calling it once per message multiplies requests.
     */
    public void translater(User user, TranslaterInput translaterInput, final OnServicePostExecute onServicePostExecute) {
        Call<TranslaterOutput> call = apiService.translater(user.getId(), translaterInput);

        call.enqueue(new Callback<TranslaterOutput>() {
            @Override
            public void onResponse(@NonNull Call<TranslaterOutput> call, @NonNull Response<TranslaterOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<TranslaterOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Registers an uploaded story video of the user for review. Delivers KayitGeneralOutput, or
     * null on error.
     */
    public void saveOwnGirlVideo(User user, OwnGirlVideoProcess ownGirlVideoProcess, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.saveOwnGirlVideo(user.getId(), ownGirlVideoProcess);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Identifies the video only by videoId. The listener gets KayitGeneralOutput or null.
     */
    public void deleteOwnGirlVideo(User user, String videoId, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.deleteOwnGirlVideo(videoId);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Looks up one User by referenceCode, sent together with the requesting user's id. If the
     * server answers with an error status, for example when no user matches, the listener receives
     * null.
     */
    public void searchUser(User user, String referenceCode, final OnServicePostExecute onServicePostExecute) {
        Call<User> call = apiService.searchUser(user.getId(), referenceCode);

        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Posts the SendAutoMessageInput under the user's id and reports the result or null. Nothing
     * is retried, so a failed send is lost unless the caller repeats it.
     */
    public void sendAutoMessage(User user, SendAutoMessageInput sendAutoMessageInput, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.sendAutoMessage(user.getId(), sendAutoMessageInput);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Reports a payment failure described by the PaymentFailureInput. As with the other writes,
     * null in the listener means the report may not have been stored.
     */
    public void paymentFailureNotifier(User user, PaymentFailureInput paymentFailureInput, final OnServicePostExecute onServicePostExecute) {
        Call<KayitGeneralOutput> call = apiService.paymentFailureNotifier(user.getId(), paymentFailureInput);

        call.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(@NonNull Call<KayitGeneralOutput> call, @NonNull Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<KayitGeneralOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Delivers the payment packages to offer through a typed listener, or null on error.
     */
    public void getPaymentPackage(User user, PaymentPackageInput paymentPackageInput, final OnPaymentPackagePostExecute onPaymentPackagePostExecute) {
        // The only method in this class that takes an OnPaymentPackagePostExecute instead of an
        // OnServicePostExecute, so callers must pass that listener type.
        Call<PaymentPackageOutput> call = apiService.getPaymentPackage(user.getId(), paymentPackageInput);

        call.enqueue(new Callback<PaymentPackageOutput>() {
            @Override
            public void onResponse(@NonNull Call<PaymentPackageOutput> call, @NonNull Response<PaymentPackageOutput> response) {
                if (onPaymentPackagePostExecute != null) {
                    onPaymentPackagePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentPackageOutput> call, @NonNull Throwable t) {
                if (onPaymentPackagePostExecute != null) {
                    onPaymentPackagePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * addFavorite, getListFavorite and deleteFavorite form a set on the same FavoriteItem type,
     * like the block methods. Add and delete both answer with FriendshipOutput, the type addFriend
     * also returns.
     */
    public void addFavorite(User user, FavoriteItem favoriteItem, final OnServicePostExecute onServicePostExecute) {
        Call<FriendshipOutput> call = apiService.addFavorite(user.getId(), favoriteItem);

        call.enqueue(new Callback<FriendshipOutput>() {
            @Override
            public void onResponse(@NonNull Call<FriendshipOutput> call, @NonNull Response<FriendshipOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<FriendshipOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * The listing arrives as one FavoriteItemResponse wrapper rather than a List.
     */
    public void getListFavorite(User user, final OnServicePostExecute onServicePostExecute) {
        Call<FavoriteItemResponse> call = apiService.getListFavorite(user.getId());

        call.enqueue(new Callback<FavoriteItemResponse>() {
            @Override
            public void onResponse(@NonNull Call<FavoriteItemResponse> call, @NonNull Response<FavoriteItemResponse> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<FavoriteItemResponse> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Sends the whole FavoriteItem as the body. Which of its fields identify the entry to remove
     * is not decided in this class.
     */
    public void deleteFavorite(User user, FavoriteItem favoriteItem, final OnServicePostExecute onServicePostExecute) {
        Call<FriendshipOutput> call = apiService.deleteFavorite(user.getId(), favoriteItem);

        call.enqueue(new Callback<FriendshipOutput>() {
            @Override
            public void onResponse(@NonNull Call<FriendshipOutput> call, @NonNull Response<FriendshipOutput> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<FriendshipOutput> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Lists MessageDialogItem entries for the user. sendMessage answers with the same type, so its
     * result can be placed in the same list.
     */
    public void getListMessageDialogItem(User user, final OnServicePostExecute onServicePostExecute) {
        Call<List<MessageDialogItem>> call = apiService.getListMessageDialogItem(user.getId());

        call.enqueue(new Callback<List<MessageDialogItem>>() {
            @Override
            public void onResponse(@NonNull Call<List<MessageDialogItem>> call, @NonNull Response<List<MessageDialogItem>> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<MessageDialogItem>> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Posts a MessageItem and gets back a MessageDialogItem rather than a status object. Null
     * means the message may not have been stored, and it is not queued for retry.
     */
    public void sendMessage(User user, MessageItem messageItem, final OnServicePostExecute onServicePostExecute) {
        Call<MessageDialogItem> call = apiService.sendMessage(user.getId(), messageItem);

        call.enqueue(new Callback<MessageDialogItem>() {
            @Override
            public void onResponse(@NonNull Call<MessageDialogItem> call, @NonNull Response<MessageDialogItem> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MessageDialogItem> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }

    /**
     * Returns a List of ActivityTimeGeneral for the user id. An empty list is a valid answer,
     * while null signals a failed request or an error status.
     */
    public void getOwnGirlActivityReport(User user, final OnServicePostExecute onServicePostExecute) {
        Call<List<ActivityTimeGeneral>> call = apiService.getOwnGirlActivityReport(user.getId());

        call.enqueue(new Callback<List<ActivityTimeGeneral>>() {
            @Override
            public void onResponse(@NonNull Call<List<ActivityTimeGeneral>> call, @NonNull Response<List<ActivityTimeGeneral>> response) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ActivityTimeGeneral>> call, @NonNull Throwable t) {
                if (onServicePostExecute != null) {
                    onServicePostExecute.onPostExecute(null);
                }
            }
        });
    }
}
