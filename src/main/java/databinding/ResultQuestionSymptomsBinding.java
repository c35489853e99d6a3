package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of result_question_symptoms: the submit button and the row the picked
 * symptoms' icons go into.
 */
public abstract class ResultQuestionSymptomsBinding extends ViewDataBinding {
    public final MaterialButton submitButton;
    public final FrameLayout tagsContainer;

    protected ResultQuestionSymptomsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton submitButton, FrameLayout tagsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.tagsContainer = tagsContainer;
    }
}
