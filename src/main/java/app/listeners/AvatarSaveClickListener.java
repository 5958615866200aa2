/*
 * Handles the Save button on the avatar chooser. It writes the activity's selectedAvatar under
 * "avatar_key" in the default shared preferences, then opens MainActivity and finishes the chooser
 * so it is not left on the back stack.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.bradevan.clonephone.ChooseAvatarActivity;
import com.bradevan.clonephone.MainActivity;

public class AvatarSaveClickListener implements View.OnClickListener {
    public final ChooseAvatarActivity activity;

    public AvatarSaveClickListener(ChooseAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
        editor.putString("avatar_key", activity.selectedAvatar);
        // apply() writes in the background, so navigation goes ahead without waiting for the write
        // to reach disk.
        editor.apply();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
