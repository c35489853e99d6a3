/*
 * Fragment for one sex drive story page. It adds its own inflated layout below the shared story
 * header, reads the selected date from its arguments for the presenter, and sets the background
 * and description when the presenter reports a level. newInstance writes the bundle that
 * onViewCreated reads back, so the "selected_date" key and the ISO format must match on both
 * sides. Injection in onAttach has to run before the presenter delegate first calls
 * presenterProvider.
 */
package talrazo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import app.analytics.events.AnalyticsScreen as ScreenName
import app.common.StoryId
import app.story2.StoryFragment
import app.ui.utils.IsoDateUtils
import injection.Injector
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.view.sexDrive.mvp.SexDrivePresenter
import ui.binding.DescriptionBinding as FrStorySexDriveBinding
import story.view2.InsightsLevelView
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate
import app.content.SexDriveEntity.SexDriveLevel
import javax.inject.Provider

class SexDriveView : StoryFragment<SexDrivePresenter>(), InsightsLevelView {
    /**
     * Filled by Injector.inject in onAttach and read by the moxyPresenter factory below, so it
     * must be set before the presenter is first created.
     */
    @Inject
    lateinit var presenterProvider: Provider<SexDrivePresenter>

    /**
     * Assigned in onCreateView; showLevel writes the description text through it.
     */
    private lateinit var binding: FrStorySexDriveBinding

    /**
     * The Moxy delegate builds the presenter from the injected provider only on first use.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Both when expressions list all three levels with no else branch. A new SexDriveLevel value
     * stops this from compiling until both mappings are extended. The background goes on the
     * shared base layout and the text on this page's layout.
     */
    override fun showLevel(level: SexDriveLevel) {
        val backgroundImage: AppCompatImageView = baseBinding.ivBackground
        val backgroundResId: Int
        backgroundResId = when (level) {
            SexDriveLevel.LOW -> R.drawable.img_story_libido_low_bg
            SexDriveLevel.NEUTRAL -> R.drawable.img_story_libido_neutral_bg
            SexDriveLevel.HIGH -> R.drawable.img_story_libido_high_bg
        }
        backgroundImage.setBackgroundResource(backgroundResId)
        val subtitleResId: Int
        subtitleResId = when (level) {
            SexDriveLevel.LOW -> R.string.day_info_sex_drive_low
            SexDriveLevel.NEUTRAL -> R.string.day_info_sex_drive_neutral
            SexDriveLevel.HIGH -> R.string.day_info_sex_drive_high
        }
        binding.tvDescription.setText(subtitleResId)
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means presenterProvider is already set when any later
        // lifecycle step resolves the presenter delegate.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base root is cast to ViewGroup so this page's layout can be added into it; a root of
        // any other type throws here.
        val root = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup

        // inflater view
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_story_sex_drive, root, false)
        val ivTipView = binding.root

        // add view to container
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
        params.topToBottom = baseBinding.storyHeader.getId()
        params.bottomToBottom = ConstraintSet.PARENT_ID
        params.verticalBias = 0f
        root.addView(ivTipView, params)
        // The content added above would draw over the base layouts. The last view brought forward,
        // the header, ends up topmost.
        baseBinding.storyOverlay.bringToFront()
        baseBinding.storyHeader.bringToFront()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = getArguments()
        if (args != null) {
            val presenter = presenter
            // If the key is missing or parsing yields null, the date falls back to today. When
            // there are no arguments at all, no date is set.
            val dateStr: String? = args.getString("selected_date")
            var selectedDate: LocalDate? = null
            if (dateStr != null) {
                selectedDate = IsoDateUtils.parseLocalDate(dateStr)
            }
            if (selectedDate == null) {
                selectedDate = LocalDate.now()
            }
            // The !! cannot throw, because a null date was replaced with today just above.
            presenter.setSelectedDate(selectedDate!!)
        }
    }

    override fun getStoryPresenter(): SexDrivePresenter {
        return presenter
    }

    companion object {
        /**
         * The date is written with IsoDateUtils.formatLocalDate so that parseLocalDate in
         * onViewCreated can read it back. The target intent is stored only when it is non-null.
         */
        fun newInstance(storyId: StoryId, source: ScreenName?, selectedDate: LocalDate,
                        targetIntent: Intent?): SexDriveView {
            val fr = SexDriveView()
            val args = Bundle()
            args.putString("story_id", storyId.toString())
            args.putSerializable("source", source)
            args.putString("selected_date", IsoDateUtils.formatLocalDate(selectedDate))
            if (targetIntent != null) {
                args.putParcelable("target_intent", targetIntent)
            }
            fr.setArguments(args)
            return fr
        }
    }
}
