package app.attrs;

import com.gartavio.womancalendar.R;

/**
 * Attribute arrays the custom views pass to obtainStyledAttributes. Each is a styleable from
 * res/values/attrs.xml, so the indices the views read follow the attribute order there.
 */
public final class AttrIds {

    public static final int[] materialLinkedTextView = R.styleable.MaterialLinkedTextView;

    public static final int[] emptyDataView = R.styleable.EmptyDataView;

    public static final int[] StoryList = R.styleable.StoryListView;

    public static final int[] cycleDayChart = R.styleable.CycleDayChart;

    public static final int[] QuestionnaireView = R.styleable.QuestionnaireView;

    public static final int[] cycleAssessmentView = R.styleable.CycleAssessmentView;

    private AttrIds() {
    }
}
