/*
 * A button that shows a cycle assessment. An integer code from 0 to 3 selects its icon, label and
 * background tint. The code comes from the XML attribute when the view is inflated, or later from
 * either setAssessment overload. Codes 0 and 2 get the normal icon and a green tint. Every other
 * code gets the not-normal icon and an orange tint.
 */
package com.gartavio.womancalendar.cycle.extras

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.gartavio.womancalendar.R
import app.cycle3.DorleTo as AssessmentResult
import app.cycle3.CycleType as RegularityAssessment
import app.attrs.AttrIds

class CycleAssessmentView : MaterialButton {
   /**
    * Holds only the code read from XML; the setAssessment overloads apply their code without
    * updating this field.
    */
   private var assessment = 0

   private fun readAttributes(attrs: AttributeSet) {
      // Reads index 0 of AttrIds.cycleAssessmentView with 0 as the default, so a view without the
      // attribute shows the normal state. The typed array is recycled in finally even if applying
      // the code fails.
      val arr = context.theme.obtainStyledAttributes(
            attrs, AttrIds.cycleAssessmentView, 0, 0
      )
      try {
         assessment = arr.getInteger(0, 0)
         applyAssessment(assessment)
      } finally {
         arr.recycle()
      }
   }

   /**
    * For example, code 3 gives the not-normal icon, the irregular label and the orange tint, while
    * code 2 gives the normal icon, the regular label and the green tint.
    */
   private fun applyAssessment(assessment: Int) {
      setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(
                  context,
                  if (assessment == 0 || assessment == 2)
                     R.drawable.ic_assessment_normal
                  else
                     R.drawable.ic_assessment_not_normal
            ),
            null,
            null,
            null
      )
      setText(
            when (assessment) {
               0 -> R.string.cycle_summary_normal
               1 -> R.string.cycle_summary_abnormal
               2 -> R.string.cycle_summary_regular
               else -> R.string.cycle_summary_irregular
            }
      )
      backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                  context,
                  if (assessment == 0 || assessment == 2)
                     R.color.general_green_accent_c_13_both
                  else
                     R.color.both_orange
            )
      )
   }

   fun setAssessment(assessment: RegularityAssessment) {
      applyAssessment(
            when (assessment) {
               RegularityAssessment.REGULAR -> 2
               RegularityAssessment.IRREGULAR -> 3
            }
      )
   }

   fun setAssessment(assessment: AssessmentResult) {
      applyAssessment(
            when (assessment) {
               AssessmentResult.NORMAL -> 0
               AssessmentResult.ABNORML -> 1
            }
      )
   }

   /**
    * With no attributes, the button keeps the MaterialButton defaults and no assessment is
    * applied.
    */
   constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
      if (attrs != null) {
         readAttributes(attrs)
      }
   }
}
