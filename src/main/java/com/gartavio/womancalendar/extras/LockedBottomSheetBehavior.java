/*
 * Bottom sheet behavior that switches off dragging: it never intercepts touches, declines every
 * nested scroll and fling, and ignores nested scroll callbacks. onTouchEvent skips the base drag
 * handling and only reports whether the touch lies inside the sheet, so touches on the sheet are
 * consumed and others pass on. Returning false from onLayoutChild leaves out the base sheet
 * positioning, and the parent lays the child out itself.
 */
package com.gartavio.womancalendar.extras;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LockedBottomSheetBehavior<V extends View>  extends BottomSheetBehavior<V> {

    public LockedBottomSheetBehavior() {}

    public LockedBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(final CoordinatorLayout parent, final V child, final MotionEvent event) {
        // The child's edges are in the parent's coordinates, the same space as the event the
        // parent hands to its behaviors.
        RectF sheetRect = new RectF(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        return sheetRect.contains(event.getX(), event.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(final CoordinatorLayout parent, final V child, final MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent, final V child, final int layoutDirection) {
        return false;
    }

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout parent, final V child, final View directTargetChild, final View target,
                     final int nestedScrollAxes, final int type) {
        return false;
    }

    @Override
    public boolean onNestedFling(final CoordinatorLayout parent, final V child, final View target, final float velocityX,
                     final float velocityY, final boolean consumed) {
        return false;
    }

    @Override
    public void onStopNestedScroll(final CoordinatorLayout parent, final V child, final View target, final int type) {}

    @Override
    public void onNestedPreScroll(final CoordinatorLayout parent, final V child, final View target, final int dx, final int dy,
                  final int[] consumed, final int type) {}

}
