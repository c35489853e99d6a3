/*
 * Declares the thirteen view fields of the ac_landador screen and assigns each one from a matching
 * constructor argument, leaving the lookup of views to a subclass. The fields cover a progress
 * view, a level button, main, close and help image buttons, sound and vibration checkboxes, a
 * LandadorAnimationView, a LandadorTimerView, and duration, remaining, repeat and status texts.
 * Binding logic and dirty flags are not part of this class.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of the kegel exercise screen (layout ac_landador). The fields are final and set
 * once in the constructor.
 */
public abstract class KegelActivityBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ProgressBar progressView;

    @NonNull
    public final com.google.android.material.button.MaterialButton levelButton;

    @NonNull
    public final android.widget.ImageButton mainButton;

    @NonNull
    public final android.widget.ImageButton closeButton;

    @NonNull
    public final android.widget.ImageButton helpButton;

    /**
     * The checked state lives in the view itself; this class declares no variable to hold it.
     */
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox soundCheckBox;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox vibrationCheckBox;

    @NonNull
    public final com.gartavio.womancalendar.landador.level.ui.LandadorAnimationView landadorView;

    @NonNull
    public final com.gartavio.womancalendar.landador.exercise.ui.LandadorTimerView timerView;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView durationText;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView remainingText;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView repeatText;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView statusText;

    /**
     * A subclass must pass the views in field order, progressView first and statusText last,
     * because each argument goes to the field of the same position and name. _localFieldCount
     * sizes the base class's store of observed fields and is passed straight through.
     */
    protected KegelActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ProgressBar progressView,
        com.google.android.material.button.MaterialButton levelButton,
        android.widget.ImageButton mainButton,
        android.widget.ImageButton closeButton,
        android.widget.ImageButton helpButton,
        com.google.android.material.checkbox.MaterialCheckBox soundCheckBox,
        com.google.android.material.checkbox.MaterialCheckBox vibrationCheckBox,
        com.gartavio.womancalendar.landador.level.ui.LandadorAnimationView landadorView,
        com.gartavio.womancalendar.landador.exercise.ui.LandadorTimerView timerView,
        com.google.android.material.textview.MaterialTextView durationText,
        com.google.android.material.textview.MaterialTextView remainingText,
        com.google.android.material.textview.MaterialTextView repeatText,
        com.google.android.material.textview.MaterialTextView statusText) {
        // The language requires this call to come first, and the final fields can only be assigned
        // after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.levelButton = levelButton;
        this.mainButton = mainButton;
        this.closeButton = closeButton;
        this.helpButton = helpButton;
        this.soundCheckBox = soundCheckBox;
        this.vibrationCheckBox = vibrationCheckBox;
        this.landadorView = landadorView;
        this.timerView = timerView;
        this.durationText = durationText;
        this.remainingText = remainingText;
        this.repeatText = repeatText;
        this.statusText = statusText;
    }
}
