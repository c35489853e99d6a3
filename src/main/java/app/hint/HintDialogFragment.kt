/*
 * Shows a full-screen transparent dialog that draws a hint overlay around a highlighted rectangle,
 * driven by a HintConfig and a dark-theme flag stored in the fragment arguments. newInstance packs
 * both values, and lazy properties read them back for onCreate, onCreateView and the back handler.
 * Each overlay click runs the matching caller lambda before dismissing, except an outside click,
 * which dismisses only when the config allows it. onVisibilityChange receives true after the view
 * is created and false before it is destroyed.
 */
package app.hint

import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import app.ui.utils.fadeIn
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.hint.view.HintOverlayView

class HintDialogFragment : DialogFragment() {

    /**
     * Callback lambdas are plain fields, not arguments, so they must be assigned after newInstance
     * and are back to these no-op defaults on any instance the system recreates.
     */
    var onVisibilityChange: (Boolean) -> Unit = { isVisible ->
        //do nothing
    }

    var highlightClick: () -> Unit = {
        //do nothing
    }

    var hintClick: () -> Unit = {
        //do nothing
    }

    var outsideClick: () -> Unit = {
        //do nothing
    }

    var closeClick: () -> Unit = {
        //do nothing
    }

    private val isThemeDark by lazy { requireArguments().getBoolean(PARAM_IS_THEME_DARK) }
    /**
     * Falls back to a default HintConfig when the argument is absent; the API 33 branch uses the
     * type-checked getParcelable overload.
     */
    private val config by lazy {
        requireArguments().run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(PARAM_CONFIG, HintConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<HintConfig>(PARAM_CONFIG)
            }
        } ?: HintConfig()
    }

    private fun onHighlightClicked() {
        highlightClick.invoke()
        dismiss()
    }

    private fun onHintClicked() {
        hintClick.invoke()
        dismiss()
    }

    /**
     * Unlike the other handlers, dismissal here depends on a config flag, so the callback can fire
     * while the hint stays open after an outside tap.
     */
    private fun onOutsideClicked() {
        outsideClick.invoke()
        if (config.isCancelableOnTouchOutside) {
            dismiss()
        }
    }

    private fun onCloseClicked() {
        closeClick.invoke()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the dialog's own cancel behaviour in step with the back-press check in
        // onViewCreated.
        isCancelable = config.isCancelableOnBackPress
        val themeId = if (isThemeDark) R.style.WomanCalendar_Theme_FullscreenTransparentDialogDark
        else R.style.WomanCalendar_Theme_FullscreenTransparentDialogLight
        setStyle(STYLE_NORMAL, themeId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fr_hint, container, false)
        val hintOverlay = view.findViewById<HintOverlayView>(R.id.hintOverlay)

        // Padding is applied only to a configured rect; the fallback stays empty
        val highlightRect = config.highlightRect?.let { RectF(it) }?.apply {
            // Each edge moves outward: a rect of (100, 200, 300, 260) with all paddings 8 becomes
            // (92, 192, 308, 268).
            top -= config.highlightPaddingTop
            left -= config.highlightPaddingStart
            right += config.highlightPaddingEnd
            bottom += config.highlightPaddingBottom
        } ?: RectF()

        hintOverlay.setHighlight(
            highlightRect,
            config.highlightCornersSize,
            config.arrowGravity,
            config.arrowToOverlayMargin
        )


        // A title switches to the title-and-subtitle layout, passing the subtitle even when null;
        // only without a title is the message shown.
        if (config.title != null) {
            config.title?.let { hintOverlay.setTitleAndSubtitle(it, config.subtitle) }
        } else {
            hintOverlay.setMessage(config.message)
        }
        hintOverlay.setOnHighlightClick { onHighlightClicked() }
        hintOverlay.setOnHintClick { onHintClicked() }
        hintOverlay.setOnOutsideClick { onOutsideClicked() }
        hintOverlay.setOnCloseClick { onCloseClicked() }
        hintOverlay.fadeIn(500L)

        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then; the flags let the window lay
        // out over the whole screen instead of only the area inside the system decorations.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onVisibilityChange.invoke(true)
        // The callback is tied to viewLifecycleOwner and always enabled, so while the view exists
        // it consumes back presses from the activity dispatcher even when the config forbids
        // dismissal.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (config.isCancelableOnBackPress) {
                        dismiss()
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        onVisibilityChange.invoke(false)
        super.onDestroyView()
    }

    companion object {

        private const val PARAM_CONFIG = "param_config"
        private const val PARAM_IS_THEME_DARK = "param_is_theme_dark"

        fun newInstance(isThemeDark: Boolean, config: HintConfig): HintDialogFragment {
            val fragment = HintDialogFragment()
            val params = Bundle()
            params.putBoolean(PARAM_IS_THEME_DARK, isThemeDark)
            params.putParcelable(PARAM_CONFIG, config)
            fragment.arguments = params
            return fragment
        }

    }

}
