package support;

import com.gartavio.womancalendar.R;

/** Drawables of the pager indicator. */
public final class Drawables {
    public static final int indicatorDefault = R.drawable.pager_indicator_default;

    private Drawables() {
    }
}
