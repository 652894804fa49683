// Stand-in for FCM's RemoteMessage: built from the extras of a delivered push (as the real one
// is), "gcm.notification.*" keys make its notification part and the other keys its data.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    /** Extra-name prefix of the notification fields: title, body and image (a URL). */
    public static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        Bundle notificationFields = null;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                if (notificationFields == null) {
                    notificationFields = new Bundle();
                }
                notificationFields.putString(key.substring(NOTIFICATION_PREFIX.length()), String.valueOf(value));
            } else if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                    && !key.equals("message_type") && !key.equals("collapse_key") && value != null) {
                // Any non-null value is kept here as its string form; the real class puts only
                // String values into the data map.
                data.put(key, value.toString());
            }
        }
        notification = notificationFields == null ? null : new Notification(notificationFields);
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;
        private final String imageUrl;

        private Notification(Bundle fields) {
            title = fields.getString("title");
            body = fields.getString("body");
            imageUrl = fields.getString("image");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl == null ? null : Uri.parse(imageUrl);
        }
    }
}
