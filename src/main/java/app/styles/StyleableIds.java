package app.styles;

import com.gartavio.womancalendar.R;

/**
 * Attribute arrays the custom views pass to obtainStyledAttributes. Each is a styleable from
 * res/values/attrs.xml, so the indices the views read follow the attribute order there.
 */
public final class StyleableIds {

    public static final int[] settingsItemView = R.styleable.SettingsItemView;

    public static final int[] segmentedProgressViewAttrs = R.styleable.SegmentedProgressView;

    public static final int[] attrIds092 = R.styleable.LinkedTextView;

    private StyleableIds() {
    }
}
