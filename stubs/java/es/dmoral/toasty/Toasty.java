// Small working replacement for Toasty (not served here): real Toasts with a coloured, rounded
// background, an optional icon and the message in a TextView.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.datatransfer.phoneclone.smart.smartshare.R;

/**
 * Builds each toast in code as a padded horizontal row on a rounded background, with an optional
 * icon tinted to the text colour and then the message at a fixed 16 sp; error, success and warning
 * each pass their own icon and colour and always tint. Unlike Toasty, no Toasty.Config is read, so
 * typeface, text size and icon tinting stay fixed.
 */
public final class Toasty {

    private Toasty() {
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, ContextCompat.getDrawable(context, R.drawable.ic_error_outline_white_24dp),
                ToastyUtils.getColor(context, R.color.errorColor),
                ToastyUtils.getColor(context, R.color.defaultTextColor), duration, withIcon, true);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, ContextCompat.getDrawable(context, R.drawable.ic_check_white_24dp),
                ToastyUtils.getColor(context, R.color.successColor),
                ToastyUtils.getColor(context, R.color.defaultTextColor), duration, withIcon, true);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, ContextCompat.getDrawable(context, R.drawable.ic_warning_outline_white_24dp),
                ToastyUtils.getColor(context, R.color.warningColor),
                ToastyUtils.getColor(context, R.color.defaultTextColor), duration, withIcon, true);
    }

    /**
     * A toast showing the message in textColor on a rounded background of tintColor (the neutral
     * normalColor when shouldTint is false), with the icon, tinted to the text colour, in front
     * when withIcon is set.
     */
    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor,
                               int textColor, int duration, boolean withIcon, boolean shouldTint) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(dp(context, 16), dp(context, 12), dp(context, 16), dp(context, 12));

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(context, 24));
        background.setColor(shouldTint ? tintColor : ToastyUtils.getColor(context, R.color.normalColor));
        layout.setBackground(background);

        if (withIcon && icon != null) {
            Drawable tinted = icon.mutate();
            tinted.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(tinted);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(context, 24), dp(context, 24));
            iconParams.setMarginEnd(dp(context, 8));
            layout.addView(iconView, iconParams);
        }

        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layout.addView(textView);

        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        return toast;
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
