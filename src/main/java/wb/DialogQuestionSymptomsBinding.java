package wb;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binds view_question_symptoms_dialog for the older symptom question: the same save and close
 * buttons and symptom list, under the same ids, as the activity's layout.
 */
public class DialogQuestionSymptomsBinding extends ActivitySyteRenBinding {

    public DialogQuestionSymptomsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
