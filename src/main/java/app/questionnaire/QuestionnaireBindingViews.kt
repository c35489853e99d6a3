package app.questionnaire

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.QuestionnaireBinding
import com.google.android.material.textview.MaterialTextView

// The question step's views under the names QuestionFragment reads, mapped onto the built
// QuestionnaireBinding.

internal val QuestionnaireBinding.tvTitle: MaterialTextView
    get() = titleText

internal val QuestionnaireBinding.tvSubtitle: MaterialTextView
    get() = subtitleText

internal val QuestionnaireBinding.tvDescription: MaterialTextView
    get() = hintText

internal val QuestionnaireBinding.clRoot: ConstraintLayout
    get() = rootLayout
