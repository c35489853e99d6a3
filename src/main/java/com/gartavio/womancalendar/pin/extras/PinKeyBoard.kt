/*
 * Builds a numeric keypad in code as a four-row table: digits 1 to 9 in three rows, then a row
 * with a text action on the left, 0 in the middle and an image button on the right. Every tap goes
 * to the single KeyListener, which must be set before the first click. The right button shows
 * either a biometric icon or a backspace icon and swaps its click action to match, driven by
 * setBiometricType and updateRightKey. The left text stays empty until showRestoreKey turns it
 * into a restore key.
 */
package com.gartavio.womancalendar.pin.extras

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.gartavio.womancalendar.R
import app.ui.helpers.dpToPxInt
import app.ui.helpers.getColorAttr

class PinKeyBoard(
    context: Context?,
    attrs: AttributeSet?
) : TableLayout(context, attrs) {
    interface KeyListener {
        fun onDigitClick(number: Int)

        fun onBiometricClick()

        fun onBackspaceClick()

        fun onRestoreClick()
    }

    /**
     * Declared above init so that this and textColors are set before buildRows uses them; Kotlin
     * runs initializers and init blocks in source order.
     */
    private val cellSize: Int = 56.dpToPxInt()
    /**
     * Pressed is listed first, so it wins over enabled while a key is held down.
     */
    private val textColors: ColorStateList = createTextColors()

    /**
     * Lateinit, so a tap before setKeyListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: KeyListener

    /**
     * Both are assigned inside buildRows during init, so they exist before any public method is
     * called.
     */
    private lateinit var rightActionButton: ImageButton
    private lateinit var leftActionView: TextView

    /**
     * Starts at 0 with biometrics off, so the right key shows backspace until setBiometricType is
     * called.
     */
    private var biometricType: Int = 0
    private var biometricEnabled: Boolean = false

    init {
        setShowDividers(SHOW_DIVIDER_NONE)
        orientation = VERTICAL
        buildRows()
    }

    private fun createTextColors(): ColorStateList {
        val states: Array<IntArray> = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_enabled)
        )
        val colors: IntArray = intArrayOf(
            themeAttr(R.attr.pinNumbersPressedColor),
            themeAttr(R.attr.pinNumbersColor)
        )
        return ColorStateList(states, colors)
    }

    /**
     * A width of 0 with weight 1 makes the three cells of each row share the row width equally.
     */
    private fun TableRow.LayoutParams.wrapWeighted(): TableRow.LayoutParams = also { it.weight = 1f }

    private fun TextView.applyKeyAppearance(@StyleRes textStyle: Int, text: String, onClick: ((View) -> Unit)?) {
        TextViewCompat.setTextAppearance(this, textStyle)
        setBackgroundResource(R.drawable.bg_icon_selected_pin)
        setTextColor(textColors)
        gravity = Gravity.CENTER
        setText(text)
        if (onClick != null) setOnClickListener(onClick)
    }

    private fun wrapInFrame(child: View, params: ViewGroup.LayoutParams): FrameLayout {
        return FrameLayout(context).also { it.addView(child, params) }
    }

    private fun squareCellParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(cellSize, cellSize).also { it.gravity = Gravity.CENTER }
    }

    /**
     * Each key sits centred in a cellSize square, 56 dp, inside its weighted cell.
     */
    private fun createDigitKey(number: Int): ViewGroup {
        val text = TextView(context).apply {
            applyKeyAppearance(
                R.style.WomanCalendar_Text_Normal32,
                number.toString()
            ) {
                listener.onDigitClick(number)
            }
        }
        return wrapInFrame(text, squareCellParams())
    }

    /**
     * Full cell width but only cellSize tall, so a label longer than one digit, such as the
     * restore text, has room.
     */
    private fun getLeftActionKey(): ViewGroup {
        leftActionView = TextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.WomanCalendar_Text_Normal14)
            setTextColor(textColors)
            gravity = Gravity.CENTER
        }
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            cellSize
        ).also { it.gravity = Gravity.CENTER }
        return wrapInFrame(leftActionView, params)
    }

    private fun getRightActionKey(): ViewGroup {
        rightActionButton = ImageButton(context).apply {
            setBackgroundResource(R.drawable.bg_icon_selected_pin)
        }
        return wrapInFrame(rightActionButton, squareCellParams())
    }

    private fun addDigitRow(rowNumber: Int, rowParams: TableRow.LayoutParams, tableParams: LayoutParams) {
        val row = TableRow(context)
        // Row 0 gives 1, 2, 3 and row 2 gives 7, 8, 9; for example, 2 * 3 + 2 + 1 = 9.
        repeat(3) { column ->
            row.addView(createDigitKey(rowNumber * 3 + column + 1), rowParams)
        }
        addView(row, tableParams)
    }

    private fun addBottomRow(rowParams: TableRow.LayoutParams, tableParams: LayoutParams) {
        val row = TableRow(context)
        row.addView(getLeftActionKey(), rowParams)
        row.addView(createDigitKey(0), rowParams)
        row.addView(getRightActionKey(), rowParams)
        addView(row, tableParams)
    }

    private fun buildRows() {
        // Rows span the table width and wrap their height.
        val tableParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val rowParams = TableRow.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).wrapWeighted()

        repeat(3) { rowIndex ->
            addDigitRow(rowIndex, rowParams, tableParams)
        }
        // Building the bottom row also creates leftActionView and rightActionButton.
        addBottomRow(rowParams, tableParams)
    }

    private fun themeAttr(attrRes: Int): Int {
        return context.getColorAttr(attrRes)
    }

    fun setKeyListener(listener: KeyListener) {
        this.listener = listener
    }

    fun setBiometricType(biometricType: Int, isBiometricEnabled: Boolean) {
        this.biometricType = biometricType
        this.biometricEnabled = isBiometricEnabled
        // Refreshes the right key at once, so the new state shows without waiting for input.
        updateRightKey()
    }

    fun updateRightKey() {
        // Each branch sets the icon, tint and click action together, so the button always does
        // what its icon shows.
        if (biometricEnabled) {
            showBiometricIcon()
        } else {
            showBackspaceIcon()
        }
    }

    private fun showBiometricIcon() {
        rightActionButton.apply {
            // Type 2 shows the fingerprint icon, any other type the face icon
            setImageResource(
                if (biometricType == 2) {
                    R.drawable.ic_fingerprint
                } else {
                    R.drawable.ic_face_unlock
                }
            )
            imageTintList = textColors
            setOnClickListener { listener.onBiometricClick() }
        }
    }

    fun showBackspaceIcon() {
        rightActionButton.apply {
            setImageResource(R.drawable.ic_remove)
            imageTintList = textColors
            setOnClickListener { listener.onBackspaceClick() }
        }
    }

    fun showRestoreKey() {
        leftActionView.apply {
            // Gives the left key text, its own background and a click action, none of which it has
            // before this call; invalidate redraws it.
            setText(R.string.auth_pin_restore)
            setBackgroundResource(R.drawable.bg_btn_selected)
            setOnClickListener { listener.onRestoreClick() }
            invalidate()
        }
    }
}
