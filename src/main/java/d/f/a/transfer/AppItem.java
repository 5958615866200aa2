/*
 * Wraps an installed app's ApplicationInfo with a selection flag that starts false.
 */
package d.f.a.transfer;

import android.content.pm.ApplicationInfo;

public class AppItem {

    public boolean selected = false;
    public ApplicationInfo info;

    public AppItem(ApplicationInfo info) {
        this.info = info;
    }

}
