/*
 * Sends editor-state updates for one View to the platform InputMethodManager. Activity checks,
 * extracted text, selection and composition ranges, input restarts and cursor anchor info each
 * pass through with that view attached. The manager is fetched from the view's context on first
 * use and reused afterwards.
 */
package app.ime.text

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager
import androidx.core.view.q0_2

internal class InputMethodSession(
    private val view: View
): InputMethodSessionApi {

    /**
     * Created without locking, so the first access and all later calls are expected on one thread.
     */
    private val inputMethodManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        createInputMethodManager(this)
    }

    /**
     * Each read goes through the lazy holder, and the first read creates the manager.
     */
    private inline val inputMethodManager: InputMethodManager
        get() = inputMethodManagerLazy.value

    override fun isActive(): Boolean = inputMethodManager.isActive(view)

    override fun updateExtractedText(
        token: Int,
        extractedText: ExtractedText,
    ) {
        inputMethodManager.updateExtractedText(view, token, extractedText)
    }

    override fun updateSelection(
        selectionStart: Int,
        selectionEnd: Int,
        compositionStart: Int,
        compositionEnd: Int,
    ) {
        inputMethodManager.updateSelection(
            view,
            selectionStart,
            selectionEnd,
            compositionStart,
            compositionEnd,
        )
    }

    override fun restartInput() {
        inputMethodManager.restartInput(view)
    }

    override fun updateCursorAnchorInfo(cursorAnchorInfo: CursorAnchorInfo) {
        inputMethodManager.updateCursorAnchorInfo(view, cursorAnchorInfo)
    }

    override fun updateCursorMonitor() {
        // Below API 34 this call does nothing.
        if (Build.VERSION.SDK_INT >= 34) {
            InputMethodManagerApi34.startCursorMonitor(inputMethodManager, view)
        }
    }

    private val compat = q0_2(view)

    companion object {
        private fun createInputMethodManager(session: InputMethodSession): InputMethodManager {
            // A null service result would fail the cast with an exception.
            return session.view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }
}
