/*
 * Wraps the matching, passive-mode and related user-state calls of ApiInterface behind one shared
 * instance, turning each into an asynchronous request whose outcome goes to an
 * OnServicePostExecute listener. getInstance builds the Retrofit service once, and every public
 * method then reads the user's id, builds a Call from that service and enqueues it. Each callback
 * hands the decoded body to the listener, or null when the request fails. Callers therefore cannot
 * tell a network failure from an error response, and must cast the Object to the type the chosen
 * endpoint returns.
 */
package com.oblatro.loop.process;

import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.PassiveModeItem;
import com.oblatro.loop.models.User;
import com.oblatro.loop.models.matching.MatchingModel;
import com.oblatro.loop.models.matching.MatchingModelOutput;
import com.oblatro.loop.services.ApiInterface;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.services.ServiceRetrofitApiClientAWS;

import retrofit2.Call;
import retrofit2.Callback;

public class MatchingController {

    /**
     * volatile makes the reference written inside the synchronized block visible, fully
     * constructed, to threads that read it in the unlocked first check of getInstance.
     */
    private static volatile MatchingController controller = null;

    /**
     * Built once in the constructor and shared by every request this instance makes; nothing
     * reassigns it, so all later calls keep the client configured at construction.
     */
    private ApiInterface apiService;

