// Stand-in for Agora RTM's channel attribute (only a type here: the app joins no RTM channel).
package io.agora.rtm;

public class RtmChannelAttribute {
}
