/*
 * Shows a full-screen transparent dialog holding one HintOverlayView, configured from a HintConfig
 * kept in the arguments. newInstance packs the theme flag and the config. onCreate picks the theme
 * and cancelability, and onCreateView feeds the highlight, text and click handlers to the overlay.
 * onStart stretches the window, and onViewCreated reports success and adds back handling. The
 * callback properties are not saved in the arguments, so an instance recreated from them keeps the
 * empty defaults.
 */
package hint

import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.hint.view.HintOverlayView
import app.ui.helpers.fadeIn

class HintDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "hint"
        private const val PARAM_IS_THEME_DARK = "param_is_theme_dark"
        private const val PARAM_CONFIG = "param_config"

        fun newInstance(
            isThemeDark: Boolean,
            config: HintConfig
        ): HintDialogFragment {
            return HintDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(PARAM_IS_THEME_DARK, isThemeDark)
                    putParcelable(PARAM_CONFIG, config)
                }
            }
        }
    }

    var onResultCallback: (res: Boolean) -> Unit = {}
    var onHighlightClick: () -> Unit = {}
    var onOutsideClick: () -> Unit = {}
    var onCloseClick: () -> Unit = {}

    private val isThemeDark: Boolean by lazy {
        requireArguments().getBoolean(PARAM_IS_THEME_DARK)
    }

    /**
     * Resolved on first use, which is onCreate. A missing entry falls back to HintConfig(), whose
     * rect is empty.
     */
    private val config: HintConfig by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requireArguments().getParcelable(PARAM_CONFIG, HintConfig::class.java)
                ?: HintConfig()
        else requireArguments().getParcelable(PARAM_CONFIG) ?: HintConfig()
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = config.cancelableOnBackPress
        // setStyle must run before the dialog is built, and the dialog is built after onCreate.
        setStyle(
            STYLE_NORMAL,
            if (isThemeDark) R.style.WomanCalendar_Theme_FullscreenTransparentDialogDark else R.style.WomanCalendar_Theme_FullscreenTransparentDialogLight
        )
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fr_hint, container, false)

        val hintOverlay = view.findViewById<HintOverlayView>(R.id.hintOverlay)
        // Grows a copy of the rect by the padding on every side. For example, 100,200,300,260 with
        // padding 8 becomes 92,192,308,268.
        val highlightRect = config.highlightRect?.let { RectF(it) }?.apply {
            // Padding changes only the copy, so the config's rect stays unchanged and a recreated
            // view does not pad it twice.
            top -= config.highlightPadding
            left -= config.highlightPadding
            right += config.highlightPadding
            bottom += config.highlightPadding
        } ?: RectF()
        hintOverlay.setHighlight(
            highlightRect,
            config.highlightCornersSize,
            config.arrowGravity,
            config.arrowToOverlayMargin
        )

        // A title wins: the subtitle goes with it and the message is ignored. Only without a title
        // is the message shown, and it may be null.
        if (config.title != null)
            config.title?.let { hintOverlay.setTitleAndSubtitle(it, config.subtitle) }
        else
            hintOverlay.setMessage(config.message)

        // In each handler the caller's callback runs before any dismiss. Highlight and close taps
        // always dismiss, but outside taps dismiss only when cancelableOnTouchOutside is set.
        hintOverlay.setOnHighlightClick {
            onHighlightClick()
            dismiss()
        }
        hintOverlay.setOnOutsideClick {
            onOutsideClick()
            if (config.cancelableOnTouchOutside)
                dismiss()
        }
        hintOverlay.setOnCloseClick {
            onCloseClick()
            dismiss()
        }

        hintOverlay.fadeIn(500L)

        return view
    }

    @Override
    override fun onStart() {
        super.onStart()

        val dialog = dialog

        if (dialog != null) {
            // By onStart the dialog and its window exist. Matching both dimensions and adding
            // these flags lets the window span the whole screen, including decor areas.
            dialog.window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                addFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                )
            }
        }
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onResultCallback(true)
        // The callback is tied to viewLifecycleOwner, so it goes away with the view. While
        // enabled, it consumes back presses routed through the activity's dispatcher, even when
        // cancelableOnBackPress is false and nothing is dismissed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (config.cancelableOnBackPress)
                    dismiss()
            }
        })
    }
}
