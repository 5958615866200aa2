/*
 * Handles a tap on the fourth avatar: Glide shows the avatar4 drawable in the activity's preview,
 * and the name "avatar4" goes into selectedAvatar for the save listener to write to preferences.
 */
package app.listeners;

import android.view.View;

import com.bumptech.glide.Glide;
import com.datatransfer.phoneclone.smart.smartshare.R;
import com.bradevan.clonephone.ChooseAvatarActivity;

public class AvatarFourClickListener implements View.OnClickListener {
    public final ChooseAvatarActivity activity;

    public AvatarFourClickListener(ChooseAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Glide.with(activity).load(activity.getDrawable(R.drawable.avatar4)).into(activity.avatarPreview);
        activity.selectedAvatar = "avatar4";
    }
}
