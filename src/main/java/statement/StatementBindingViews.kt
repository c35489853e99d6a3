package statement

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StatementBinding
import com.google.android.material.textview.MaterialTextView

// The statement step's views under the names StatementStepFragment reads, mapped onto the built
// StatementBinding: the title goes to its description text, the subtitle to its other text view.

internal val StatementBinding.tvSubtitle: MaterialTextView
    get() = titleText

internal val StatementBinding.ivImage: ImageView
    get() = iconImage

internal val StatementBinding.clRoot: ConstraintLayout
    get() = rootLayout
