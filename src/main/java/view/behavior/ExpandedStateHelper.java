/*
 * Holds the expanded flag and expandedComponentIdHint for an expandable view and carries them
 * through a Bundle. saveState writes both under fixed keys. restoreState reads them back with
 * false and 0 as defaults and, when the view is restored as expanded, asks a CoordinatorLayout
 * parent to refresh the views that depend on it.
 */
package view.behavior;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandedStateHelper {
    private final View view;
    private boolean expanded = false;
    private int expandedComponentIdHint = 0;

    public ExpandedStateHelper(Expandable expandable) {
        // The cast throws ClassCastException if the Expandable is not a View.
        this.view = (View) expandable;
    }

    private void attachToParentLayout() {
        ViewParent parent = view.getParent();
        // Any other kind of parent, or no parent yet, skips the notification.
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
        }
    }

    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * A null savedInstanceState throws, and missing keys fall back to collapsed with hint 0.
     */
    public void restoreState(Bundle savedInstanceState) {
        expanded = savedInstanceState.getBoolean("expanded", false);
        expandedComponentIdHint = savedInstanceState.getInt("expandedComponentIdHint", 0);

        if (expanded) {
            attachToParentLayout();
        }
    }

    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", expanded);
        bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return bundle;
    }

    public void setExpandedComponentIdHint(int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }
}
