/*
 * Handles a tap on the sixth avatar: Glide loads the avatar6 drawable into the preview image, and
 * "avatar6" is recorded as the selected avatar name for the save listener to persist.
 */
package app.listeners;

import android.view.View;

import com.bumptech.glide.Glide;
import com.datatransfer.phoneclone.smart.smartshare.R;
import com.bradevan.clonephone.ChooseAvatarActivity;

public class AvatarSixClickListener implements View.OnClickListener {
    public final ChooseAvatarActivity activity;

    public AvatarSixClickListener(ChooseAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Glide.with(activity).load(activity.getDrawable(R.drawable.avatar6)).into(activity.avatarPreview);
        activity.selectedAvatar = "avatar6";
    }
}
