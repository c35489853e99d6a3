// Stand-in for the ViewBinding runtime (not served by the registry)
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookups that hand-written binding classes use to find the views of a layout. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /** The first view with this id below rootView, searching its children in order; null if none. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
