/*
 * Bottom sheet listing the level choices through RalmeLiaAdapter. Injection runs in onAttach
 * before super, so theme and presenterProvider are set before onCreate picks the dark or light
 * style. They are also set before the Moxy delegate first asks for a presenter. showSortedList and
 * resetScroll are SortedItemsView callbacks: the first submits a new list, and the second sends an
 * EXERCISE_SELECTED result to the parent fragment manager and closes the sheet. Tapping a level
 * goes to presenter.selectLevelType, and the story card opens the instruction story.
 */
package ralmelia

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.landador.level.mvp.RalmeLiaPresenter
import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import ui.binding.SheetToolbarBinding
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import org.threeten.bp.LocalDate
import list.sorted.SortedItemsView
import stories.KegelStory
import onboarding7.AppTheme
import base.BaseBottomSheetDialogFragment
import app.ui.SpacingItemDecoration
import app.ui.helpers.dpToPxInt
import javax.inject.Provider
import dagger.android.support.AndroidSupportInjection

class RalmeLiaDialog : BaseBottomSheetDialogFragment(), SortedItemsView {
    @Inject
    lateinit var theme: AppTheme

    @Inject
    lateinit var presenterProvider: Provider<RalmeLiaPresenter>

    /**
     * Moxy stores the presenter under this tag, so the provider builds a new one only when none is
     * already stored for it.
     */
    private val presenter: RalmeLiaPresenter by MoxyKtxDelegate(
        mvpDelegate,
        RalmeLiaPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    private lateinit var binding: SheetToolbarBinding
    private lateinit var levelAdapter: RalmeLiaAdapter

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, which is why it runs here in
        // onCreate and not in a later callback.
        setStyle(STYLE_NORMAL, resolveThemeStyle(theme))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_landador_level_dialog,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecycler()
    }

    override fun resetScroll() {
        sendResult(RalmeLiaResult.EXERCISE_SELECTED)
    }

    override fun showSortedList(sortedList: MutableList<RalmeLiaUi?>?, scrollToPosition: Int) {
        // A position of -1 means keep the current scroll.
        if (scrollToPosition != -1) {
            binding.listView.scrollToPosition(scrollToPosition)
        }
        levelAdapter.submitList(sortedList)
    }

    private fun sendResult(result: RalmeLiaResult) {
        // A parent must listen with the same request key and read the enum from this result key.
        // dismissAllowingStateLoss lets the sheet close even after its state has been saved.
        val bundle = Bundle().apply {
            putSerializable("landador_level_dialog_result_key", result)
        }
        parentFragmentManager.setFragmentResult("landador_level_dialog_request_key", bundle)
        dismissAllowingStateLoss()
    }

    private fun resolveThemeStyle(theme: AppTheme): Int {
        return if (theme.isDark)
            R.style.WomanCalendar_Theme_GeneralBottomSheetDialogDark
        else
            R.style.WomanCalendar_Theme_GeneralBottomSheetDialogLight
    }

    private fun setupRecycler() {
        levelAdapter = RalmeLiaAdapter(
            {
                // The story opens alone, in single mode, dated today.
                val storyId = KegelStory.instructionLandadorId
                val date = LocalDate.now()
                startActivity(
                    StoryViewerActivity.createIntent(
                        context = requireContext(),
                        storyId = storyId,
                        selectedDate = date,
                        isSingleMode = true,
                        viewerType = ViewerType.SinglePromoLocal
                    )
                )
            },
            { presenter.selectLevelType(it) }
        )
        binding.listView.adapter = levelAdapter
        // With no item animator, the full range rebind that the adapter runs on each list change
        // swaps the cards without animating them.
        binding.listView.itemAnimator = null

        // Converts 8 dp to pixels; both decorations reuse this value in different constructor
        // positions.
        val spacing = 8.dpToPxInt()
        binding.listView.addItemDecoration(
            SpacingItemDecoration(
                spacing,
                0,
                spacing,
                0
            )
        )
        binding.listView.addItemDecoration(
            SpacingItemDecoration(
                0,
                spacing,
                0,
                spacing
            )
        )
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            // Closing from the toolbar dismisses the sheet without sending any result.
            setNavigationOnClickListener { dismissAllowingStateLoss() }
        }
    }

    companion object {
        val TAG: String = RalmeLiaDialog::class.java.simpleName
    }

    enum class RalmeLiaResult {
        EXERCISE_SELECTED
    }
}
