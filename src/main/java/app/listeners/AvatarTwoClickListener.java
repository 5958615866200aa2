/*
 * Handles a tap on the second avatar: Glide puts the avatar2 drawable in the preview, and
 * "avatar2" is kept in selectedAvatar until the save listener writes it to preferences.
 */
package app.listeners;

import android.view.View;

import com.bumptech.glide.Glide;
import com.datatransfer.phoneclone.smart.smartshare.R;
import com.bradevan.clonephone.ChooseAvatarActivity;

public class AvatarTwoClickListener implements View.OnClickListener {
    public final ChooseAvatarActivity activity;

    public AvatarTwoClickListener(ChooseAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Glide.with(activity).load(activity.getDrawable(R.drawable.avatar2)).into(activity.avatarPreview);
        activity.selectedAvatar = "avatar2";
    }
}
