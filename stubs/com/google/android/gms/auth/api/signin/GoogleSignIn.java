// Stand-in for Google Sign-In's entry point: the account comes from the extras of the result that
// the host (launcher or test) gives SignInHubActivity; see SignInHubActivity for their names.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** A completed task: the account, or an ApiException with the result's status code. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(SignInHubActivity.SIGN_IN_CANCELLED)));
        }
        String id = data.getStringExtra(SignInHubActivity.EXTRA_ID);
        int status = data.getIntExtra(SignInHubActivity.EXTRA_STATUS,
                id != null ? CommonStatusCodes.SUCCESS : SignInHubActivity.SIGN_IN_CANCELLED);
        if (status != CommonStatusCodes.SUCCESS) {
            return Tasks.forException(new ApiException(new Status(status)));
        }
        if (id == null) {
            return Tasks.forException(new ApiException(new Status(SignInHubActivity.SIGN_IN_FAILED)));
        }
        String photoUrl = data.getStringExtra(SignInHubActivity.EXTRA_PHOTO_URL);
        return Tasks.forResult(new GoogleSignInAccount(id,
                data.getStringExtra(SignInHubActivity.EXTRA_EMAIL),
                data.getStringExtra(SignInHubActivity.EXTRA_DISPLAY_NAME),
                data.getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN),
                photoUrl == null ? null : Uri.parse(photoUrl)));
    }
}
