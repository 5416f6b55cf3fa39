// The start command's host (README, "Start"): does what a device does when the user taps the app's
// icon, and no more. It starts the API stand-in (the server can't be had) on a free loopback port,
// points the app at it (api.base.url), gives the device a connected network, launches the manifest's launcher activity (MAIN/LAUNCHER)
// under Robolectric, lets the main thread run for a moment as a device would (frames, answers from
// the stand-in), and prints what the first screen shows: its Compose semantics tree as text.
// Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package stubs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.test.OutputKt;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

@RunWith(HostRunner.class)
public class StartApp {
    /** How long the app runs before its screen is read: main-thread time, in steps. */
    private static final int STEPS = 40;
    private static final Duration STEP = Duration.ofMillis(50);

    @Test
    public void start() throws InterruptedException {
        ApiStandIn server = ApiStandIn.start(0);
        // Set before the app first builds its Retrofit client, which reads the address.
        System.setProperty("api.base.url", server.baseUrl());
        try {
            Context context = ApplicationProvider.getApplicationContext();
            HostRunner.connectNetwork(context);
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch == null) throw new IllegalStateException("The manifest has no launcher activity");
            try (ActivityScenario<Activity> scenario = ActivityScenario.launch(launch)) {
                for (int i = 0; i < STEPS; i++) {
                    // Answers from the stand-in arrive on other threads and are posted to the main one.
                    Thread.sleep(STEP.toMillis());
                    // Robolectric's main looper runs only when idled. idleFor moves its fake clock
                    // on by one step and runs what is then due, while on a device the main thread
                    // runs on its own.
                    Shadows.shadowOf(Looper.getMainLooper()).idleFor(STEP);
                }
                System.out.println("API stand-in: " + server.baseUrl());
                System.out.println("Launched: " + launch.getComponent().getClassName());
                scenario.onActivity(activity -> {
                    List<ViewRootForTest> roots = new ArrayList<>();
                    collectComposeRoots(activity.getWindow().getDecorView(), roots);
                    if (roots.isEmpty()) System.out.println("(no Compose content)");
                    for (ViewRootForTest root : roots) {
                        System.out.println(OutputKt.printToString(
                                root.getSemanticsOwner().getRootSemanticsNode(), Integer.MAX_VALUE));
                    }
                });
            }
        } finally {
            server.stop();
            System.clearProperty("api.base.url");
        }
    }

    private static void collectComposeRoots(View view, List<ViewRootForTest> out) {
        if (view instanceof ViewRootForTest) out.add((ViewRootForTest) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectComposeRoots(group.getChildAt(i), out);
        }
    }
}
