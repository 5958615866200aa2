package app.listeners;

import android.view.View;

import com.datatransfer.phoneclone.smart.smartshare.R;
import com.bradevan.clonephone.ChooseAvatarActivity;

public class AvatarSixClickListener implements View.OnClickListener {
    public final ChooseAvatarActivity activity;

    public AvatarSixClickListener(ChooseAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows the sixth avatar and records "avatar6" as the value to save.
        d.c.a.b_2.e(activity).m(activity.getDrawable(R.drawable.avatar6)).w(activity.avatarPreview);
        activity.selectedAvatar = "avatar6";
    }
}
