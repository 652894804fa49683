package com.oblatro.loop.tools;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;
import com.oblatro.loop.messenger.fcm.PushListenerService;
import com.oblatro.loop.models.OwnGirlVideoProcess;
import com.oblatro.loop.models.User;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.zhihu.matisse.Matisse;


import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * The user's actions, one a line:
 * <pre>
 * tap ID [N] | link ID TEXT | type ID TEXT | date YYYY-MM-DD | back | wait MS | grant | deny | views | shot [FILE]
 *                                      (tap ID N: the N-th view with that id, a cell of a list)
 * result ok|canceled [KEY=VALUE ...]   answer the screen in front (sign-in, picker) and close it;
 *                                      data=URI gives the result's data Uri (a chosen file)
 * pick PATH                            answer the image picker with a file
 * location LAT LNG [PLACE]             a network location fix there; the geocoder names it PLACE
 * start ACTIVITY [KEY=VALUE ...]       start a declared activity (or service), as `am start` would
 * faces N                              that many faces in front of this phone's camera (1 at start)
 * push KEY=VALUE ...                   a data push from Firebase, to PushListenerService
 * token TOKEN                          Firebase gives the app a new push token; prints the one the server holds
 * notification [TITLE|ACTION]          tap the newest notification shown, or the one with that title, or that action
 * notifications                        list the notifications shown, with their actions
 * reply TEXT                           answer the newest notification that offers a reply
 * user TYPE NAME COIN [SIGNINID]       add a user (erkek, kiz, owngirl, fakeuser) to the backend; prints its ids
 *                                      (a Google/Facebook sign-in with SIGNINID then logs in as it)
 * story USERID URL                     a live story video of that user (a reviewer approved it)
 * reference GIRLID REFERRERID         the server makes REFERRERID the reference of own girl GIRLID
 * match USERID                         that backend user polls for a match (plays the other phone)
 * peer USERID                          act as that backend user's phone: RTM login as its ConnectyCube id
 * peer image URL                      the peer's image message, kept by the server in your dialog
 * peer say TEXT | peer call | peer accept | peer refuse | peer cancel | peer join | peer leave
 * </pre>
 */
final class Commands {
  private final Host host;
  private final Gson gson = new Gson();
  private Peer peer;

  Commands(Host host) {
    this.host = host;
  }

