package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.binding.AssessmentBindingImpl;

/**
 * The binding of view_assessment_card_tiredness: the assessment card views of AssessmentBinding.
 */
public class ViewAssessmentCardTirednessBinding extends AssessmentBindingImpl {

    public ViewAssessmentCardTirednessBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
