package com.oblatro.loop.activities.agora

import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation

/**
 * The call invitations in progress, shared by the activities through App.global().
 */
class Global {
    var localInvitation: LocalInvitation? = null
    var remoteInvitation: RemoteInvitation? = null
}
