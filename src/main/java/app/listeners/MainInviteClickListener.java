package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bradevan.clonephone.InviteActivity;
import com.bradevan.clonephone.MainActivity;

public class MainInviteClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainInviteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starts the invite screen first and then shows the interstitial only if one is currently
        // held; a null ad skips it.
        activity.startActivity(new Intent(activity, InviteActivity.class));
        d.d.b.a.a.x.a ad = activity.interstitialAd;
        if (ad != null)
            ad.d(activity);
    }
}
