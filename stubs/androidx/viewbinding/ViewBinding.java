// Stand-in for the ViewBinding runtime (not served by the registry)
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {

    /** The layout's root view. */
    View getRoot();
}
