package support;

import com.gartavio.womancalendar.R;

/** Animators of the pager indicator. */
public final class Animators {
    public static final int indicatorDefault = R.animator.pager_indicator_default;

    private Animators() {
    }
}
