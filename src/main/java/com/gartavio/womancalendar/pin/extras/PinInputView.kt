/*
 * Combines a PinView display with a PinKeyBoard and turns key presses into a pin string. Each
 * digit is appended to the PinView text. When the text reaches PIN_LENGTH, a check is posted, and
 * after RESULT_DELAY the current text goes to InputFinishListener; backspace and detaching from
 * the window cancel that pending check. The host answers by calling playSuccessAnimation or
 * playErrorAnimation, and the error animation ends by clearing the pin and restoring the
 * keyboard's right key. InputStateListener hears when input starts and when it becomes empty,
 * while AuthRequestListener receives the biometric and restore taps.
 */
package com.gartavio.womancalendar.pin.extras

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.chaos.view.PinView
import com.gartavio.womancalendar.R
import app.ui.helpers.getResourceIdAttr
import app.ui.utils.performKeyboardTapHaptic
import app.util.VibratorHelper as VibrationHelper

class PinInputView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), PinKeyBoard.KeyListener {

    private var inputFinishListener: InputFinishListener? = null
    private var authRequestListener: AuthRequestListener? = null
    private var inputStateListener: InputStateListener? = null

    private val pinView: PinView
    private val keyBoard: PinKeyBoard
    private val placeholderColor: Int

    /**
     * Reads the pin when it runs, not when it is posted, so it sends whatever the view holds
     * RESULT_DELAY ms after the fourth digit.
     */
    private val checkPinRunnable = Runnable {
        inputFinishListener?.onPinEntered(
            pinFromInput
        )
    }

    /**
     * Rebuilt in onAttachedToWindow because clearAnimation sets it to null on detach.
     */
    private var animationListener: Animator.AnimatorListener? = createAnimationListener()

