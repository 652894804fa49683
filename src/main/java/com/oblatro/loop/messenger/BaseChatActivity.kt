package com.oblatro.loop.messenger

/**
 * Base of the messenger's own screens (the attachment preview): BaseActivity's progress helpers on
 * the RTM-connected base.
 */
abstract class BaseChatActivity : BaseActivity()
