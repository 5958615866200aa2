/*
 * Checks the invite screen's Bluetooth and More buttons and its back arrow under Robolectric. The
 * Bluetooth test points the application's sourceDir at a temp file with known bytes, taps the
 * icon, and follows the started intent's stream URI back to a file in the external files folder to
 * compare its contents. The More test inspects the chooser and the text intent it wraps, then taps
 * back.
 */
package com.bradevan.clonephone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.datatransfer.phoneclone.smart.smartshare.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    /**
     * The rule deletes base.apk and its folder after each test, so no stale APK carries into the
     * next test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit builds a new instance for each test method, so each test gets its own created, started
     * and resumed activity from this initializer.
     */
    private final InviteActivity invite = Robolectric.setupActivity(InviteActivity.class);

    @Test
    public void bluetoothSendsTheInstalledApkToBluetooth() throws Exception {
        TransferTestUtil.forgetFileProviderRoots();
        // Robolectric's sourceDir is not a real file: stand in an "installed APK" with known bytes.
        File installed = tmp.newFile("base.apk");
        try (FileOutputStream out = new FileOutputStream(installed)) {
            out.write("apk-bytes".getBytes());
        }
        // This must be set before the click, because the button reads the APK from sourceDir at
        // click time.
        invite.getApplicationInfo().sourceDir = installed.getPath();

        invite.findViewById(R.id.ic_bluetooth_invite).performClick();

        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started.
        Intent send = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.android.bluetooth", send.getPackage());
        assertEquals("application/vnd.android.package-archive", send.getType());
        // The flag is tested as a bit mask because other flags may be set too. The receiving app
        // needs this read grant to open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared content:// link names a copy of the APK in the app's external files folder.
        assertEquals("com.datatransfer.phoneclone.smart.smartshare.fileprovider", uri.getAuthority());
        // This assumes the provider path ends with the copy's file name and that the copy sits
        // directly in the external files folder.
        File copy = new File(invite.getExternalFilesDir(null), uri.getLastPathSegment());
        // Matching bytes show the shared file holds the installed APK's contents and not an empty
        // copy.
        assertEquals("apk-bytes", new String(Files.readAllBytes(copy.toPath())));
    }

    @Test
    public void moreOpensChooserWithStoreLinkAndBackCloses() {
        invite.findViewById(R.id.ic_more_invite).performClick();

        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real send intent travels inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The check uses contains rather than equals, so the invitation wording can change freely.
        // Only the store link carrying this app's package id is fixed.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=" + invite.getPackageName()));

        invite.findViewById(R.id.ic_back_arrow_invite).performClick();
        assertTrue(invite.isFinishing());
    }
}
