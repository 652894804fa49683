/*
 * Wraps a required list of OwnGirlVideoProcess items in one object.
 */
package com.oblatro.loop.models

data class OwnGirlVideoProcessList(
    var listOwnGirlVideoProcess: List<OwnGirlVideoProcess>
)
