package com.oblatro.loop.messenger

import androidx.lifecycle.MutableLiveData

/** Events that pushes hand to the screen in front (gift index, or a code of 1000..4000). */
object Events {
    val serviceEvent = MutableLiveData<Int>()
}
