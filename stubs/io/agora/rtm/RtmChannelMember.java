// Stand-in for Agora RTM's channel member (only a type here: the app joins no RTM channel).
package io.agora.rtm;

public class RtmChannelMember {
}
