package common.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row inflation shared by the adapters. Despite the name, it only inflates a layout.
 */
public class TextBuilder {

    /**
     * Inflates layoutRes with the inflater of parent's context, into root as attachToRoot says.
     */
    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }
}
