/*
 * Shows one small View per page in a centered horizontal row and animates the dot marking the
 * selected page. init reads sizes, background resources and animator resources from attributes.
 * applyDefaults replaces zeros and loads the two Animators that all dots share. setPageIndicators
 * rebuilds the row with page 0 selected, and setSelectedPage animates the new dot in and the old
 * one out.
 */
package com.gartavio.pagerlayoutmanager.indicator;

import support.Animators;
import support.Drawables;
import support.Styleables;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public class PagerIndicator extends LinearLayout {

    private static final int DEFAULT_COLOR = Drawables.indicatorDefault;
    private static final int DEFAULT_ANIMATOR = Animators.indicatorDefault;

    /**
     * These are drawable resource IDs set as backgrounds; 0 means unset and becomes DEFAULT_COLOR.
     */
    protected int selectedColor = 0;
    protected int unselectedColor = 0;
    protected int selectedAnimatorRes = DEFAULT_ANIMATOR;
    protected int unselectedAnimatorRes = 0;
    /**
     * Sizes are in dp and are converted by dpToPx when dots are added.
     */
    protected int indicatorWidth = 6;
    protected int indicatorHeight = 6;
    protected int indicatorMargin = 4;

    protected Animator selectedAnimator;
    protected Animator unselectedAnimator;

    protected int selectedPosition = 0;

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void addIndicator(boolean isSelected) {
        View indicator = new View(getContext());

        indicator.setBackgroundResource(isSelected ? selectedColor : unselectedColor);

        addView(indicator, dpToPx(indicatorWidth), dpToPx(indicatorHeight));
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        // Half the margin goes on each side, so 4 dp gives 2 dp per side and 4 dp between
        // neighbouring dots.
        int margin = dpToPx(indicatorMargin) / 2;
        lp.setMargins(margin, 0, margin, 0);

        Animator animator = isSelected ? selectedAnimator : unselectedAnimator;
        playAnimator(animator, indicator, isSelected);
    }

    private void applyDefaults() {
        // A zero, including one set explicitly in attributes, falls back to the same defaults that
        // init uses for missing attributes.
        if(indicatorWidth == 0)
            indicatorWidth = 6;

        if(indicatorHeight == 0)
            indicatorHeight = 6;

        if(indicatorMargin == 0)
            indicatorMargin = 4;

        if(selectedColor == 0)
            selectedColor = DEFAULT_COLOR;

        if(unselectedColor == 0)
            unselectedColor = DEFAULT_COLOR;

        if(selectedAnimatorRes == 0)
            selectedAnimatorRes = DEFAULT_ANIMATOR;

        // Animators are loaded only after the resource IDs are settled, so they reflect the
        // defaults.
        selectedAnimator = createSelectedAnimator();
        unselectedAnimator = createUnselectedAnimator();
    }

    private Animator createSelectedAnimator() {
        return loadAnimator(selectedAnimatorRes);
    }

    // Without a dedicated animator, the selected one is played in reverse.
    private Animator createUnselectedAnimator() {
        if(unselectedAnimatorRes == 0)
            return createInterpolatedAnimator(selectedAnimatorRes);

        return loadAnimator(unselectedAnimatorRes);
    }

    protected void playAnimator(Animator animator, View view, boolean isSelected) {
        if (view != null) {
            view.clearAnimation();

            // Each Animator is shared by all dots, so one still running on another dot is ended
            // before it is retargeted to this one.
            if (animator.isRunning()) {
                animator.end();
                animator.cancel();
            }

            view.setBackgroundResource(isSelected ? selectedColor : unselectedColor);

            animator.setTarget(view);
            animator.start();
        }
    }

    protected int dpToPx(int dp) {
        // At a density of 2, 6 dp gives 12 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    protected Animator loadAnimator(int animatorRes) {
        return AnimatorInflater.loadAnimator(getContext(), animatorRes);
    }

    protected Animator createInterpolatedAnimator(int animatorRes) {
        Animator animator = loadAnimator(animatorRes);
        animator.setInterpolator(new InverseInterpolator());
        return animator;
    }

    protected void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Styleables.pagerIndicator, 0, 0);
        try {
            // These are plain integers interpreted as dp, not dimension values.
            indicatorWidth = typedArray.getInt(Styleables.pagerIndicatorWidth, 6);
            indicatorHeight = typedArray.getInt(Styleables.pagerIndicatorHeight, 6);
            indicatorMargin = typedArray.getInt(Styleables.pagerIndicatorMargin, 4);

            selectedColor = typedArray.getResourceId(Styleables.pagerIndicatorSelectedColor, 0);
            unselectedColor = typedArray.getResourceId(Styleables.pagerIndicatorUnselectedColor, 0);

            selectedAnimatorRes = typedArray.getResourceId(Styleables.pagerIndicatorSelectedAnimator, DEFAULT_ANIMATOR);
            unselectedAnimatorRes = typedArray.getResourceId(Styleables.pagerIndicatorUnselectedAnimator, 0);
        } finally {
            typedArray.recycle();
        }

        applyDefaults();
    }

    protected boolean isSelectedPage(int page) {
        return page == selectedPosition;
    }

    public void setSelectedPage(int page) {
        if(isSelectedPage(page))
            return;

        // An out-of-range page gives null from getChildAt, and playAnimator skips a null view, so
        // only selectedPosition changes.
        View newSelectedIndicator = getChildAt(page);
        View oldSelectedIndicator = getChildAt(selectedPosition);

        playAnimator(selectedAnimator, newSelectedIndicator, true);
        playAnimator(unselectedAnimator, oldSelectedIndicator, false);

        selectedPosition = page;
    }

    public void setPageIndicators(int count) {
        // Page 0 is drawn selected, and selectedPosition is reset to match.
        removeAllViews();
        selectedPosition = 0;

        for(int page = 0; page < count; page++) {
            addIndicator(page == 0);
        }
    }


    protected class InverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            // An input of 0.25 maps to 0.75, so the selected animator runs from its end state back
            // to its start.
            return Math.abs(1f - input);
        }
    }
}
