package com.bradevan.clonephone;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;
import java.util.function.BooleanSupplier;

/** Small helpers shared by the Wi-Fi Direct transfer tests. */
final class TransferTestUtil {
    /** FileProvider caches each authority's roots statically, but every test has its own storage folders. */
    static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // This relies on FileProvider's private static field sCache. If that field is renamed,
        // this throws NoSuchFieldException.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Runs main-looper tasks one at a time until cond holds, for at most 20 s (background threads
     * post back). One at a time, so a chain of sends stops as soon as cond holds.
     */
    static void await(BooleanSupplier cond) throws InterruptedException {
        // The deadline uses wall-clock time, not looper time, because the work runs on real
        // background threads.
        long end = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // When the looper is idle, it sleeps briefly so background threads can post. Otherwise
            // it runs exactly one task before checking cond again.
            if (shadowOf(getMainLooper()).isIdle()) Thread.sleep(5);
            else shadowOf(getMainLooper()).runOneTask();
        }
    }

    /** Whether a toast showed this text (Toasty's toasts hold it in a TextView). */
    static boolean toastShown(String text) {
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (hasText(t.getView(), text)) return true;
        }
        return false;
    }

    private static boolean hasText(View v, String text) {
        // A TextView must match the whole text. Its children are never searched.
        if (v instanceof TextView) return text.equals(((TextView) v).getText().toString());
        // Views that are not ViewGroups have no children, and a null view gives false.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Lays the activity's views out at a phone size, so RecyclerViews bind their rows. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact sizes of 720 by 1280 pixels. Without a measure and layout pass, RecyclerViews
        // create no rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** The system's "connected" broadcast, its connection info naming the loopback address as group owner. */
    static void groupFormed(Activity activity, WifiP2pManager manager, WifiP2pManager.Channel channel, boolean isOwner) {
        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = true;
        info.isGroupOwner = isOwner;
        // The loopback address lets the owner and the client in the same test reach each other.
        info.groupOwnerAddress = InetAddress.getLoopbackAddress();
        shadowOf(manager).setConnectionInfo(channel, info);
        activity.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
        // Runs the broadcast receivers on the main looper, so the connection is handled before
        // this returns.
        shadowOf(getMainLooper()).idle();
    }
}
