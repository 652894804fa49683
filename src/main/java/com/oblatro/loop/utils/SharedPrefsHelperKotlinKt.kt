/*
 * Names the preferences file and the keys for both stored lists.
 */
package com.oblatro.loop.utils

const val SHARED_PREFERENCES_KEY = "com.clicksy"
const val LIST_POPULAR_USER="LIST_POPULAR_USER"
const val LIST_OWNGIRL_STORY="LIST_OWNGIRL_STORY"
