/*
 * Exposes the root_container view id as a constant set once at class initialization.
 */
package app.resources.ids2;

import com.gartavio.womancalendar.R;

public final class ViewIds {
    public static final int viewId;

    static {
        viewId = R.id.root_container;
    }
}