  String run(String line) throws IOException {
    String[] w = line.split("\\s+", 3);
    String arg = w.length > 1 ? w[1] : "";
    String rest = w.length > 2 ? w[2] : "";
    switch (w[0]) {
      case "tap":
        if (rest.isEmpty()) {
          host.tap(arg);
        } else {
          host.tap(arg, Integer.parseInt(rest.trim()));
        }
        return null;
      case "link":
        host.tapLink(arg, rest);
        return null;
      case "type":
        host.type(arg, rest);
        return null;
      case "date": {
        String[] d = arg.split("-");
        host.pickDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
        return null;
      }
      case "back":
        host.back();
        return null;
      case "wait":
        host.settle(Duration.ofMillis(Long.parseLong(arg)));
        return null;
      case "grant":
      case "deny":
        host.answerPermissions(w[0].equals("grant"));
        return null;
      case "views":
        return host.views();
      case "shot":
        host.screenshot(AppLauncher.screenshotFile(arg));
        return "  saved " + AppLauncher.screenshotFile(arg);
      case "result": {
        Intent data = Host.putExtras(new Intent(), pairs(line, 2));
        if (data.hasExtra("data")) {
          // data=URI: the result's data Uri (what a file chooser answers), not an extra
          data.setData(android.net.Uri.parse(data.getStringExtra("data"))).removeExtra("data");
        }
        host.answer(arg.equalsIgnoreCase("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        return null;
      }
      case "pick": {
        Intent data = new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH,
            new ArrayList<>(Arrays.asList(arg)));
        host.answer(Activity.RESULT_OK, data);
        return null;
      }
      case "location": {
        String[] l = line.trim().split("\\s+", 4);
        android.location.Address place = new android.location.Address(java.util.Locale.getDefault());
        place.setLatitude(Double.parseDouble(l[1]));
        place.setLongitude(Double.parseDouble(l[2]));
        place.setAddressLine(0, l.length > 3 ? l[3] : l[1] + "," + l[2]);
        host.locate(place);
        return null;
      }
      case "start": {
        String name = arg.startsWith("com.") ? arg : host.app().getPackageName() + "." + arg.replaceFirst("^\\.", "");
        Intent intent = Host.putExtras(new Intent().setClassName(host.app(), name), pairs(line, 2));
        if (host.app().getPackageManager().resolveService(intent, 0) != null) {
          host.app().startService(intent); // a declared service, as `am startservice` would
          host.settle(Duration.ofMillis(300));
        } else {
          host.start(intent);
        }
        return null;
      }
      case "push":
        host.push(pairs(line, 1));
        return null;
      case "token":
        host.app().startService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).setClass(host.app(), PushListenerService.class)
            .putExtra(FirebaseMessagingService.EXTRA_TOKEN, arg));
        host.later(Duration.ofSeconds(1));
        return "  the server's token for you: " + (me() == null ? null : BackendServer.shared().notificationToken(me().getId()));
      case "notification":
        if (arg.isEmpty()) {
          host.openNotification();
          return null;
        }
        return notification((arg + " " + rest).trim());
      case "reply":
        host.replyToNotification(line.trim().split("\\s+", 2)[1]);
        return null;
      case "user": {
        List<String> a = words(line, 1);
        User u = Host.backendUser(a.get(0), a.size() > 1 ? a.get(1) : a.get(0), a.size() > 2 ? Integer.parseInt(a.get(2)) : 0);
        // gender, country and language as the sign-up screens set them (from the phone's locale)
        u.setGender(a.get(0).equals("erkek") ? "e" : "k");
        u.setCountryCode(java.util.Locale.getDefault().getCountry().toLowerCase());
        u.setDeviceLanguageCode(java.util.Locale.getDefault().getLanguage());
        u.setLoginProviderUserId(a.size() > 3 ? a.get(3) : null);
        // its chat account as its sign-up makes it: login its id, the app's password
        u.setConnectyCubeId(host.chatAccount(new com.connectycube.users.model.ConnectycubeUser(u.getId(), "1234567890")).getId());
        return "  user " + u.getId() + " connectyCubeId " + u.getConnectyCubeId();
      }
      case "faces":
        io.agora.rtc.RtcEngine.facesInView = Integer.parseInt(arg);
        host.settle(Duration.ofMillis(1100));
        return null;
      case "notifications":
        return notification("");
      case "story": {
        // a reviewer approves a story video of that user: it goes live (URL also its thumbnail)
        OwnGirlVideoProcess v = BackendServer.shared().addStory(arg, rest, rest, "1");
        return "  story " + v.getId();
      }
      case "reference":
        // the server (an administrator) makes REFERRERID the reference of own girl GIRLID
        BackendServer.shared().setReferrer(arg, rest);
        return null;
      case "match":
        return "  " + gson.toJson(BackendServer.shared().match(arg));
      case "peer":
        return peer(arg, rest);
      default:
        throw new IllegalArgumentException("unknown action: " + w[0]);
    }
  }

  private String peer(String what, String rest) throws IOException {
    switch (what) {
      case "image": {
        com.oblatro.loop.models.MessageItem image = new com.oblatro.loop.models.MessageItem();
        image.setTargetUserId(me().getId());
        image.setType("image");
        image.setMessageValue(rest);
        com.oblatro.loop.process.UserController.getInstance(peer.user).sendMessage(peer.user, image, r -> say("image sent in dialog " + ((com.oblatro.loop.models.MessageDialogItem) r).getId()));
        break;
      }
      case "say":
        peer.say(me(), rest);
        break;
      case "call":
        peer.call(me());
        break;
      case "cancel":
        peer.cancel();
        break;
      case "accept":
        peer.accept();
        break;
      case "refuse":
        peer.refuse();
        break;
      case "join":
        peer.join();
        break;
      case "leave":
        peer.leave();
        break;
      default: {
        User user = BackendServer.shared().user(what);
        if (user == null) {
          throw new IllegalArgumentException("no such backend user");
        }
        peer = new Peer(host.app(), user, Commands::say);
      }
    }
    host.settle(Duration.ofMillis(300));
    return null;
  }

  private String notification(String what) {
    List<Notification> shown = host.notifications();
    StringBuilder sb = new StringBuilder();
    for (int i = shown.size() - 1; i >= 0; i--) {
      Notification n = shown.get(i);
      PendingIntent tap = what.equalsIgnoreCase(Host.title(n)) ? n.contentIntent : null;
      sb.append("  ").append(Host.title(n)).append(": ").append(Host.text(n));
      for (Notification.Action a : n.actions == null ? new Notification.Action[0] : n.actions) {
        sb.append(" [").append(a.title).append(']');
        tap = a.title.toString().equalsIgnoreCase(what) ? a.actionIntent : tap;
      }
      sb.append('\n');
      if (tap != null) {
        host.send(tap, null);
        return null;
      }
    }
    if (!what.isEmpty()) {
      throw new IllegalArgumentException("no notification with " + what);
    }
    return sb.length() == 0 ? "  no notifications" : sb.toString();
  }

  /** The app's signed-in user. */
  private User me() {
    return SharedPrefsHelper.getInstance(host.app()).getAwsUser();
  }

  private static void say(String what) {
    System.out.println("  peer: " + what);
  }

  private static List<String> words(String line, int from) {
    String[] w = line.trim().split("\\s+");
    return Arrays.asList(w).subList(Math.min(from, w.length), w.length);
  }

  /** The KEY=VALUE words of the line from that one on, as key, value, ... (for Host.putExtras). */
  private static String[] pairs(String line, int from) {
    List<String> pairs = new ArrayList<>();
    for (String word : words(line, from)) {
      int eq = word.indexOf('=');
      if (eq > 0) {
        pairs.add(word.substring(0, eq));
        pairs.add(word.substring(eq + 1));
      }
    }
    return pairs.toArray(new String[0]);
  }
}
