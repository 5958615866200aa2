/*
 * Keeps the item's root LinearLayout as navContainer and forwards the binding context to
 * ViewDataBinding. NavItemBinding supplies the views in parameter order.
 */
package app.databinding;

import android.view.View;

public abstract class NavItemBindingBase extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout navContainer;

    public NavItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView navIcon
        , android.widget.TextView navLabel
        , android.widget.LinearLayout navContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.navContainer = navContainer;
    }

}
