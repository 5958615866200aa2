package app.listeners;

import android.view.View;

import com.datatransfer.phoneclone.smart.smartshare.R;
import com.bradevan.clonephone.ChooseAvatarActivity;

public class AvatarTwoClickListener implements View.OnClickListener {
    public final ChooseAvatarActivity activity;

    public AvatarTwoClickListener(ChooseAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows the second avatar and records "avatar2" as the value to save.
        d.c.a.b_2.e(activity).m(activity.getDrawable(R.drawable.avatar2)).w(activity.avatarPreview);
        activity.selectedAvatar = "avatar2";
    }
}
