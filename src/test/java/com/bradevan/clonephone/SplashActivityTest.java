/*
 * Robolectric tests for the launcher's splash screen: it shows a progress bar, swaps it for a
 * Start button after five seconds, and tapping Start either asks for the seven permissions, shows
 * a rationale dialog first, or moves on. The helpers build on one another: launch, then
 * launchAndTapStart, then tapStartWithoutPermissions. Each test then plays the system's answer by
 * calling onRequestPermissionsResult directly. started drains the shadow's queue of started
 * intents, so it reports each intent only once.
 */
package com.bradevan.clonephone;

import static android.Manifest.permission.*;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.datatransfer.phoneclone.smart.smartshare.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Order matters: the request is compared as a list, so it must match element by element, and
     * the denial test relies on ACCESS_FINE_LOCATION being last.
     */
    private static final String[] PERMS = {CHANGE_NETWORK_STATE, ACCESS_NETWORK_STATE,
            WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, ACCESS_WIFI_STATE, CHANGE_WIFI_STATE,
            ACCESS_FINE_LOCATION};

    /**
     * JUnit makes a new test instance per method, so each test reads its own Robolectric
     * application here.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /** Launches the manifest's launcher activity. */
    private SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher is no longer SplashActivity, before any activity
        // is built.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() drives the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Launches, waits out the 5 s timer and taps Start. */
    private SplashActivity launchAndTapStart() {
        SplashActivity splash = launch();
        // Advances the main looper's clock by 5 s, so tasks delayed up to 5 s run; the first test
        // shows this is when Start appears.
        ShadowLooper.idleMainLooper(5, SECONDS);
        splash.findViewById(R.id.btn_start).performClick();
        // Runs whatever the click posted, so the permission request or dialog exists before
        // callers inspect it.
        ShadowLooper.idleMainLooper();
        return splash;
    }

    /** Taps Start with no permission granted: the request (code 100) must be for all seven. */
    private SplashActivity tapStartWithoutPermissions() {
        SplashActivity splash = launchAndTapStart();
        // Robolectric records the request here instead of showing the system prompt.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(100, request.requestCode);
        assertEquals(Arrays.asList(PERMS), Arrays.asList(request.requestedPermissions));
        return splash;
    }

    /** Class names of the activities started so far (the permission request has none). */
    private static List<String> started(SplashActivity splash) {
        List<String> names = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so a later call lists only
        // activities started since.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
            // Intents without a component, such as implicit ones, are listed by their action
            // instead.
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void launcherShowsProgressThenStartButtonAfterFiveSeconds() {
        SplashActivity splash = launch();
        View progress = splash.findViewById(R.id.progress_bar_splash);
        View start = splash.findViewById(R.id.btn_start);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, start.getVisibility());

        // 4 s is just short of the timer, so Start must still be hidden; one more second reaches 5
        // s and flips both views.
        ShadowLooper.idleMainLooper(4, SECONDS);
        assertEquals(View.GONE, start.getVisibility());
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, start.getVisibility());
    }

    @Test
    public void startWithoutPermissionsRequestsThemAndStaysOnSplash() {
        SplashActivity splash = tapStartWithoutPermissions();
        assertFalse(started(splash).contains(MainActivity.class.getName()));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void grantingTheRequestOpensMainActivityAndFinishesSplash() {
        SplashActivity splash = tapStartWithoutPermissions();
        // Granting in the shadow first means any permission check made by the callback also finds
        // them granted.
        shadowOf(app).grantPermissions(PERMS);
        int[] granted = new int[PERMS.length]; // all PERMISSION_GRANTED (0)
        splash.onRequestPermissionsResult(100, PERMS, granted);

        assertTrue(started(splash).contains(MainActivity.class.getName()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rationaleDialogThenRequestAndDenialForGoodOpensAppSettingsDialog() {
        // Set before launch so the tap on Start shows the rationale dialog instead of requesting
        // straight away.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true);
        SplashActivity splash = launchAndTapStart();
        // Null proves no request went out while the rationale is showing.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        assertEquals("In order to share data, this app needs the required permissions.",
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) rationale).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Pressing the positive button is what finally issues the request with code 100.
        assertEquals(100, shadowOf(splash).getLastRequestedPermission().requestCode);

        // Location denied, and its rationale no longer shown: denied for good.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, false);
        int[] results = new int[PERMS.length];
        // PERMISSION_DENIED is -1; every other entry stays 0 (granted), so only the last
        // permission, location, is refused.
        results[PERMS.length - 1] = PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(100, PERMS, results);
        // Refused with no rationale is treated as permanent, and the test expects EasyPermissions'
        // app-settings holder activity to start.
        assertTrue(started(splash).contains(AppSettingsDialogHolderActivity.class.getName()));
    }
}
