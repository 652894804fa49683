// Stand-in for Agora RTM's peer message options (the stand-in stores no offline messages).
package io.agora.rtm;

public class SendMessageOptions {
}
