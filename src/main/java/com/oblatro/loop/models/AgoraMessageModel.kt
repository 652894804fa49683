/*
 * Parcelable chat message: its text and whether it arrived or was sent.
 */
package com.oblatro.loop.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgoraMessageModel(
    var messagaText: String? = null,
    var isIncoming: Boolean? = null
) :Parcelable
