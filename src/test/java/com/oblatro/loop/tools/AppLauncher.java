package com.oblatro.loop.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * Starts the app as a phone would and lets a user drive it from standard input.
 *
 * <pre>mvn -q test-compile exec:exec@run-app [-Dapp.start="activities.signup.SignupActivity key=value ..."]</pre>
 *
 * Boots Robolectric's Android with the app's manifest (App.onCreate runs), starts the backend
 * replacement on a loopback port and points the app at it, starts the LAUNCHER activity (or the
 * declared activity named in app.start, with string extras), then reads one action a line (see
 * {@link Commands}) and after each prints the resumed activity, shown dialogs, new toasts and
 * snackbars.
 */
public class AppLauncher {
  public static void main(String[] args) {
    System.setProperty("app.start", String.join(" ", args));
    Result result = new JUnitCore().run(Launch.class);
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  /** Robolectric sets up its Android only for a test, so the launch is one, run by JUnitCore. */
  @RunWith(RobolectricTestRunner.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Config(qualifiers = "w411dp-h891dp-xxhdpi")
  public static class Launch {
    @BeforeClass
    public static void backend() throws Exception {
      // before the Application is created, which already calls it
      System.out.println("backend " + BackendServer.shared().baseUrl());
    }

    @Test
    public void launch() throws Exception {
      Context context = RuntimeEnvironment.getApplication();
      List<String> start = Arrays.asList(System.getProperty("app.start", "").trim().split("\\s+"));
      Host host = new Host();
      Commands commands = new Commands(host);
      if (start.get(0).isEmpty()) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(intent, 0);
        host.start(intent.setClassName(context, launchers.get(0).activityInfo.name));
      } else {
        commands.run("start " + String.join(" ", start));
      }
      System.out.println(host.report());
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
      String line;
      while ((line = in.readLine()) != null) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
          continue;
        }
        if (line.equals("quit")) {
          break;
        }
        System.out.println("> " + line);
        try {
          String extra = commands.run(line);
          if (extra != null && !extra.isEmpty()) {
            System.out.print(extra.endsWith("\n") ? extra : extra + "\n");
          }
        } catch (RuntimeException e) {
          System.out.println("  error: " + e);
        }
        host.settle(Duration.ofMillis(100));
        System.out.println(host.report());
      }
    }
  }

  static File screenshotFile(String name) {
    return new File(name.isEmpty() ? "target/screenshots/screen.png" : name);
  }
}
