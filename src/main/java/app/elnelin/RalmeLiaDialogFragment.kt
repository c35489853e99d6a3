/*
 * Shows a bottom sheet that lists landador levels under a story card, with Moxy supplying the
 * presenter through an injected provider. Injection happens in onAttach, the theme is chosen in
 * onCreate, and the list and toolbar are set up once the view exists. A tap on a level goes to the
 * presenter, which answers through the SortedListView methods. showSortedList feeds the adapter,
 * and clearList posts a fragment result to the parent manager and closes the sheet.
 */
package app.elnelin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.BottomSheetBinding
import app.content.PromoStory
import app.dradario.DradarioItem
import app.ui.helpers.dpToPxInt
import base.BaseBottomSheetDialogFragment
import app.util.ItemEdgeDecoration
import app.ui.SpacingItemDecoration
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.landador.level.mvp.RalmeLiaPresenter
import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import injection.Injector
import landador.LevelType
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate
import javax.inject.Inject
import javax.inject.Provider
import sortedlist.SortedListView

class RalmeLiaDialogFragment : BaseBottomSheetDialogFragment(), SortedListView {
    @Inject
    lateinit var theme: DradarioItem
    @Inject
    lateinit var presenterProvider: Provider<RalmeLiaPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    private lateinit var levelAdapter: RalmeLiaAdapter
    private lateinit var binding: BottomSheetBinding

    override fun onAttach(context: Context) {
        // theme is read in onCreate and presenterProvider backs the presenter delegate, so both
        // are injected before super.onAttach lets the lifecycle go on.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so the theme is applied here
        // rather than once the view exists.
        setStyle(DialogFragment.STYLE_NORMAL, themeResId(theme))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.view_landador_level_dialog,
                container, false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupRecyclerView()
    }

    private fun themeResId(theme: DradarioItem) =
        when (theme.isAvailable()) {
            false -> R.style.WomanCalendar_Theme_GeneralBottomSheetDialogLight
            true -> R.style.WomanCalendar_Theme_GeneralBottomSheetDialogDark
        }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }
    }

    private fun setupRecyclerView() {
        // The story card opens the landador instruction story, and level taps go to the presenter.
        levelAdapter = RalmeLiaAdapter(::openStoryViewer, ::onLevelSelected)
        binding.recyclerView.adapter = levelAdapter
        // The adapter rebinds every level row on each list change, so with no animator those
        // rebinds show without change animations.
        binding.recyclerView.itemAnimator = null
        // The spacing is 8 dp in pixels. The first decoration gets it at indexes 0 and 2, and the
        // second gets it at indexes 1 and 3.
        val space = spacing.dpToPxInt()
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(*intArrayOf(space, 0, space, 0)))
        binding.recyclerView.addItemDecoration(ItemEdgeDecoration(*intArrayOf(0, space, 0, space)))
    }

    private fun openStoryViewer() {
        startActivity(
            StoryViewerActivity.createIntent(
                requireContext(), PromoStory.instructionLandadorId, LocalDate.now(),
                true, viewerType = ViewerType.SinglePromoLocal
            )
        )
    }
    private fun onLevelSelected(levelType: LevelType) =
        presenter.selectLevelType(levelType)

    private fun sendResult(result: RalmeLiaDialogResult) {
        val bundle = Bundle().apply {
            putSerializable("landador_level_dialog_result_key", result)
        }
        // A listener registered on the parent fragment manager under this request key reads the
        // result under the result key. The sheet closes right after, even if state was already
        // saved.
        this.parentFragmentManager.setFragmentResult("landador_level_dialog_request_key", bundle)
        dismissAllowingStateLoss()
    }

    enum class RalmeLiaDialogResult { EXERCISE_SELECTED }

    override fun clearList() {
        sendResult(RalmeLiaDialogResult.EXERCISE_SELECTED)
    }

    override fun showSortedList(sortedList: List<RalmeLiaUi>, scrollToPosition: Int) {
        // The position goes to the RecyclerView unchanged, and there the story card is row 0, so a
        // level at list index i sits at row i + 1.
        if (scrollToPosition != RecyclerView.NO_POSITION)
            binding.recyclerView.scrollToPosition(scrollToPosition)
        levelAdapter.submitList(sortedList)
    }

    companion object {
        val TAG: String = RalmeLiaDialogFragment::class.java.simpleName
        private const val spacing = 8
    }
}
