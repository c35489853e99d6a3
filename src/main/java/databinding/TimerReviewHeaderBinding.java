/*
 * Abstract holder for six text views of timer_review_header, one per digit: tens and units for
 * each of minutes, seconds and millis, as the names stand. A subclass finds them and passes them
 * in; the constructor only stores them.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of layout timer_review_header. The fields are final and set once in the constructor.
 */
public abstract class TimerReviewHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvMinutesTens;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvMinutesUnits;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSecondsTens;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSecondsUnits;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvMillisTens;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvMillisUnits;

    /**
     * All six are MaterialTextView, so a wrong order in the subclass call still compiles.
     * TimerReviewHeaderBindingImpl passes slots 1 to 6 in this order, tvMinutesTens first and
     * tvMillisUnits last.
     */
    protected TimerReviewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.textview.MaterialTextView tvMinutesTens,
        com.google.android.material.textview.MaterialTextView tvMinutesUnits,
        com.google.android.material.textview.MaterialTextView tvSecondsTens,
        com.google.android.material.textview.MaterialTextView tvSecondsUnits,
        com.google.android.material.textview.MaterialTextView tvMillisTens,
        com.google.android.material.textview.MaterialTextView tvMillisUnits) {
        // _localFieldCount comes from the subclass, which passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMinutesTens = tvMinutesTens;
        this.tvMinutesUnits = tvMinutesUnits;
        this.tvSecondsTens = tvSecondsTens;
        this.tvSecondsUnits = tvSecondsUnits;
        this.tvMillisTens = tvMillisTens;
        this.tvMillisUnits = tvMillisUnits;
    }
}
