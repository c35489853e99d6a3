package binding;

import android.view.View;

import androidx.annotation.NonNull;

import ui.binding.AssessmentCardBinding;

/**
 * The binding of view_assessment_card_pcos: the assessment card views of AssessmentCardBinding.
 */
public class ViewAssessmentCardPcosBinding extends AssessmentCardBinding {

    public ViewAssessmentCardPcosBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
