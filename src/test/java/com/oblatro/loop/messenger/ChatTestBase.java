package com.oblatro.loop.messenger;

import android.app.Activity;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.models.MessageDialogItem;
import com.oblatro.loop.models.MessageItem;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.utils.SharedPrefsHelper;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


/** Chat tests: dialogs kept by the backend, pushes as Firebase delivers them, the peer's phone over RTM. */
public abstract class ChatTestBase extends AppTest {
  /** A message kept by the server in the two users' dialog (the first one makes it). */
  protected MessageDialogItem message(User from, User to, String type, String value) {
    MessageItem m = new MessageItem();
    m.setTargetUserId(to.getId());
    m.setSenderConnectyCubeId(from.getConnectyCubeId());
    m.setTargetConnectyCubeId(to.getConnectyCubeId());
    m.setType(type);
    m.setMessageValue(value);
    return (MessageDialogItem) answer(done -> UserController.getInstance(from).sendMessage(from, m, done));
  }

  @SuppressWarnings("unchecked")
  protected List<MessageDialogItem> dialogsOf(User u) {
    return (List<MessageDialogItem>) answer(done -> UserController.getInstance(u).getListMessageDialogItem(u, done));
  }

  /** The app started for the stored user, then the chat opened as its notification names it. */
  protected Activity openChat(MessageDialogItem dialog) {
    launchHome();
    return launch(ChatMessageNewActivity.class, "chat_id", dialog.getId());
  }

  /** The texts of the chat's messages on screen, newest first. */
  protected String shownMessages() {
    return com.oblatro.loop.tools.Host.texts(host.find("messages_recycleview"));
  }
}
