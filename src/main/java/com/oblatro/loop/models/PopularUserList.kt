package com.oblatro.loop.models

/**
 * listUser has no default, so callers must pass a list. It may be null, as HomeActivity passes
 * the server's result cast to List<User>?.
 */
data class PopularUserList(
    val listUser: List<User>?
)
