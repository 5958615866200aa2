/*
 * Handles a tap on the third avatar: the avatar3 drawable goes into the preview through Glide, and
 * selectedAvatar is set to "avatar3", which the save button later writes to preferences.
 */
package app.listeners;

import android.view.View;

import com.bumptech.glide.Glide;
import com.datatransfer.phoneclone.smart.smartshare.R;
import com.bradevan.clonephone.ChooseAvatarActivity;

public class AvatarThreeClickListener implements View.OnClickListener {
    public final ChooseAvatarActivity activity;

    public AvatarThreeClickListener(ChooseAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Glide.with(activity).load(activity.getDrawable(R.drawable.avatar3)).into(activity.avatarPreview);
        activity.selectedAvatar = "avatar3";
    }
}
