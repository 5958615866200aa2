/*
 * Common type for the RecyclerView layout's binding; it forwards the binding context to
 * ViewDataBinding and keeps no view fields.
 */
package app.databinding;

import android.view.View;

public abstract class RecyclerBindingBase extends androidx.databinding.ViewDataBinding {

    public RecyclerBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
