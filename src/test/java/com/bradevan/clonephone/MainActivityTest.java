/*
 * Exercises the launcher screen: the first-run avatar choice, the GPS-off prompt, routing from the
 * receive button, and the exit dialog's rating bar and buttons. A @Before hook turns the GPS
 * provider on through the LocationManager shadow, so only the test that turns it off sees the
 * prompt. Each test launches MainActivity fresh. Where the first-run chooser launch is not under
 * test, a single getNextStartedActivity consumes it, so later checks read the next intent. The
 * first test relies on the saved avatar preference staying in place when it relaunches
 * MainActivity within the same test.
 */
package com.bradevan.clonephone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.datatransfer.phoneclone.smart.smartshare.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, to tell the avatars apart
public class MainActivityTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void gpsOn() {
        setGps(true);
    }

    /**
     * Sets the shadowed GPS provider's enabled state, which MainActivity reads to decide on the
     * prompt and the receive route.
     */
    private void setGps(boolean on) {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private static MainActivity launchMain() {
        // setup() runs the full start-up sequence through resume, so any intent or dialog made
        // during start-up already exists on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String target(Intent intent) {
        // This throws on an intent with no explicit component, so it is only used for intents
        // aimed at a named activity.
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstRunChoosesAvatarThenSendOpensHome() {
        MainActivity first = launchMain();
        Intent chooser = shadowOf(first).getNextStartedActivity();
        assertEquals(ChooseAvatarActivity.class.getName(), target(chooser));

        // Launching with the chooser intent hands ChooseAvatarActivity the same extras that
        // MainActivity sent.
        ChooseAvatarActivity choose = Robolectric.buildActivity(ChooseAvatarActivity.class, chooser).setup().get();
        choose.findViewById(R.id.iv_avatar3).performClick();
        // Glide decodes off the main thread: wait, bounded, for the preview to be set.
        long deadline = System.currentTimeMillis() + 5000;
        // If the 5 second bound runs out with no drawable, the cast below fails with a
        // NullPointerException rather than hanging the test.
        while (choose.avatarPreview.getDrawable() == null && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) choose.avatarPreview.getDrawable()).getBitmap();
        Bitmap avatar3 = ((BitmapDrawable) choose.getDrawable(R.drawable.avatar3)).getBitmap();
        // Only the center pixel is compared, at proportional coordinates, because the preview
        // bitmap may be scaled to a different size than the resource.
        assertEquals(avatar3.getPixel(avatar3.getWidth() / 2, avatar3.getHeight() / 2),
                shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        choose.findViewById(R.id.btn_proceed).performClick();
        // This saved key is what stops the chooser from opening on the next launch, as the null
        // check below shows.
        assertEquals("avatar3", PreferenceManager.getDefaultSharedPreferences(app).getString("avatar_key", null));
        assertEquals(MainActivity.class.getName(), target(shadowOf(choose).getNextStartedActivity()));
        assertTrue(choose.isFinishing());

        MainActivity again = launchMain();
        assertNull(shadowOf(again).getNextStartedActivity());
        again.sendButton.performClick();
        assertEquals(HomeActivity.class.getName(), target(shadowOf(again).getNextStartedActivity()));
    }

    @Test
    public void gpsOffPromptsAndReceiveGoesToConnectionSetup() {
        // GPS is turned off before launch because the prompt is raised while MainActivity starts
        // up.
        setGps(false);
        // A device with a location settings screen, so Yes can open it.
        ComponentName settings = new ComponentName("com.android.settings", "Location");
        IntentFilter filter = new IntentFilter(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, filter);
        MainActivity main = launchMain();
        shadowOf(main).getNextStartedActivity(); // first-run chooser

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Your GPS seems to be disabled, enable it in order to establish connection.",
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's handler run before the started intent is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // GPS is still off here, so receive leads to RecConnProcessActivity. Turning GPS back on
        // makes the same button open ReceiveFileActivity, which shows the route is chosen at click
        // time and not at launch.
        main.receiveButton.performClick();
        assertEquals(RecConnProcessActivity.class.getName(), target(shadowOf(main).getNextStartedActivity()));
        setGps(true);
        main.receiveButton.performClick();
        assertEquals(ReceiveFileActivity.class.getName(), target(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void ratingShowsLabelsAndOpensStoreFromThreeUp() {
        MainActivity main = launchMain();
        shadowOf(main).getNextStartedActivity();
        // Back shows the exit dialog instead of finishing; the dialog holds the rating bar.
        main.onBackPressed();
        RatingBar bar = main.exitDialog.findViewById(R.id.ratingBar);
        // Each label's index is its star count, so zero stars shows an empty string.
        String[] labels = {"", "Very bad", "Need improvement", "Good", "Great", "Awesome!"};
        // For example, 2 stars shows "Need improvement" and starts nothing, while 3 stars shows
        // "Good" and opens the market page. Each pass consumes its own intent, so one star count's
        // store launch cannot be mistaken for the next one's.
        for (int stars = 0; stars <= 5; stars++) {
            bar.setRating(stars);
            assertEquals(labels[stars], main.ratingScaleText.getText().toString());
            Intent store = shadowOf(main).getNextStartedActivity();
            if (stars < 3) {
                assertNull("no store for " + stars, store);
            } else {
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
            }
        }
    }

    @Test
    public void exitDialogCancelStaysRateOpensStoreExitFinishes() {
        MainActivity main = launchMain();
        shadowOf(main).getNextStartedActivity();
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        main.exitDialog.findViewById(R.id.cancle).performClick();
        assertFalse(main.exitDialog.isShowing());
        // Cancel only closes the dialog and leaves the activity running.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // The rate row opens the store page. The exit button then finishes the activity.
        main.exitDialog.findViewById(R.id.layout_rate).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertNotNull(store);
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        main.exitDialog.findViewById(R.id.btnexit).performClick();
        assertTrue(main.isFinishing());
    }
}
