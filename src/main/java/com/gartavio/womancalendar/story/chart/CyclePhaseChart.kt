/*
 * Shows which of four cycle phases is current by fading in one of four images and bolding one of
 * four labels in a data-binding layout attached to this view. setPhase sets every image and label
 * on each call, so repeated calls never leave a previous phase's highlight behind.
 */
package com.gartavio.womancalendar.story.chart

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import app.cycle3.CyclePhase
import ui.binding.HomeCycleBinding

class CyclePhaseChart(context: Context, attr: AttributeSet?) :
    LinearLayout(context, attr) {

    private val binding: HomeCycleBinding

    init {
        orientation = HORIZONTAL
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_cycle_phase_chart, this, true
        )
    }

    fun setPhase(cyclePhase: CyclePhase) {
        // Alpha 0 hides an image while keeping its layout space; a phase outside these four
        // subtypes leaves all four images hidden.
        binding.fifthImageView.alpha = if (cyclePhase is CyclePhase.MenstruationPhase) 1.0f else 0.0f
        binding.secondImageView.alpha = if (cyclePhase is CyclePhase.FollicularPhase) 1.0f else 0.0f
        binding.fourthImageView.alpha = if (cyclePhase is CyclePhase.OvulationPhase) 1.0f else 0.0f
        binding.thirdImageView.alpha = if (cyclePhase is CyclePhase.LutealPhase) 1.0f else 0.0f

        // Labels that do not match the phase are reset to regular, so an earlier bold label does
        // not linger.
        val bold = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        val regular = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)

        binding.seventhTextView.typeface = if (cyclePhase is CyclePhase.MenstruationPhase) bold else regular
        binding.thirdTextView.typeface = if (cyclePhase is CyclePhase.FollicularPhase) bold else regular
        binding.sixthTextView.typeface = if (cyclePhase is CyclePhase.OvulationPhase) bold else regular
        binding.fifthTextView.typeface = if (cyclePhase is CyclePhase.LutealPhase) bold else regular
    }
}
