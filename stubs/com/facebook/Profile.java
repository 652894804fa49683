// Stand-in for the Facebook SDK's Profile: the signed-in account's public profile.
package com.facebook;

import android.net.Uri;

public final class Profile {

    private static Profile current;

    private final String id;
    private final String pictureUrl;

    /** pictureUrl: the address of the profile picture, without size or token parameters. */
    public Profile(String id, String pictureUrl) {
        this.id = id;
        this.pictureUrl = pictureUrl;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public String getId() {
        return id;
    }

    /** The picture at the given size; while signed in the URL carries the access token. */
    public Uri getProfilePictureUri(int width, int height) {
        Uri.Builder builder = Uri.parse(pictureUrl).buildUpon()
                .appendQueryParameter("height", String.valueOf(Math.max(height, 0)))
                .appendQueryParameter("width", String.valueOf(Math.max(width, 0)));
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null) {
            builder.appendQueryParameter("access_token", token.getToken());
        }
        return builder.build();
    }
}
