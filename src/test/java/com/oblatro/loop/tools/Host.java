package com.oblatro.loop.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.connectycube.core.EntityCallback;
import com.connectycube.core.exception.ResponseException;
import com.connectycube.core.server.Performer;
import com.connectycube.users.ConnectycubeUsers;
import com.connectycube.users.model.ConnectycubeUser;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.oblatro.loop.messenger.fcm.PushListenerService;
import com.oblatro.loop.models.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer;

/**
 * The part of Android that a phone does and Robolectric leaves to the test: a task stack of
 * activities (started ones are created and resumed, finished ones destroyed and the one below
 * resumed, results handed back to the caller), started services run, time passing on the main
 * looper while the network answers in real time, the backend's accounts, the chat service's
 * answers, Firebase's pushes, taps, typing, back,
 * permission answers, notifications, and what the user sees (resumed activity, dialogs, toasts,
 * snackbars, a screenshot).
 */
public final class Host {
  private static final String ID_PREFIX = "id/";
  private static final java.util.concurrent.atomic.AtomicInteger NEXT_CUBE_ID = new java.util.concurrent.atomic.AtomicInteger(3000);
  // the extras of the system's permission screen (PackageManager's hidden constants)
  private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
  private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

  private final Application app = RuntimeEnvironment.getApplication();
  private final Deque<Entry> stack = new ArrayDeque<>();
  private final List<Service> services = new ArrayList<>();
  private final Set<View> seenSnackbars = new HashSet<>();
  private final Set<Notification> seenNotifications = new HashSet<>();
  /** Intents that went to apps other than this one (browser, store, settings), oldest first. */
  public final List<Intent> openedOutside = new ArrayList<>();
  /** Screens outside the app (permission request, file chooser...) started for a result. */
  private final Deque<Entry> outside = new ArrayDeque<>();
  private int seenToasts;

  private static final class Entry {
    final ActivityController<? extends Activity> controller;
    final Activity caller;
    final Intent intent;

    Entry(ActivityController<? extends Activity> controller, Activity caller, Intent intent) {
      this.controller = controller;
      this.caller = caller;
      this.intent = intent;
    }
  }

