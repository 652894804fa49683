package com.oblatro.loop.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.oblatro.loop.models.User;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClient;
import io.agora.rtm.SendMessageOptions;

/**
 * The other phone (tests and the start command): an RTM client logged in as a user's ConnectyCube
 * id, which messages, calls and answers calls, and its RTC engine in the call's channel.
 */
public final class Peer implements RtmCallEventListener {
  public final User user;
  /** What this phone saw, oldest first: "incoming", "accepted", "message:TEXT", "left:UID" ... */
  public final List<String> events = new ArrayList<>();
  /** How its own requests went, oldest first: "login ok", "say failed: ..." ... */
  public final List<String> outcomes = new ArrayList<>();
  public RemoteInvitation incoming;
  public LocalInvitation outgoing;
  private final Context context;
  private final Consumer<String> log;
  private final RtmClient rtm;
  private RtcEngine rtc;
  private String channel;

  public Peer(Context context, User user) {
    this(context, user, line -> { });
  }

  /** log hears each event and outcome as it comes. */
  public Peer(Context context, User user, Consumer<String> log) {
    this.context = context;
    this.user = user;
    this.log = log;
    try {
      rtm = RtmClient.createInstance(context, "peer", (message, from) -> event("message:" + message.getText()));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    rtm.getRtmCallManager().setEventListener(this);
    rtm.login(null, String.valueOf(user.getConnectyCubeId()), outcome("login"));
  }

  /** The texts of the messages it got, oldest first. */
  public List<String> messages() {
    List<String> texts = new ArrayList<>();
    for (String e : events) {
      if (e.startsWith("message:")) {
        texts.add(e.substring("message:".length()));
      }
    }
    return texts;
  }

  public void say(User to, String text) {
    rtm.sendMessageToPeer(String.valueOf(to.getConnectyCubeId()), rtm.createMessage(text), new SendMessageOptions(), outcome("say"));
  }

  /** Calls the app's user as the app's own caller would: the caller's User as the content. */
  public void call(User callee) {
    outgoing = rtm.getRtmCallManager().createLocalInvitation(String.valueOf(callee.getConnectyCubeId()));
    outgoing.setContent(new Gson().toJson(user));
    // named as the app names a call's channel (startCallAgora, the push call's accept)
    channel = "o_e_" + callee.getConnectyCubeId() + "_" + user.getConnectyCubeId();
    outgoing.setChannelId(channel);
    rtm.getRtmCallManager().sendLocalInvitation(outgoing, outcome("call"));
  }

  public void cancel() {
    rtm.getRtmCallManager().cancelLocalInvitation(outgoing, outcome("cancel"));
  }

  public void accept() {
    channel = incoming.getChannelId();
    rtm.getRtmCallManager().acceptRemoteInvitation(incoming, outcome("accept"));
  }

  public void refuse() {
    rtm.getRtmCallManager().refuseRemoteInvitation(incoming, outcome("refuse"));
  }

  /** Joins the channel of the call in progress (the one it made or answered last). */
  public void join() {
    try {
      rtc = RtcEngine.create(context, "peer", new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(int uid, int elapsed) {
          event("joined:" + uid);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
          event("left:" + uid);
        }
      });
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    rtc.joinChannel(null, channel, "", user.getConnectyCubeId());
  }

  public void leave() {
    if (rtc != null) {
      rtc.leaveChannel();
    }
  }

  public void close() {
    leave();
    rtm.logout(null);
  }

  private void event(String what) {
    events.add(what);
    log.accept(what);
  }

  private <T> ResultCallback<T> outcome(String what) {
    return new ResultCallback<T>() {
      @Override
      public void onSuccess(T result) {
        outcomes.add(what + " ok");
        log.accept(what + " ok");
      }

      @Override
      public void onFailure(ErrorInfo error) {
        outcomes.add(what + " failed: " + error.getErrorDescription());
        log.accept(what + " failed: " + error.getErrorDescription());
      }
    };
  }

  @Override public void onLocalInvitationReceivedByPeer(LocalInvitation i) { event("ringing"); }
  @Override public void onLocalInvitationAccepted(LocalInvitation i, String r) { event("accepted"); }
  @Override public void onLocalInvitationRefused(LocalInvitation i, String r) { event("refused"); }
  @Override public void onLocalInvitationCanceled(LocalInvitation i) { event("canceled"); }
  @Override public void onLocalInvitationFailure(LocalInvitation i, int code) { event("failed"); }
  @Override public void onRemoteInvitationReceived(RemoteInvitation i) {
    incoming = i;
    event("incoming");
  }
  @Override public void onRemoteInvitationAccepted(RemoteInvitation i) { event("answered"); }
  @Override public void onRemoteInvitationRefused(RemoteInvitation i) { event("declined"); }
  @Override public void onRemoteInvitationCanceled(RemoteInvitation i) { event("caller canceled"); }
  @Override public void onRemoteInvitationFailure(RemoteInvitation i, int code) { event("expired"); }
}
