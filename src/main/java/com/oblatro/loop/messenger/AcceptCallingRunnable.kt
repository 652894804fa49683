/*
 * Creates a player on the thread that runs it, shows it in the fragment's playerViewFakeUser view
 * and streams the fake user's video URL over HTTP, resuming from the shared SEEK_POSITION. The
 * player goes into the file-level `player`, so other code can reach it, and the fragment is
 * registered to receive player events. Any exception, including a null context, view or matching
 * output hit by the `!!` checks, is printed and dropped, which can leave `player` set but not
 * prepared.
 */
package com.oblatro.loop.messenger

import android.net.Uri
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.oblatro.loop.R

internal class AcceptCallingRunnable(private val fragment: VideoCallFragment) : Runnable {

    override fun run() {
        try {
            player = ExoPlayerFactory.newSimpleInstance(
                fragment.context!!,
                DefaultRenderersFactory(fragment.context!!),
                DefaultTrackSelector(), DefaultLoadControl()
            )
            fragment.view!!.findViewById<PlayerView>(R.id.playerViewFakeUser).player = player

            val uri = Uri.parse(fragment.matchingModelOutput!!.fakeUser.videoUrl)
            val dataSourceFactory = DefaultHttpDataSourceFactory("exoplayer-codelab")
            val mediaSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            fragment.view!!.findViewById<PlayerView>(R.id.playerViewFakeUser).player = player
            // Play-when-ready is set before prepare so playback starts as soon as loading
            // finishes.
            player!!.setPlayWhenReady(true)
            player!!.prepare(mediaSource)
            player!!.addListener(fragment)
            // The seek comes after prepare and uses the shared position, which starts at 0.
            player!!.seekTo(SEEK_POSITION)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
