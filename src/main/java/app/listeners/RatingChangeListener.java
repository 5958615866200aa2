/*
 * Responds to changes on the main screen's rating bar by setting the caption to a verdict string
 * for the star count. One or two stars also show a thank-you toast. Three to five stars open this
 * app's store listing, trying the market: scheme first and falling back to the web page. Any other
 * count clears the caption.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import com.datatransfer.phoneclone.smart.smartshare.R;
import com.bradevan.clonephone.MainActivity;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;

    public RatingChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * fromUser is not checked, so a rating set from code also triggers the toast or the store
     * redirect.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Every branch of the switch below overwrites this raw value, so the number never stays on
        // screen.
        this.activity.ratingScaleText.setText(String.valueOf(rating));
        // This reads the bar's own rating rather than the rating parameter and casts it to int,
        // which truncates toward zero. For example, 3.5 stars becomes 3 and opens the store, while
        // 0.5 becomes 0 and falls to default.
        switch ((int) ratingBar.getRating()) {
            case 1:
                activity.ratingScaleText.setText(
                        activity.getResources().getString(R.string.rat_very_bad));
                Toast.makeText(activity, "Thanks..", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                activity.ratingScaleText.setText(
                        activity.getResources().getString(R.string.rat_need_improve));
                Toast.makeText(activity, "Thanks..", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.ratingScaleText.setText(
                        activity.getResources().getString(R.string.rat_good));
                try {
                    // The package name is read at run time, so the link always points at this
                    // app's own listing.
                    activity.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // This runs when no installed app handles market: URIs; the same listing is
                    // then opened through an https URL, for example in a browser.
                    activity.startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                            + activity.getApplicationContext().getPackageName())));
                }
                break;
            // Four and five stars repeat the three-star store redirect; only the caption string
            // differs.
            case 4:
                activity.ratingScaleText.setText(
                        activity.getResources().getString(R.string.rat_great));
                try {
                    activity.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                            + activity.getApplicationContext().getPackageName())));
                }
                break;
            case 5:
                activity.ratingScaleText.setText(
                        activity.getResources().getString(R.string.rat_awesome));
                try {
                    activity.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                            + activity.getApplicationContext().getPackageName())));
                }
                break;
            // Reached for zero stars and for any truncated value outside 1 to 5; the caption is
            // emptied.
            default:
                activity.ratingScaleText.setText("");
                break;
        }
    }
}
