package com.oblatro.loop.models

/**
 * listUser has no default and is non-null, so callers must pass a list.
 */
data class PopularUserList(
    var listUser: List<User>
)
