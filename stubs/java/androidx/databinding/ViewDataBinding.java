// Small working replacement for the androidx data-binding runtime (not served here), with the
// members the app's binding classes call. Layouts are plain: views are found by their ids, and an
// included layout by the tag "layout/<name>_<n>" on its root.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.datatransfer.phoneclone.smart.smartshare.DataBinderMapperImpl;

public abstract class ViewDataBinding {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    private final View mRoot;
    /** The binding whose layout includes this one; rebinds go through it. */
    public ViewDataBinding mContainingBinding;

    /**
     * bindingComponent and localFieldCount are ignored here, and no observable fields are tracked,
     * unlike androidx.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    public void executeBindingsInternal() {
        executeBindings();
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else {
            // Binds at once, whereas androidx schedules the rebind for a later frame.
            executeBindings();
        }
    }

    /**
     * Slot 0 is the root; every view whose id is in viewsWithIds goes to its slot, and the root of
     * each included layout goes, bound, to the slot that includes gives it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(bindingComponent, root, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int included = includes == null ? -1 : includedSlot(includes, child.getTag());
            if (included >= 0) {
                bindings[includes.indexes[0][included]] =
                        MAPPER.getDataBinder(bindingComponent, child, includes.layoutIds[0][included]);
                continue;
            }
            int slot = viewsWithIds == null || child.getId() == View.NO_ID ? -1 : viewsWithIds.get(child.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = child;
            }
            mapChildren(bindingComponent, child, bindings, includes, viewsWithIds);
        }
    }

    private static int includedSlot(IncludedLayouts includes, Object tag) {
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            return -1;
        }
        String name = ((String) tag).substring("layout/".length());
        String[] layouts = includes.layouts[0];
        for (int i = 0; layouts != null && i < layouts.length; i++) {
            if (name.startsWith(layouts[i] + "_")) {
                return i;
            }
        }
        return -1;
    }

    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }
    }
}
