/*
 * Constants for a chat dialog id extra key and the request codes passed to startActivityForResult.
 */
package com.oblatro.loop.messenger

const val EXTRA_DIALOG_ID = "chat_dialog_id"
const val REQUEST_CHAT_DIALOG_ID = 55
const val REQUEST_SETTING_SCREEN = 50
