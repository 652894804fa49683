// Stand-in for Firebase Cloud Messaging's topic subscriptions: the topics this install is
// subscribed to are kept in the app's shared preferences (getSubscribedTopics() shows them).
package com.google.firebase.messaging;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * Subscriptions live only in this install's shared preferences, and each call returns an already
 * completed task, whereas the real client sends them to the FCM servers and its task completes
 * when they answer.
 */
public class FirebaseMessaging {

    private static final String PREFS = "com.google.firebase.messaging";
    private static final String KEY_TOPICS = "topics";
    private static final String TOPICS_PREFIX = "/topics/";
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private static FirebaseMessaging instance;

    private final SharedPreferences prefs;

    private FirebaseMessaging(FirebaseApp app) {
        prefs = app.getApplicationContext().getSharedPreferences(PREFS, 0);
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance());
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return update(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return update(topic, false);
    }

    /** Stand-in only: the topics this install is subscribed to. */
    public synchronized Set<String> getSubscribedTopics() {
        return Collections.unmodifiableSet(new TreeSet<>(prefs.getStringSet(KEY_TOPICS, Collections.emptySet())));
    }

    private synchronized Task<Void> update(String topic, boolean subscribe) {
        if (topic != null && topic.startsWith(TOPICS_PREFIX)) {
            topic = topic.substring(TOPICS_PREFIX.length());
        }
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            throw new IllegalArgumentException("Invalid topic name: " + topic
                    + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}.");
        }
        Set<String> topics = new TreeSet<>(prefs.getStringSet(KEY_TOPICS, Collections.emptySet()));
        if (subscribe ? topics.add(topic) : topics.remove(topic)) {
            prefs.edit().putStringSet(KEY_TOPICS, topics).commit();
        }
        Log.d("FirebaseMessaging", (subscribe ? "Subscribed to " : "Unsubscribed from ") + topic);
        return Tasks.forResult(null);
    }
}
