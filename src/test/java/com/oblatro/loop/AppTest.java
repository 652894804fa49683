package com.oblatro.loop;

import static com.oblatro.loop.tools.Host.backendUser;

import android.app.Activity;
import android.content.Intent;

import com.connectycube.core.helper.StringifyArrayList;
import com.connectycube.users.ConnectycubeUsers;
import com.connectycube.users.model.ConnectycubeUser;
import com.oblatro.loop.models.User;
import com.oblatro.loop.tools.Host;
import com.oblatro.loop.tools.Peer;
import com.oblatro.loop.utils.SharedPrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;

import backend.BackendServer;

/**
 * Base of the job tests: the backend replacement runs (started before the Application, whose
 * onCreate already calls it), and a {@link Host} plays the phone's part, as the start command does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
// windows are drawn, as on a phone: views count as shown and timers on them (the call's chronometer) tick
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
  protected static BackendServer backend;
  protected Host host;
  private final java.util.List<Peer> peers = new java.util.ArrayList<>();

  @BeforeClass
  public static void startBackend() throws IOException {
    backend = BackendServer.shared();
  }

  @Before
  public void startHost() {
    host = new Host();
  }

  /**
   * The next test is a new install: screens left open would go on hearing later tests' events
   * (EventBus is one for the process), and the app's preference helpers (and Firebase's token and
   * topics) are singletons that would keep this test's application and its stored user.
   */
  @After
  public void forgetInstall() throws ReflectiveOperationException {
    host.finishAll();
    peers.forEach(Peer::close);
    for (Class<?> helper : new Class<?>[] {SharedPrefsHelper.class, com.oblatro.loop.utils.SharedPrefsHelperKotlin.class,
        com.google.firebase.FirebaseApp.class, com.google.firebase.iid.FirebaseInstanceId.class,
        com.google.firebase.messaging.FirebaseMessaging.class}) {
      java.lang.reflect.Field instance = helper.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
  }

  /** This phone as the app leaves it after a sign-in: the account and its chat user stored, logged in. */
  protected User signedIn(String type, String name, int coin) {
    User u = backendUser(type, name, coin);
    SharedPrefsHelper prefs = SharedPrefsHelper.getInstance(host.app());
    ConnectycubeUser cube = new ConnectycubeUser(u.getId(), "1234567890");
    StringifyArrayList<String> tags = new StringifyArrayList<>();
    tags.add("loop");
    cube.setTags(tags);
    cube.setId(u.getConnectyCubeId());
    prefs.saveConnectyCubeUser(cube);
    prefs.saveAwsUser(u);
    prefs.saveIsLogin(true);
    return u;
  }

  /** The other phone, logged in as this user until the test ends. */
  protected Peer peer(User user) {
    Peer peer = new Peer(host.app(), user);
    peers.add(peer);
    return peer;
  }

  /** The admins' phone (ConnectyCube id 1, as the parameters name the admins). */
  protected Peer admin() {
    User admin = new User();
    admin.setConnectyCubeId(1);
    return peer(admin);
  }

  /** As above, premium (bought earlier) on the server: the app takes it from there at its start. */
  protected User signedIn(String type, String name, int coin, boolean premium) {
    User u = signedIn(type, name, coin);
    backend.user(u.getId()).setPremium(premium);
    return u;
  }

  /** Makes the billing stand-in take payment (true) or answer unpaid again (false, in finally). */
  protected static void storePaid(boolean paid) throws ReflectiveOperationException {
    java.lang.reflect.Field f = Class.forName("com.revenuecat.purchases.StoreCatalog").getDeclaredField("paid");
    f.setAccessible(true);
    f.setBoolean(null, paid);
  }

  /** How many purchases the attribution stand-in (Adjust) has tracked so far, by order id. */
  protected static int adjustTrackedOrders() throws ReflectiveOperationException {
    java.lang.reflect.Field f = Class.forName("com.adjust.sdk.Adjust").getDeclaredField("trackedOrderIds");
    f.setAccessible(true);
    return ((java.util.Set<?>) f.get(null)).size();
  }

  /** Starts an activity with string extras ("key", "value", ...) and lets it settle. */
  protected Activity launch(Class<? extends Activity> activity, String... extras) {
    host.start(Host.putExtras(new Intent(host.app(), activity), extras));
    return host.top();
  }

  /** Starts the app for the signed-in user, the call permissions granted as on a second start: Home. */
  protected Activity launchHome() {
    org.robolectric.Shadows.shadowOf(host.app()).grantPermissions(android.Manifest.permission.CAMERA,
        android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.ACCESS_FINE_LOCATION);
    return launchApp();
  }

  /** Runs a controller request (as another phone, or to set up data) and returns its answer once it came. */
  protected Object answer(java.util.function.Consumer<com.oblatro.loop.services.OnServicePostExecute> request) {
    java.util.concurrent.atomic.AtomicReference<Object[]> out = new java.util.concurrent.atomic.AtomicReference<>();
    request.accept(result -> out.set(new Object[] {result}));
    host.waitFor(() -> out.get() != null, Duration.ofSeconds(3));
    return out.get()[0];
  }

  /** The user that the ringing screen in front calls, or null when no call screen is in front. */
  protected User ringing() {
    Activity top = host.top();
    return top instanceof com.oblatro.loop.activities.agora.AgoraCallActivity
        ? top.getIntent().getParcelableExtra("targetAwsUser") : null;
  }

  /**
   * Makes the stored chat user (as the app keeps it after its start) an account of the chat
   * service and signs it in, as sign-up and sign-in do: uploads and profile changes need it.
   */
  protected void chatSession() {
    SharedPrefsHelper prefs = SharedPrefsHelper.getInstance(host.app());
    host.chatAccount(prefs.getConnectyCubeUser());
    host.chat(ConnectycubeUsers.signIn(prefs.getConnectyCubeUser()));
  }

  /** The screen (fragment) that the resumed activity shows in R.id.containerFragment, or null. */
  protected androidx.fragment.app.Fragment shownScreen() {
    return ((androidx.fragment.app.FragmentActivity) host.top()).getSupportFragmentManager()
        .findFragmentById(R.id.containerFragment);
  }

  /** The text of the view with this id name on screen. */
  protected String textOf(String idName) {
    return ((android.widget.TextView) host.find(idName)).getText().toString();
  }

  /** The text of the view with that id name in the given row (0 first) of the list listId, or null with no such row. */
  protected String rowText(String listId, int row, String idName) {
    android.view.View v = host.inRow(listId, row, idName);
    return v == null ? null : ((android.widget.TextView) v).getText().toString();
  }

  /** The drawable resource that the image view with this id name shows. */
  protected int icon(String idName) {
    return org.robolectric.Shadows.shadowOf(((android.widget.ImageView) host.find(idName)).getDrawable()).getCreatedFromResId();
  }

  /** Signed in and used before (what the launch stores is there), now with no screen in front. */
  protected User usedBefore(String type, String name) {
    User me = signedIn(type, name, 100);
    launchApp();
    while (host.top() != null) {
      host.back();
    }
    return me;
  }

  /** Starts the app from its launcher screen and lets the splash do its work. */
  protected Activity launchApp() {
    launch(com.oblatro.loop.activities.splash.SplashActivity.class);
    host.settle(Duration.ofMillis(500));
    return host.top();
  }
}