  public Host() {
    // a phone has a browser, a store and settings: intents nobody in the app handles are shown,
    // not refused
    shadowOf(app).checkActivities(false);
    // frames come as on a screen, 60 a second, only as time passes: endless animations don't
    // keep the main looper busy forever
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    // what the manifest's InitializationProvider does on a phone (WorkManager, process lifecycle)
    Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
        app.getPackageName() + ".androidx-startup");
    // a new process: the screens an earlier test left open don't count as started in this one,
    // and the process lifecycle watches this Application (androidx.startup keeps the first one's)
    androidx.lifecycle.ProcessLifecycleOwner process = (androidx.lifecycle.ProcessLifecycleOwner) androidx.lifecycle.ProcessLifecycleOwner.get();
    org.robolectric.util.ReflectionHelpers.setField(process, "startedCounter", 0);
    org.robolectric.util.ReflectionHelpers.setField(process, "resumedCounter", 0);
    org.robolectric.util.ReflectionHelpers.setField(process, "pauseSent", true);
    org.robolectric.util.ReflectionHelpers.setField(process, "stopSent", true);
    ((androidx.lifecycle.LifecycleRegistry) process.getLifecycle()).setCurrentState(androidx.lifecycle.Lifecycle.State.CREATED);
    if (org.robolectric.util.ReflectionHelpers.getField(androidx.startup.AppInitializer.getInstance(app), "mContext") != app) {
      process.attach$lifecycle_process_release(app);
    }
    // nor do they hear this one's events
    org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
  }

  /** Starts an activity as the launcher or `am start` would, then lets the app settle. */
  public Host start(Intent intent) {
    shadowOf(app).clearNextStartedActivities();
    launch(intent, null);
    settle(Duration.ofMillis(300));
    return this;
  }

  /** Puts extras given as key, value, ...: strings, or an int or boolean where the key ends in :int or :bool. */
  public static Intent putExtras(Intent intent, String... keyValues) {
    for (int i = 0; i + 1 < keyValues.length; i += 2) {
      String key = keyValues[i];
      String value = keyValues[i + 1];
      if (key.endsWith(":int")) {
        intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
      } else if (key.endsWith(":bool")) {
        intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
      } else {
        intent.putExtra(key, value);
      }
    }
    return intent;
  }

  /** A new account on the backend (erkek, kiz, owngirl or fakeuser), with a ConnectyCube id of its own. */
  public static User backendUser(String type, String name, int coin) {
    User u = new User();
    u.setMatchingUserType(type);
    u.setName(name);
    u.setCoin(coin);
    u.setConnectyCubeId(NEXT_CUBE_ID.incrementAndGet());
    try {
      return BackendServer.shared().addUser(u);
    } catch (java.io.IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
  }

  /** Makes the chat user an account of the chat service, as the app's sign-up does; returns it with its chat id. */
  public ConnectycubeUser chatAccount(ConnectycubeUser cube) {
    return chat(ConnectycubeUsers.signUp(cube));
  }

  /** Runs a request to the chat service (ConnectyCube) and returns its answer once it came. */
  @SuppressWarnings("unchecked")
  public <T> T chat(Performer<T> request) {
    java.util.concurrent.atomic.AtomicReference<Object> answer = new java.util.concurrent.atomic.AtomicReference<>();
    request.performAsync(new EntityCallback<T>() {
      @Override
      public void onSuccess(T result, android.os.Bundle params) {
        answer.set(result);
      }

      @Override
      public void onError(ResponseException e) {
        answer.set(e);
      }
    });
    waitFor(() -> answer.get() != null, Duration.ofSeconds(3));
    if (answer.get() instanceof ResponseException) {
      throw new IllegalStateException((ResponseException) answer.get());
    }
    return (T) answer.get();
  }

  /** A data push from Firebase with these extras (key, value, ...), delivered to the app's push service. */
  public void push(String... keyValues) {
    app.startService(putExtras(new Intent(app, PushListenerService.class), keyValues));
    settle(Duration.ofMillis(300));
  }

  public Activity top() {
    return stack.isEmpty() ? null : stack.peek().controller.get();
  }

  public Application app() {
    return app;
  }

  /** Lets the given time pass: the main looper runs its due tasks while network answers arrive. */
  public void settle(Duration time) {
    long end = System.nanoTime() + time.toNanos();
    do {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      pump();
      sleep(10);
    } while (System.nanoTime() < end);
    shadowOf(Looper.getMainLooper()).idle();
    pump();
  }

  /** Waits (at most the timeout) until the condition holds, letting time pass meanwhile. */
  public boolean waitFor(java.util.function.BooleanSupplier condition, Duration timeout) {
    long end = System.nanoTime() + timeout.toNanos();
    while (!condition.getAsBoolean()) {
      if (System.nanoTime() > end) {
        return false;
      }
      settle(Duration.ofMillis(50));
    }
    return true;
  }

  /**
   * Lets time pass on the app's clock, a second at a time: its timers fire in order, and the
   * network answers between the seconds.
   */
  public void later(Duration time) {
    for (long left = time.toMillis(); left > 0; left -= 1000) {
      long answers = Math.min(left, 40);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(left, 1000) - answers));
      settle(Duration.ofMillis(answers));
    }
  }

  /** Starts what was started, destroys what finished, hands results back; until nothing changes. */
  private void pump() {
    boolean changed = true;
    while (changed) {
      changed = false;
      // Robolectric hands the newest start first: a batch (startActivities, a notification's
      // back stack) is launched oldest first, as started
      Deque<Intent> batch = new ArrayDeque<>();
      Deque<ShadowActivity.IntentForResult> results = new java.util.LinkedList<>(); // null: not for a result
      for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
        batch.push(next);
        results.push(shadowOf(app).getNextStartedActivityForResult());
      }
      while (!batch.isEmpty()) {
        ShadowActivity.IntentForResult forResult = results.pop();
        Activity caller = forResult != null && forResult.requestCode >= 0 ? top() : null;
        launch(batch.pop(), caller);
        changed = true;
      }
      Intent service = shadowOf(app).getNextStartedService();
      if (service != null) {
        runService(service);
        changed = true;
      }
      Intent stopped = shadowOf(app).getNextStoppedService();
      if (stopped != null) {
        stopService(stopped);
        changed = true;
      }
      if (!stack.isEmpty() && top().isFinishing()) {
        // what it started comes up over it first: the screen below is not resumed in between
        if (shadowOf(app).peekNextStartedActivity() == null) {
          finishTop();
        }
        changed = true;
      }
      // one that finished under the top (a screen that started the next and finished itself)
      for (Entry e : new ArrayList<>(stack)) {
        if (e != stack.peek() && e.controller.get().isFinishing() && !e.controller.get().isDestroyed()) {
          stack.remove(e);
          e.controller.stop().destroy();
          changed = true;
        }
      }
      if (changed) {
        shadowOf(Looper.getMainLooper()).idle();
      }
    }
  }

  private void launch(Intent intent, Activity caller) {
    ComponentName component = intent.getComponent();
    if (component == null) {
      android.content.pm.ResolveInfo info =
          app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
      if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
        if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
          System.out.println("  opened outside the app: " + intent);
          openedOutside.add(intent);
        }
        if (caller != null) {
          outside.push(new Entry(null, caller, intent));
        }
        return;
      }
      component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
      intent.setComponent(component);
    }
    Class<? extends Activity> cls;
    try {
      cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("no such activity: " + component, e);
    }
    int flags = intent.getFlags();
    if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
      while (!stack.isEmpty()) {
        destroy(stack.pop());
      }
    } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && contains(cls)) {
      while (top().getClass() != cls) {
        destroy(stack.pop());
      }
    }
    Activity current = top();
    if (current != null && current.getClass() == cls
        && ((flags & (Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)) != 0
            || launchModeSingleTop(component))) {
      stack.peek().controller.pause().newIntent(intent).resume();
      return;
    }
    if (current != null) {
      stack.peek().controller.pause();
    }
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
    stack.push(new Entry(controller, caller, intent));
    controller.setup();
    if (current != null && !current.isFinishing()) {
      findEntry(current).controller.stop();
    }
  }

  /** Closes every screen, as a phone whose task is swiped away: they stop listening (EventBus, RTM). */
  public void finishAll() {
    while (!stack.isEmpty()) {
      try {
        destroy(stack.pop());
      } catch (RuntimeException e) {
        System.out.println("  closing failed: " + e);
      }
    }
  }

  private boolean launchModeSingleTop(ComponentName component) {
    try {
      return app.getPackageManager().getActivityInfo(component, 0).launchMode
          == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  private boolean contains(Class<?> cls) {
    for (Entry e : stack) {
      if (e.controller.get().getClass() == cls) {
        return true;
      }
    }
    return false;
  }

  private Entry findEntry(Activity activity) {
    for (Entry e : stack) {
      if (e.controller.get() == activity) {
        return e;
      }
    }
    return null;
  }

  private void finishTop() {
    Entry finished = stack.pop();
    Activity activity = finished.controller.get();
    finished.controller.pause();
    Entry below = stack.peek();
    if (finished.caller != null && findEntry(finished.caller) != null) {
      ShadowActivity shadow = shadowOf(activity);
      shadowOf(finished.caller).receiveResult(finished.intent, shadow.getResultCode(), shadow.getResultIntent());
    }
    if (below != null) {
      below.controller.restart().resume();
    }
    finished.controller.stop().destroy(); // paused above: a second pause would count twice
  }

  private void destroy(Entry entry) {
    ActivityController<? extends Activity> c = entry.controller;
    try {
      c.pause().stop().destroy();
    } catch (RuntimeException alreadyGone) {
      c.destroy();
    }
  }

  private void runService(Intent intent) {
    try {
      Class<? extends Service> cls =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
      for (Service running : services) {
        // a service that runs gets the next start itself, as on a phone
        if (running.getClass() == cls && !shadowOf(running).isStoppedBySelf()) {
          running.onStartCommand(intent, 0, services.size() + 1);
          return;
        }
      }
      Service service = Robolectric.buildService(cls, intent).create().startCommand(0, services.size() + 1).get();
      services.add(service);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** stopService: the running service of that class is destroyed, as on a phone. */
  private void stopService(Intent intent) {
    for (Service running : new ArrayList<>(services)) {
      if (running.getClass().getName().equals(intent.getComponent().getClassName())) {
        services.remove(running);
        running.onDestroy();
      }
    }
  }

  // ---- what the user does ------------------------------------------------------------------

  /** The view with this id name on the topmost window (a shown dialog, else the activity). */
  public View find(String idName) {
    int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
    if (id == 0) {
      throw new IllegalArgumentException("no id named " + idName);
    }
    for (View root : windows()) {
      View v = root.findViewById(id);
      if (v != null && v.isShown()) {
        return v;
      }
    }
    for (View root : windows()) {
      View v = root.findViewById(id);
      if (v != null) {
        return v;
      }
    }
    throw new IllegalStateException("no view " + idName + " on screen");
  }

  /** Window roots, topmost first: shown dialogs (newest first), then the resumed activity. */
  private List<View> windows() {
    List<View> roots = new ArrayList<>();
    List<Dialog> dialogs = shownDialogs();
    for (int i = dialogs.size() - 1; i >= 0; i--) {
      roots.add(dialogs.get(i).getWindow().getDecorView());
    }
    if (top() != null) {
      roots.add(top().getWindow().getDecorView());
    }
    return roots;
  }

  private List<Dialog> shownDialogs() {
    List<Dialog> shown = new ArrayList<>();
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing()) {
        shown.add(d);
      }
    }
    return shown;
  }

  public void tap(String idName) {
    View v = find(idName);
    if (!v.performClick()) {
      // a parent row that handles the tap, as a finger on the child would reach it
      View p = v;
      while (p.getParent() instanceof View && !p.hasOnClickListeners()) {
        p = (View) p.getParent();
      }
      p.performClick();
    }
    settle(Duration.ofMillis(300));
  }

  /** Taps the n-th (from 1) view with this id shown on the topmost window: a cell of a list or grid. */
  public void tap(String idName, int n) {
    int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
    List<View> found = new ArrayList<>();
    collectShown(windows().get(0), id, found);
    if (found.size() < n) {
      throw new IllegalStateException("no view " + idName + " number " + n + " on screen");
    }
    found.get(n - 1).performClick();
    settle(Duration.ofMillis(300));
  }

  private static void collectShown(View v, int id, List<View> out) {
    if (!v.isShown()) {
      return;
    }
    if (v.getId() == id) {
      out.add(v);
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        collectShown(((ViewGroup) v).getChildAt(i), id, out);
      }
    }
  }

  /** The view with that id name in the given row (0 first) of the list with the id listId, or null. */
  public View inRow(String listId, int row, String idName) {
    View item = ((androidx.recyclerview.widget.RecyclerView) find(listId)).getLayoutManager().findViewByPosition(row);
    return item == null ? null : item.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
  }

  public void tapInRow(String listId, int row, String idName) {
    inRow(listId, row, idName).performClick();
    settle(Duration.ofMillis(300));
  }

  /** Taps the link in a text view whose words contain the given text, as a finger on it would. */
  public void tapLink(String idName, String linkText) {
    TextView v = (TextView) find(idName);
    android.text.Spanned text = (android.text.Spanned) v.getText();
    for (android.text.style.ClickableSpan span : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
      if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().contains(linkText)) {
        span.onClick(v);
        settle(Duration.ofMillis(300));
        return;
      }
    }
    throw new IllegalStateException("no link \"" + linkText + "\" in " + idName);
  }

  public void type(String idName, String text) {
    ((EditText) find(idName)).setText(text);
    settle(Duration.ofMillis(100));
  }

  /** Sets the date on the date picker that is shown and taps its OK. */
  public void pickDate(int year, int month, int day) {
    for (Dialog d : shownDialogs()) {
      if (d instanceof android.app.DatePickerDialog) {
        ((android.app.DatePickerDialog) d).updateDate(year, month - 1, day);
        ((android.app.DatePickerDialog) d).getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle(Duration.ofMillis(100));
        return;
      }
    }
    throw new IllegalStateException("no date picker shown");
  }

  public void back() {
    List<Dialog> dialogs = shownDialogs();
    if (!dialogs.isEmpty()) {
      dialogs.get(dialogs.size() - 1).onBackPressed();
    } else if (top() != null) {
      top().onBackPressed();
    }
    settle(Duration.ofMillis(300));
  }

  /** Answers the permission request shown, as the system's permission screen does. */
  public void answerPermissions(boolean grant) {
    Entry request = pendingOutside(true);
    if (request == null) {
      throw new IllegalStateException("no permission request pending");
    }
    outside.remove(request);
    String[] names = request.intent.getStringArrayExtra(PERMISSION_NAMES);
    int[] results = new int[names.length];
    for (int i = 0; i < results.length; i++) {
      results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
    }
    if (grant) {
      shadowOf(app).grantPermissions(names);
    } else {
      shadowOf(app).denyPermissions(names);
    }
    Intent data = new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results);
    shadowOf(request.caller).receiveResult(request.intent, Activity.RESULT_OK, data);
    settle(Duration.ofMillis(300));
  }

  private Entry pendingOutside(boolean permission) {
    for (Entry e : outside) {
      if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(e.intent.getAction()) == permission) {
        return e;
      }
    }
    return null;
  }

  /** The notifications in the shade, oldest first. */
  public List<Notification> notifications() {
    return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
  }

  /** The notification shown under this id, or null. */
  public Notification notification(int id) {
    return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
  }

  public static String title(Notification n) {
    return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
  }

  public static String text(Notification n) {
    return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
  }

  /** Taps the newest notification in the shade: its content intent is sent, as the system would. */
  public void openNotification() {
    List<Notification> shown = notifications();
    Notification newest = shown.get(shown.size() - 1);
    for (Notification n : shown) {
      if (seenNotifications.add(n)) {
        newest = n;
      }
    }
    send(newest.contentIntent, null);
  }

  /** Sends what a tap on a notification or one of its actions sends (with fillIn's extras added), as the shade does. */
  public void send(PendingIntent tap, Intent fillIn) {
    try {
      tap.send(app, 0, fillIn);
    } catch (PendingIntent.CanceledException e) {
      throw new IllegalStateException(e);
    }
    settle(Duration.ofMillis(300));
  }

  /** The phone gets a network location fix at this place (its geocoder then names the place). */
  public void locate(android.location.Address place) {
    PhoneGeocoder.put(place);
    android.location.Location fix = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
    fix.setLatitude(place.getLatitude());
    fix.setLongitude(place.getLongitude());
    fix.setTime(System.currentTimeMillis());
    shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
        .simulateLocation(fix);
    settle(Duration.ofMillis(300));
  }

  /** Answers the screen in front (a sign-in, picker or crop screen, or one outside the app). */
  public void answer(int resultCode, Intent data) {
    Entry screen = pendingOutside(false);
    if (screen != null) {
      outside.remove(screen);
      shadowOf(screen.caller).receiveResult(screen.intent, resultCode, data);
      settle(Duration.ofMillis(300));
      return;
    }
    Activity activity = top();
    activity.setResult(resultCode, data);
    activity.finish();
    settle(Duration.ofMillis(300));
  }

  /** Types a reply into the newest notification that offers one and sends it, as the shade does. */
  public void replyToNotification(String text) {
    List<Notification> shown = notifications();
    for (int i = shown.size() - 1; i >= 0; i--) {
      for (Notification.Action a : shown.get(i).actions == null ? new Notification.Action[0] : shown.get(i).actions) {
        if (a.getRemoteInputs() != null && a.getRemoteInputs().length > 0) {
          android.os.Bundle results = new android.os.Bundle();
          results.putCharSequence(a.getRemoteInputs()[0].getResultKey(), text);
          Intent fillIn = new Intent();
          android.app.RemoteInput.addResultsToIntent(a.getRemoteInputs(), fillIn, results);
          send(a.actionIntent, fillIn);
          return;
        }
      }
    }
    throw new IllegalStateException("no notification to reply to");
  }

  // ---- what the user sees ------------------------------------------------------------------

  /** One line: the resumed activity, shown dialogs, new toasts and snackbars. */
  public String report() {
    StringBuilder sb = new StringBuilder();
    sb.append("activity: ").append(top() == null ? "none" : top().getClass().getSimpleName());
    for (Dialog d : shownDialogs()) {
      sb.append(" | dialog: ").append(describeDialog(d));
    }
    Entry permissions = pendingOutside(true);
    if (permissions != null) {
      sb.append(" | asks permissions: ").append(String.join(", ", permissions.intent.getStringArrayExtra(PERMISSION_NAMES)));
    }
    int toasts = ShadowToast.shownToastCount();
    if (toasts > seenToasts) {
      sb.append(" | toast: ").append(ShadowToast.getTextOfLatestToast());
      seenToasts = toasts;
    }
    for (View root : windows()) {
      collectSnackbars(root, sb);
    }
    return sb.toString();
  }

  private String describeDialog(Dialog d) {
    for (androidx.fragment.app.Fragment f : fragmentsOfTop()) {
      if (f instanceof androidx.fragment.app.DialogFragment
          && ((androidx.fragment.app.DialogFragment) f).getDialog() == d) {
        return f.getClass().getSimpleName() + texts(d.getWindow().getDecorView());
      }
    }
    return d.getClass().getSimpleName() + texts(d.getWindow().getDecorView());
  }

  private List<androidx.fragment.app.Fragment> fragmentsOfTop() {
    if (top() instanceof androidx.fragment.app.FragmentActivity) {
      return ((androidx.fragment.app.FragmentActivity) top()).getSupportFragmentManager().getFragments();
    }
    return new ArrayList<>();
  }

  private void collectSnackbars(View v, StringBuilder sb) {
    if (v instanceof SnackbarContentLayout) {
      if (seenSnackbars.add(v)) {
        sb.append(" | snackbar: ").append(((SnackbarContentLayout) v).getMessageView().getText());
      }
      return;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        collectSnackbars(g.getChildAt(i), sb);
      }
    }
  }

  /** The texts shown in a window, in order, as " [a / b / c]". */
  public static String texts(View root) {
    List<String> out = new ArrayList<>();
    collectTexts(root, out);
    return out.isEmpty() ? "" : " " + out;
  }

  private static void collectTexts(View v, List<String> out) {
    if (!v.isShown()) {
      return;
    }
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      out.add(((TextView) v).getText().toString());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        collectTexts(g.getChildAt(i), out);
      }
    }
  }

  /** The views on screen that have an id, with their text: what a user can tap or read. */
  public String views() {
    StringBuilder sb = new StringBuilder();
    for (View root : windows()) {
      listViews(root, sb);
      sb.append("  --\n");
    }
    return sb.toString();
  }

  private void listViews(View v, StringBuilder sb) {
    if (!v.isShown()) {
      return;
    }
    if (v.getId() != View.NO_ID && v.getId() > 0x7f000000) {
      String name = app.getResources().getResourceName(v.getId());
      sb.append("  ").append(name.substring(name.indexOf(ID_PREFIX) + ID_PREFIX.length()))
          .append(" (").append(v.getClass().getSimpleName()).append(')');
      if (v instanceof TextView) {
        sb.append(" \"").append(((TextView) v).getText()).append('"');
      }
      sb.append('\n');
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        listViews(g.getChildAt(i), sb);
      }
    }
  }

  /** Draws the activity and the dialogs over it into a PNG. */
  public void screenshot(File file) throws java.io.IOException {
    View window = top().getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    window.draw(canvas);
    for (Dialog d : shownDialogs()) {
      View dv = d.getWindow().getDecorView();
      canvas.save();
      canvas.translate((window.getWidth() - dv.getWidth()) / 2f, (window.getHeight() - dv.getHeight()) / 2f);
      dv.draw(canvas);
      canvas.restore();
    }
    file.getAbsoluteFile().getParentFile().mkdirs();
    try (FileOutputStream os = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
  }

  private static void sleep(long ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
