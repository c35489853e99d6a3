/*
 * Abstract holder for the submit button and five score buttons of view_score_feature_dialog. A
 * subclass finds the views and hands them to the constructor, which stores each in the field of
 * the same name.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of layout view_score_feature_dialog. The fields are final and set once in the constructor.
 */
public abstract class ScoreFeatureBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnSubmit;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnScore1;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnScore2;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnScore3;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnScore4;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnScore5;

    /**
     * The six buttons share one type, so the compiler can't catch a subclass passing them in the
     * wrong order. ScoreFeatureBindingImpl passes slots 1 to 6 in exactly this order.
     */
    protected ScoreFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnSubmit,
        com.google.android.material.button.MaterialButton btnScore1,
        com.google.android.material.button.MaterialButton btnScore2,
        com.google.android.material.button.MaterialButton btnScore3,
        com.google.android.material.button.MaterialButton btnScore4,
        com.google.android.material.button.MaterialButton btnScore5) {
        // _bindingComponent and _localFieldCount go to the base unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.btnScore1 = btnScore1;
        this.btnScore2 = btnScore2;
        this.btnScore3 = btnScore3;
        this.btnScore4 = btnScore4;
        this.btnScore5 = btnScore5;
    }
}
