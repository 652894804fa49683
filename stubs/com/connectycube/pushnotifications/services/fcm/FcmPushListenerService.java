// Stand-in for ConnectyCube's FCM listener service: the FirebaseMessagingService base that the
// app's PushListenerService extends (it overrides onNewToken and onMessageReceived itself).
package com.connectycube.pushnotifications.services.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FcmPushListenerService extends FirebaseMessagingService {
}
