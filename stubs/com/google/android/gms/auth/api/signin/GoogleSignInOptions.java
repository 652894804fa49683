// Stand-in for Google Sign-In's options: what the app asks the account to share.
package com.google.android.gms.auth.api.signin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Requests are kept here as de-duplicated text entries rather than scopes, and the id-token and
 * auth-code requests fold the client id into that text.
 */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(Collections.singletonList("openid"));

    final List<String> requested;

    private GoogleSignInOptions(List<String> requested) {
        this.requested = Collections.unmodifiableList(requested);
    }

    public static final class Builder {

        private final List<String> requested;

        public Builder(GoogleSignInOptions options) {
            requested = new ArrayList<>(options.requested);
        }

        public Builder requestEmail() {
            return add("email");
        }

        public Builder requestProfile() {
            return add("profile");
        }

        public Builder requestIdToken(String serverClientId) {
            return add("id token for " + serverClientId);
        }

        public Builder requestServerAuthCode(String serverClientId) {
            return add("server auth code for " + serverClientId);
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requested);
        }

        private Builder add(String what) {
            if (!requested.contains(what)) {
                requested.add(what);
            }
            return this;
        }
    }
}
