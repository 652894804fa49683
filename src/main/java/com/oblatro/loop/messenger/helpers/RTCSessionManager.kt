/*
 * Declares one shared top-level limit on opponents.
 */
package com.oblatro.loop.messenger.helpers

const val MAX_OPPONENTS = 4
