/*
 * Package-level state shared by the video call code: the package grid's span count, the single
 * shared player and its resume position.
 */
@file:JvmName("VideoCallFragmentKt")

package com.oblatro.loop.messenger

import android.annotation.SuppressLint
import com.google.android.exoplayer2.SimpleExoPlayer

internal const val SPAN_COUNT = 2

@SuppressLint("StaticFieldLeak")
var player: SimpleExoPlayer? = null
internal var SEEK_POSITION: Long = 0
private const val VIDEO_TRACK_INITIALIZE_DELAY = 500L
