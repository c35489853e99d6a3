/*
 * Groups final references to the views of a calendar screen layout: an app bar, an action button,
 * the calendar, a card and four text views. The abstract class only stores what a subclass passes
 * through the protected constructor, after ViewDataBinding receives the component, the _root view
 * and the local field count.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.calendar.CalendarView;

public abstract class CalendarScreenBinding5 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final CalendarView calendar;

    /**
     * This field is separate from the _root argument handed to ViewDataBinding; nothing shown here
     * requires the two to be the same view.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView tvMessageSecond;

    @NonNull
    public final MaterialTextView tvMessageFirst;

    /**
     * The last four parameters are all MaterialTextView and are matched by position only, so every
     * caller must keep the order title, subtitle, tvMessageSecond, tvMessageFirst, with the second
     * message placed before the first.
     */
    protected CalendarScreenBinding5(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, MaterialButton button, CalendarView calendar,
        CoordinatorLayout root, MaterialCardView card, MaterialTextView title,
        MaterialTextView subtitle, MaterialTextView tvMessageSecond,
        MaterialTextView tvMessageFirst) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.button = button;
        this.calendar = calendar;
        this.root = root;
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
        this.tvMessageSecond = tvMessageSecond;
        this.tvMessageFirst = tvMessageFirst;
    }

}
