// Kotlin Android Extensions (the "synthetic" view properties behind
// `import kotlinx.android.synthetic.main.<layout>.*`) were removed from the compiler in Kotlin
// 1.8. This file keeps AgoraVideoActivity's import compiling: one property per view it uses.
// Each returns the same view as the ActivityAgoraVideoBinding field of that name, so it looks
// up the id that ActivityAgoraVideoBindingImpl's table binds to the field (not the field name).
package kotlinx.android.synthetic.main.activity_agora_video

import android.app.Activity
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.oblatro.loop.R

inline val Activity.playerViewFakeUser: PlayerView
    get() = findViewById(R.id.full_screen_video_view)

inline val Activity.recyclerViewMessage: RecyclerView
    get() = findViewById(R.id.call_buy_chip_layout)

inline val Activity.gridViewGift: RecyclerView
    get() = findViewById(R.id.close_icon)

inline val Activity.imageButtonTranslater: ImageButton
    get() = findViewById(R.id.call_close_mic)

inline val Activity.textViewRevenueCoinValue: TextView
    get() = findViewById(R.id.revenue_textview)
