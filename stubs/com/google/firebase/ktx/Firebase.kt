// Stand-in for firebase-common-ktx: the receiver object of the Kotlin extensions (Firebase.analytics).
package com.google.firebase.ktx

object Firebase
