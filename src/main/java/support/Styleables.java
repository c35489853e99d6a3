/*
 * Re-exports the PagerIndicator styleable array and its attribute indexes as constants in this
 * package.
 */
package support;

import com.gartavio.womancalendar.R;

/** Attributes of the pager indicator. */
public final class Styleables {
    /**
     * This is the same array reference as R's, not a copy, so changing an element changes it for
     * every reader.
     */
    public static final int[] pagerIndicator = R.styleable.PagerIndicator;
    /**
     * Each index is a position in pagerIndicator, used with a TypedArray obtained with that array.
     */
    public static final int pagerIndicatorWidth = R.styleable.PagerIndicator_piIndicatorWidth;
    public static final int pagerIndicatorHeight = R.styleable.PagerIndicator_piIndicatorHeight;
    public static final int pagerIndicatorMargin = R.styleable.PagerIndicator_piIndicatorMargin;
    public static final int pagerIndicatorSelectedColor = R.styleable.PagerIndicator_piSelectedColor;
    public static final int pagerIndicatorUnselectedColor = R.styleable.PagerIndicator_piUnselectedColor;
    public static final int pagerIndicatorSelectedAnimator = R.styleable.PagerIndicator_piSelectedAnimator;
    public static final int pagerIndicatorUnselectedAnimator = R.styleable.PagerIndicator_piUnselectedAnimator;

    private Styleables() {
    }
}
