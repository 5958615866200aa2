/*
 * Handles a tap on the first avatar: the avatar1 drawable is loaded into the preview through
 * Glide, and "avatar1" becomes the activity's selectedAvatar, which the save listener later writes
 * to preferences.
 */
package app.listeners;

import android.view.View;

import com.bumptech.glide.Glide;
import com.datatransfer.phoneclone.smart.smartshare.R;
import com.bradevan.clonephone.ChooseAvatarActivity;

public class AvatarOneClickListener implements View.OnClickListener {
    public final ChooseAvatarActivity activity;

    public AvatarOneClickListener(ChooseAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Glide.with(activity).load(activity.getDrawable(R.drawable.avatar1)).into(activity.avatarPreview);
        activity.selectedAvatar = "avatar1";
    }
}
