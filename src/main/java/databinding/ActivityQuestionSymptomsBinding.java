package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.gartavio.womancalendar.R;
import com.google.android.material.button.MaterialButton;

import wb.ActivitySyteRenBinding;

/**
 * Binds ac_question_symptoms for the older symptom question activity
 * (symptom/question/ui/QuestionSymptomsActivity): the save, close and list views of the layout as
 * ActivitySyteRenBinding binds them, and its submit and clear buttons.
 */
public class ActivityQuestionSymptomsBinding extends ActivitySyteRenBinding {

    public final MaterialButton btnSubmit;
    public final MaterialButton btnClear;

    public ActivityQuestionSymptomsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.btnSubmit = root.findViewById(R.id.btnSubmit);
        this.btnClear = root.findViewById(R.id.btnClear);
    }
}
