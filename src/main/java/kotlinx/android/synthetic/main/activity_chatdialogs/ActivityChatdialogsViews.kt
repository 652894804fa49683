// Kotlin Android Extensions' synthetic view properties (removed from the compiler in Kotlin 1.8)
// for layout activity_chatdialogs: one property per view id that ChatDialogNewActivity uses.
package kotlinx.android.synthetic.main.activity_chatdialogs

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.loop.R

inline val Activity.buttonAktivite: AppCompatButton
    get() = findViewById(R.id.buttonAktivite)

inline val Activity.buttonMesaj: AppCompatButton
    get() = findViewById(R.id.buttonMesaj)

inline val Activity.imageViewBack: ImageView
    get() = findViewById(R.id.imageViewBack)

inline val Activity.recyclerViewMatchedUser: RecyclerView
    get() = findViewById(R.id.recyclerViewMatchedUser)

inline val Activity.chats_recycler_view: RecyclerView
    get() = findViewById(R.id.chats_recycler_view)
