// Small working replacement for Toasty (not served here): the colour helper the app calls.
package es.dmoral.toasty;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ToastyUtils {

    private ToastyUtils() {
    }

    /** The colour value of a colour resource, in the context's theme. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
