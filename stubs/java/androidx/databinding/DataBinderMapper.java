// Small working replacement for the androidx data-binding runtime (not served here): makes the
// binding of an included layout, as the build's generated mapper does.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
