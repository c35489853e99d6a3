/*
 * Shows an onboarding question as a vertical stack of full-width answer buttons and reports taps
 * as a list of chosen answers. setQuestionnaire must run first, because icon building and
 * toggleAnswer both read the stored question. It adds one MaterialButton per answer in question
 * order. Every tap, and every answer restored by setSelectedAnswers, goes through toggleAnswer,
 * which applies the choice rule, marks chosen buttons with a stroke, plays a haptic and invokes
 * the callback from setOnItemsSelected. Corner radius and minimum button height can come from XML
 * attributes.
 */
package com.gartavio.womancalendar.onboarding.common.question.extras

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.Shape
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.attrs.AttrIds
import app.ui.utils.ThemeAttrs
import app.ui.utils.dpToPxInt
import app.ui.utils.performVirtualKeyHaptic
import com.google.android.material.button.MaterialButton
import com.gartavio.womancalendar.R
import question.EmojiDrawable
import question.OnboardingQuestion

class QuestionnaireView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val horizontalMargin = 16.dpToPxInt()
    private val strokeWidth = 2.dpToPxInt()
    /**
     * The span objects are created once and reused for the subtitle of every TitleAndSubtitleText
     * button.
     */
    private val subtitleColorSpan = ForegroundColorSpan(
        ThemeAttrs.getColorAttr(context, android.R.attr.textColorSecondary)
    )
    private val subtitleSizeSpan = AbsoluteSizeSpan(12, true)
    /**
     * Holds the currently chosen buttons in a HashMap, so the order returned by getSelected is not
     * tied to button order.
     */
    private val selectedAnswers = HashMap<MaterialButton, Answer>()
    private val answerButtons = LinkedHashMap<MaterialButton, Answer>()

    private var cornerRadius = 4.dpToPxInt()
    private var onAnswersSelected: (List<Answer>) -> Unit = { items -> }
    private var minHeight: Int = 0

    private lateinit var questionnaire: OnboardingQuestion

    init {
        orientation = VERTICAL
        attrs?.let {
            readAttributes(it)
        }
    }

    private fun readAttributes(attrs: AttributeSet) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.QuestionnaireView,
            0,
            0
        )

        try {
            // The attribute indexes follow AttrIds.QuestionnaireView: index 1 is the minimum
            // height (default 0) and index 0 is the corner radius, which defaults to the current
            // 4dp.
            minHeight = attributes.getDimension(1, 0f).toInt()
            cornerRadius = attributes.getDimension(0, cornerRadius.toFloat()).toInt()
        } finally {
            attributes.recycle()
        }
    }

    fun setOnItemsSelected(onAnswerSelected: (List<Answer>) -> Unit) {
        onAnswersSelected = onAnswerSelected
    }

    fun setQuestionnaire(questionnaire: OnboardingQuestion) {
        // Stored before the loop because createAnswerButton reads questionnaire.backgroundRes for
        // drawable icons.
        this.questionnaire = questionnaire
        questionnaire.answers.forEachIndexed { _, answer ->
            val answerButton = createAnswerButton(answer)
            answerButtons[answerButton] = answer
            addView(answerButton)
        }
    }

    fun setSelectedAnswers(answers: List<Answer>) {
        // Matching uses Answer equality, and each match goes through toggleAnswer, so it also
        // fires the callback and the haptic. In single-choice mode each toggle clears the previous
        // one, so only the last match in button order stays selected.
        answerButtons
            .filter { answers.contains(it.value) }
            .forEach {
                toggleAnswer(it.key, it.value)
            }
    }

    private fun createAnswerButton(answer: Answer): MaterialButton {
        val contextThemeWrapper = ContextThemeWrapper(
            context,
            R.style.WomanCalendar_Button_OnBoardingAnswerInactive
        )
        val answerView = MaterialButton(
            contextThemeWrapper,
            null,
            R.style.WomanCalendar_Button_OnBoardingAnswerInactive
        )
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0)
        answerView.layoutParams = layoutParams
        answerView.cornerRadius = cornerRadius
        // The theme attribute resolves to a color state list resource, which becomes the button's
        // background tint.
        val colorStateList = ContextCompat.getColorStateList(
            context,
            ThemeAttrs.getResourceIdAttr(
                context,
                R.attr.generalSegmentBackgroundColor
            )
        )
        answerView.backgroundTintList = colorStateList

        answer.icon?.let { icon ->
            when (icon) {
                is Answer.AnswerIcon.DrawableIcon -> {
                    answerView.iconGravity = MaterialButton.ICON_GRAVITY_START
                    val iconDrawable = createIconDrawable(
                        icon.iconRes, questionnaire.backgroundRes, icon.iconInset, icon.iconShape, icon.iconSize
                    )
                    answerView.icon = iconDrawable
                    // A null tint keeps the drawable's own colors.
                    answerView.iconTint = null
                    answerView.iconSize = icon.iconSize
                    answerView.iconPadding = icon.iconPadding
                }
                is Answer.AnswerIcon.EmojiIcon -> {
                    answerView.iconGravity = MaterialButton.ICON_GRAVITY_START
                    val iconEmojiDrawable = createEmojiDrawable(
                        icon.emoji, icon.iconSize
                    )
                    answerView.icon = iconEmojiDrawable
                    answerView.iconTint = null
                    answerView.iconSize = icon.iconSize
                    answerView.iconPadding = icon.iconPadding
                }
            }
        }

        when (val answerText = answer.answerText) {
            is Answer.AnswerText.ResText -> answerView.setText(answerText.resId)

            is Answer.AnswerText.TitleAndSubtitleText -> answerView.text = buildTitleSpan(
                answerText.title,
                answerText.subtitle
            )

            is Answer.AnswerText.TitleText -> answerView.text = answerText.title
        }
        answerView.gravity = answer.textGravity
        // Overrides the style's minimum height only when the attribute gave a positive value.
        if (minHeight > 0)
            answerView.minHeight = minHeight
        answerView.setOnClickListener { toggleAnswer(answerView, answer) }
        return answerView
    }

    // Without exclusive answers only a single answer stays selected;
    // picking an exclusive answer (or leaving one) resets the selection
    private fun toggleAnswer(answerView: MaterialButton, answer: Answer) {
        // A non-null multipleChoiceAnswers turns on multi-choice mode, and its entries are the
        // answers that cannot be combined with others.
        val exclusiveAnswers = questionnaire.multipleChoiceAnswers
        val hasExclusiveAnswer = exclusiveAnswers != null
        val isCurrentExclusive = exclusiveAnswers?.contains(answer) ?: false
        val isPreviousExclusive =
            exclusiveAnswers?.let { selectedAnswers.values.any { exclusiveAnswers.contains(it) } }
                ?: false
        // Example with multipleChoiceAnswers = [None]: with A and B chosen, tapping None clears
        // both and selects None, and tapping A then clears None and selects A. With no list at
        // all, every tap clears and selects only the tapped answer.
        if (!hasExclusiveAnswer || isCurrentExclusive || isPreviousExclusive) {
            selectedAnswers.forEach {
                it.key.strokeWidth = 0
            }
            selectedAnswers.clear()
        }
        // Deselecting can only happen in multi-choice mode when the selection was not just
        // cleared. Re-tapping a non-exclusive answer therefore drops it, while re-tapping an
        // exclusive one keeps it selected.
        if (selectedAnswers.containsKey(answerView) && hasExclusiveAnswer) {
            answerView.strokeWidth = 0
            selectedAnswers.remove(answerView)
        } else {
            selectedAnswers[answerView] = answer
            answerView.strokeWidth = strokeWidth
        }
        performVirtualKeyHaptic()
        // Single-choice mode reports only the tapped answer, while multi-choice mode reports the
        // whole selection, which may be empty after a deselect.
        onAnswersSelected(if (hasExclusiveAnswer) getSelected() else listOf(answer))
    }

    private fun getSelected(): List<Answer> {
        return selectedAnswers.map { it.value }.toList()
    }

    private fun buildTitleSpan(title: String, subtitle: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(title)
        builder.append("\n")
        // Example: the title Yes plus the newline gives subtitleStart 4, so the subtitle often (5
        // chars) is styled over 4 to 9 and the title is left untouched.
        val subtitleStart = builder.length
        builder.append(subtitle)
        builder.setSpan(
            subtitleColorSpan,
            subtitleStart,
            subtitleStart + subtitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            subtitleSizeSpan,
            subtitleStart,
            subtitleStart + subtitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    private fun createShape(shape: Answer.AnswerIcon.IconShape): Shape {
        return when (shape) {
            Answer.AnswerIcon.IconShape.OVAL -> OvalShape()
        }
    }

    private fun createIconDrawable(
        iconRes: Int?,
        backgroundRes: Int?,
        iconInset: Int,
        iconShape: Answer.AnswerIcon.IconShape?,
        iconSize: Int
    ): Drawable? {
        val backgroundDrawable = backgroundRes?.let {
            ContextCompat.getDrawable(context, it)
        }
        var iconDrawable = iconRes?.let {
            ContextCompat.getDrawable(context, it)
        }

        // With a shape, the icon is rasterized to an iconSize square and repainted through that
        // shape, so OVAL clips a square icon to a circle. If rasterizing throws, the unclipped
        // drawable is kept.
        if (iconShape != null && iconDrawable != null) {
            val iconBitmap = try {
                iconDrawable.toBitmap(iconSize, iconSize)
            } catch (e: Exception) {
                null
            }

            iconBitmap?.let { bmp ->
                iconDrawable = ShapeDrawable(createShape(iconShape)).apply {
                    setBounds(0, 0, bmp.width, bmp.height)
                    paint.shader = BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                }
            }
        }

        return when {
            iconDrawable != null && backgroundDrawable == null -> {
                iconDrawable
            }
            iconDrawable == null && backgroundDrawable != null -> {
                backgroundDrawable
            }
            // The background is layer 0 and the icon is layer 1, inset by iconInset on each side.
            // For example, an 8 px inset inside a 28 px-wide background leaves the icon 12 px
            // wide.
            iconDrawable != null && backgroundDrawable != null -> {
                LayerDrawable(arrayOf(backgroundDrawable, iconDrawable)).apply {
                    setLayerInset(1, iconInset, iconInset, iconInset, iconInset)
                }
            }
            else -> null
        }
    }

    private fun createEmojiDrawable(
        iconEmoji: String,
        iconSize: Int
    ): Drawable {
        // Emoji icons ignore questionnaire.backgroundRes and iconInset, and only the emoji and
        // size are passed on.
        return EmojiDrawable(
            emoji = iconEmoji,
            iconSize = iconSize
        )
    }
}