    private MatchingController(User user){

        // The User is handed to the client factory, so the Retrofit setup is fixed by whichever
        // user first triggers getInstance.
        apiService = ServiceRetrofitApiClientAWS.getRetrofit(user).create(ApiInterface.class);

    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building one. Only the first
     * call's User reaches the constructor; later calls return that same object whatever User they
     * pass.
     */
    public static MatchingController getInstance(User user){
        if (controller == null) {
            synchronized (MatchingController.class) {
                if (controller == null) {
                    controller = new MatchingController(user);
                }
            }
        }
        return controller;
    }

    public void deleteMatching(User user, String loginSession, String loginSessionLock, final OnServicePostExecute onServicePostExecute) {
        // user.getId() runs before enqueue, so a null user throws here on the calling thread
        // instead of reaching the listener. Both session strings become path segments after the
        // id.
        Call<KayitGeneralOutput> apiCall = apiService.deleteMatching(user.getId(), loginSession, loginSessionLock);
        apiCall.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(Call<KayitGeneralOutput> call, retrofit2.Response<KayitGeneralOutput> response) {
                // Retrofit's body() is null when the HTTP status is not successful, so an error
                // status reaches the listener as null, the same as onFailure.
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(response.body());
            }

            @Override
            public void onFailure(Call<KayitGeneralOutput> call, Throwable t) {
                // The Throwable is not passed on; the listener only sees null and cannot learn the
                // cause.
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(null);
            }
        });
    }

    public void matching(User user, final OnServicePostExecute onServicePostExecute) {
        // This endpoint decodes into MatchingModelOutput, unlike the matching variants below that
        // decode MatchingModel, so listeners must cast to the matching type.
        Call<MatchingModelOutput> apiCall = apiService.matching(user.getId());
        apiCall.enqueue(new Callback<MatchingModelOutput>() {
            @Override
            public void onResponse(Call<MatchingModelOutput> call, retrofit2.Response<MatchingModelOutput> response) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(response.body());
            }

            @Override
            public void onFailure(Call<MatchingModelOutput> call, Throwable t) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(null);
            }
        });
    }


    public void saveOwnGirlLoginSession(User user, String available, final OnServicePostExecute onServicePostExecute) {
        // available is sent as a path segment, so Retrofit URL-encodes it; a value like "a/b" is
        // sent as the single segment a%2Fb.
        Call<KayitGeneralOutput> apiCall = apiService.saveOwnGirlLoginSession(user.getId(),available);
        apiCall.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(Call<KayitGeneralOutput> call, retrofit2.Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(response.body());
            }

            @Override
            public void onFailure(Call<KayitGeneralOutput> call, Throwable t) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(null);
            }
        });
    }

    public void matchingOwnGirl(User user, final OnServicePostExecute onServicePostExecute) {
        // Same flow as matching, but the listener receives a MatchingModel instead of a
        // MatchingModelOutput.
        Call<MatchingModel> apiCall = apiService.matchingOwnGirl(user.getId());
        apiCall.enqueue(new Callback<MatchingModel>() {
            @Override
            public void onResponse(Call<MatchingModel> call, retrofit2.Response<MatchingModel> response) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(response.body());
            }

            @Override
            public void onFailure(Call<MatchingModel> call, Throwable t) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(null);
            }
        });
    }

    public void matchingOwnGirlBackgroundMode(User user, final OnServicePostExecute onServicePostExecute) {
        // Decodes into KayitGeneralOutput even though it sits under the matching/owngirl route, so
        // listeners cast to that type here.
        Call<KayitGeneralOutput> apiCall = apiService.matchingOwnGirlBackgroundMode(user.getId());
        apiCall.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(Call<KayitGeneralOutput> call, retrofit2.Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(response.body());
            }

            @Override
            public void onFailure(Call<KayitGeneralOutput> call, Throwable t) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(null);
            }
        });
    }

    public void matchingErkek(User user,String isUserTriggered, final OnServicePostExecute onServicePostExecute) {
        // isUserTriggered is a String path segment, so the caller decides its exact text form and
        // it is sent URL-encoded after matching/erkek.
        Call<MatchingModel> apiCall = apiService.matchingErkek(user.getId(),isUserTriggered);
        apiCall.enqueue(new Callback<MatchingModel>() {
            @Override
            public void onResponse(Call<MatchingModel> call, retrofit2.Response<MatchingModel> response) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(response.body());
            }

            @Override
            public void onFailure(Call<MatchingModel> call, Throwable t) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(null);
            }
        });
    }

    public void matchingKiz(User user, final OnServicePostExecute onServicePostExecute) {
        Call<MatchingModel> apiCall = apiService.matchingKiz(user.getId());
        apiCall.enqueue(new Callback<MatchingModel>() {
            @Override
            public void onResponse(Call<MatchingModel> call, retrofit2.Response<MatchingModel> response) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(response.body());
            }

            @Override
            public void onFailure(Call<MatchingModel> call, Throwable t) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(null);
            }
        });
    }

    public void onPassiveMode(User user, final OnServicePostExecute onServicePostExecute) {

        // The body is built from three user fields plus a fixed device type, and the id also goes
        // into the path, so the same value travels twice.
        PassiveModeItem passiveModeItem = new PassiveModeItem();
        passiveModeItem.setUserId(user.getId());
        passiveModeItem.setName(user.getName());
        passiveModeItem.setConnectyCubeId(user.getConnectyCubeId());
        passiveModeItem.setDeviceType("a");  // ANDROİD

        Call<KayitGeneralOutput> apiCall = apiService.onPassiveMode(user.getId(),passiveModeItem);
        apiCall.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(Call<KayitGeneralOutput> call, retrofit2.Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(response.body());
            }

            @Override
            public void onFailure(Call<KayitGeneralOutput> call, Throwable t) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(null);
            }
        });

    }

    public void offPassiveMode(User user, final OnServicePostExecute onServicePostExecute) {
        // No body here: this is the DELETE on the same owngirlpassivemode path that onPassiveMode
        // POSTs to, so the HTTP method alone tells the two apart.
        Call<KayitGeneralOutput> apiCall = apiService.offPassiveMode(user.getId());
        apiCall.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(Call<KayitGeneralOutput> call, retrofit2.Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(response.body());
            }

            @Override
            public void onFailure(Call<KayitGeneralOutput> call, Throwable t) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(null);
            }
        });
    }

    public void rahatsizEtmeMode(User user,String isRahatsizEtmeMode, final OnServicePostExecute onServicePostExecute) {

        // isRahatsizEtmeMode fills the last segment of a POST under user/{id}/matching/owngirl/,
        // the same prefix that matchingOwnGirl reads with GET.
        Call<KayitGeneralOutput> apiCall = apiService.rahatsizEtmeMode(user.getId(),isRahatsizEtmeMode);
        apiCall.enqueue(new Callback<KayitGeneralOutput>() {
            @Override
            public void onResponse(Call<KayitGeneralOutput> call, retrofit2.Response<KayitGeneralOutput> response) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(response.body());
            }

            @Override
            public void onFailure(Call<KayitGeneralOutput> call, Throwable t) {
                if (onServicePostExecute != null) onServicePostExecute.onPostExecute(null);
            }
        });

    }


}
