/*
 * Handles a tap on the fifth avatar: Glide loads the avatar5 drawable into the activity's preview
 * image, and "avatar5" is stored as the selected avatar name that the save button later persists.
 */
package app.listeners;

import android.view.View;

import com.bumptech.glide.Glide;
import com.datatransfer.phoneclone.smart.smartshare.R;
import com.bradevan.clonephone.ChooseAvatarActivity;

public class AvatarFiveClickListener implements View.OnClickListener {
    public final ChooseAvatarActivity activity;

    public AvatarFiveClickListener(ChooseAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Glide.with(activity).load(activity.getDrawable(R.drawable.avatar5)).into(activity.avatarPreview);
        activity.selectedAvatar = "avatar5";
    }
}