    private fun createAnimationListener(): Animator.AnimatorListener {
        return object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Clearing the pin and switching the right key back, to the biometric icon when
                // that is enabled, readies the view for another attempt.
                resetPin()
                keyBoard.updateRightKey()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }
    }

    init {
        // Inflation must come before the findViewById lookups below, since the vals are assigned
        // from the inflated layout and the setup calls use them.
        inflate(getContext(), R.layout.view_pin_input, this)

        // Holds a colour resource id taken from the theme attribute; getColorCompat resolves it to
        // a colour later.
        placeholderColor = getContext().getResourceIdAttr(R.attr.pinPlaceholderColor)
        keyBoard = findViewById(R.id.pinKeyBoard)
        pinView = findViewById(R.id.pinView)

        setupKeyBoard()
        setupPinView()
    }

    fun resetPin() {
        // The empty text also fires InputStateListener.onCancel through setPinIntoInput.
        setPinIntoInput("")
        pinView.setTextColor(getColorCompat(placeholderColor))
    }

    private val pinFromInput: String
        get() = pinView.text?.toString().orEmpty()

    fun setBiometricState(biometricType: Int, isBiometricEnabled: Boolean) {
        keyBoard.setBiometricType(biometricType, isBiometricEnabled)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animationListener = createAnimationListener()
    }

    override fun onDetachedFromWindow() {
        clearAnimation()
        // Stops a pending pin check from reaching the listener once the view is off screen.
        removeCallbacks(checkPinRunnable)
        super.onDetachedFromWindow()
    }

    private fun getColorCompat(@ColorRes res: Int): Int {
        return ContextCompat.getColor(context, res)
    }

    private fun createColorAnimator(view: TextView, @ColorRes from: Int, @ColorRes to: Int): ObjectAnimator {
        // Animates setTextColor by property name; ArgbEvaluator blends each colour channel instead
        // of interpolating the packed int.
        val colorAnimator = ObjectAnimator.ofInt(view, "textColor", getColorCompat(from), getColorCompat(to))
        colorAnimator.setEvaluator(ArgbEvaluator())
        colorAnimator.duration = 150
        return colorAnimator
    }

    fun playSuccessAnimation() {
        createColorAnimator(pinView, placeholderColor, R.color.general_green_accent_c_13_both).start()
    }

    fun playErrorAnimation() {
        // Fades to the error colour in 150 ms, then waits 150 ms and fades to transparent in 150
        // ms, so the set ends after about 450 ms, when the listener clears the pin.
        val colorAnimator1 = createColorAnimator(pinView, placeholderColor, R.color.carissma_pin_bg)
        val colorAnimator2 = createColorAnimator(pinView, R.color.carissma_pin_bg, android.R.color.transparent)
        colorAnimator2.startDelay = 150
        val animatorSet = AnimatorSet()
        animatorSet.addListener(animationListener)
        animatorSet.playSequentially(colorAnimator1, colorAnimator2)
        animatorSet.start()

        shake(pinView)
        vibrate()
    }

    fun setRestoreMode() {
        keyBoard.showRestoreKey()
    }

    private fun setupKeyBoard() {
        keyBoard.setKeyListener(this)
        keyBoard.updateRightKey()
    }

    private fun setupPinView() {
        pinView.setAnimationEnable(true)
        pinView.setTextColor(getColorCompat(placeholderColor))

        // Mirrors the dots horizontally when the reverse_layout resource is true, so entry fills
        // from the other side.
        pinView.scaleX = if (pinView.resources.getBoolean(R.bool.reverse_layout)) -1f else 1f
    }

    private fun scheduleCheck(pin: String) {
        // Only an exact length match posts. For example, the fourth digit of 1234 posts once, and
        // the check runs 250 ms later unless backspace removes it first.
        if (pin.length == PIN_LENGTH) {
            postDelayed(checkPinRunnable, RESULT_DELAY.toLong())
        }
    }

    private fun shake(view: View) {
        // Moves the view to -25 px, then to 25 px, then back to 0 over 150 ms.
        ObjectAnimator.ofFloat(view, TRANSLATION_X, -25f, 25f, 0f)
            .also {
                it.duration = 150
            }
            .start()
    }

    private fun setPinIntoInput(pin: String) {
        pinView.setText(pin)

        // onStart fires only when the text goes from empty to one character; onCancel fires on
        // every empty set, including resetPin.
        if (pin.isEmpty()) {
            inputStateListener?.onCancel()
        } else if (pin.length == 1) {
            inputStateListener?.onStart()
        }
    }

    private fun vibrate() {
        VibrationHelper(context).vibrate(150)
    }

    override fun onDigitClick(number: Int) {
        performKeyboardTapHaptic()
        val current = pinFromInput
        // The first digit turns the right key into backspace, even if it showed the biometric
        // icon.
        if (current.isEmpty()) {
            keyBoard.showBackspaceIcon()
        }

        val next = current + number
        setPinIntoInput(next)
        scheduleCheck(next)
    }

    override fun onBackspaceClick() {
        performKeyboardTapHaptic()
        val pin: String = this.pinFromInput
        // Empty input is left unchanged, apart from the tap haptic already played.
        if (TextUtils.isEmpty(pin)) {
            return
        }

        val dropped = pin.dropLast(1)
        // A pin that drops below PIN_LENGTH must not be checked, so any pending check is removed.
        removeCallbacks(checkPinRunnable)
        setPinIntoInput(dropped)
        // Once the input is empty, the right key returns to its default, the biometric icon when
        // that is enabled.
        if (dropped.isEmpty()) {
            keyBoard.updateRightKey()
        }
    }

    override fun onBiometricClick() {
        authRequestListener?.onBiometricRequest()
    }

    override fun onRestoreClick() {
        authRequestListener?.onRestoreRequest()
    }

    override fun clearAnimation() {
        pinView.clearAnimation()
        // After this, error animations started later no longer carry the reset listener until the
        // view is attached again.
        animationListener = null

        super.clearAnimation()
    }

    fun setInputFinishListener(inputFinishListener: InputFinishListener) {
        this.inputFinishListener = inputFinishListener
    }

    fun setAuthRequestListener(listener: AuthRequestListener) {
        this.authRequestListener = listener
    }

    fun setInputStateListener(inputStateListener: InputStateListener) {
        this.inputStateListener = inputStateListener
    }

    fun interface InputFinishListener {
        fun onPinEntered(enteredValue: String)
    }

    interface AuthRequestListener {
        fun onBiometricRequest()

        fun onRestoreRequest()
    }

    interface InputStateListener {
        fun onStart()

        fun onCancel()
    }

    private companion object {
        /**
         * PIN_LENGTH digits complete a pin; RESULT_DELAY is the wait in ms before the check runs.
         */
        private const val PIN_LENGTH = 4
        private const val RESULT_DELAY = 250
    }
}
