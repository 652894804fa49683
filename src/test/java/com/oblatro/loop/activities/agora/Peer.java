package com.oblatro.loop.activities.agora;

import android.content.Context;

import com.google.gson.Gson;
import com.oblatro.loop.models.User;

import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClient;
import io.agora.rtm.SendMessageOptions;

/** The other phone in a call test: an RTM client logged in as a backend user, and its RTC engine. */
final class Peer implements RtmCallEventListener {
  final User user;
  /** What this phone saw, oldest first: "incoming", "accepted", "message:TEXT", "left:UID" ... */
  final List<String> events = new ArrayList<>();
  private final Context context;
  private final RtmClient rtm;
  private RtcEngine rtc;
  RemoteInvitation incoming;
  LocalInvitation outgoing;

  Peer(Context context, User user) throws Exception {
    this.context = context;
    this.user = user;
    rtm = RtmClient.createInstance(context, "peer", (message, from) -> events.add("message:" + message.getText()));
    rtm.getRtmCallManager().setEventListener(this);
    rtm.login(null, String.valueOf(user.getConnectyCubeId()), null);
  }

  void say(String to, String text) {
    rtm.sendMessageToPeer(to, rtm.createMessage(text), new SendMessageOptions(), null);
  }

  /** Calls the app's user as the app's own caller would: the caller's User as the content. */
  void call(User callee) {
    outgoing = rtm.getRtmCallManager().createLocalInvitation(String.valueOf(callee.getConnectyCubeId()));
    outgoing.setContent(new Gson().toJson(user));
    outgoing.setChannelId("o_e_" + callee.getConnectyCubeId() + "_" + user.getConnectyCubeId());
    rtm.getRtmCallManager().sendLocalInvitation(outgoing, null);
  }

  void cancel() {
    rtm.getRtmCallManager().cancelLocalInvitation(outgoing, null);
  }

  void accept() {
    rtm.getRtmCallManager().acceptRemoteInvitation(incoming, null);
  }

  void refuse() {
    rtm.getRtmCallManager().refuseRemoteInvitation(incoming, null);
  }

  /** Joins the channel of the call in progress (the one it made, else the one it answered). */
  void join() throws Exception {
    String channel = outgoing != null ? outgoing.getChannelId() : incoming.getChannelId();
    rtc = RtcEngine.create(context, "peer", new IRtcEngineEventHandler() {
      @Override
      public void onUserJoined(int uid, int elapsed) {
        events.add("joined:" + uid);
      }

      @Override
      public void onUserOffline(int uid, int reason) {
        events.add("left:" + uid);
      }
    });
    rtc.joinChannel(null, channel, "", user.getConnectyCubeId());
  }

  void leave() {
    if (rtc != null) {
      rtc.leaveChannel();
    }
  }

  void close() {
    leave();
    rtm.logout(null);
  }

  @Override public void onLocalInvitationReceivedByPeer(LocalInvitation i) { events.add("ringing"); }
  @Override public void onLocalInvitationAccepted(LocalInvitation i, String r) { events.add("accepted"); }
  @Override public void onLocalInvitationRefused(LocalInvitation i, String r) { events.add("refused"); }
  @Override public void onLocalInvitationCanceled(LocalInvitation i) { events.add("canceled"); }
  @Override public void onLocalInvitationFailure(LocalInvitation i, int code) { events.add("failed"); }
  @Override public void onRemoteInvitationReceived(RemoteInvitation i) {
    incoming = i;
    events.add("incoming");
  }
  @Override public void onRemoteInvitationAccepted(RemoteInvitation i) { events.add("answered"); }
  @Override public void onRemoteInvitationRefused(RemoteInvitation i) { events.add("declined"); }
  @Override public void onRemoteInvitationCanceled(RemoteInvitation i) { events.add("caller canceled"); }
  @Override public void onRemoteInvitationFailure(RemoteInvitation i, int code) { events.add("expired"); }
}
