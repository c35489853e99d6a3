/*
 * Shows the sex drive story screen. A Moxy presenter from an injected provider sends a level, and
 * the fragment sets a matching background on the base story layout and a matching description
 * text. Injection runs in onAttach, before super, so the provider is set before the presenter
 * delegate can be read. onCreateView places its own content under the base story header.
 * onViewCreated passes the presenter the date that newInstance stored with IsoDateUtils.
 */
package story.sexdrive.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import app.analytics.events.AnalyticsScreen
import app.ui.utils.IsoDateUtils
import com.gartavio.womancalendar.story.view.sexDrive.mvp.SexDrivePresenter
import story2.BaseStoryFragment
import app.common.StoryId
import ui.binding.DescriptionBinding
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate
import app.content.SexDriveEntity
import sexdrive.SexDriveView as SexDriveStoryView
import injection.FragmentInjector
import javax.inject.Provider

class SexDriveFragment :
    BaseStoryFragment<SexDrivePresenter>(),
    SexDriveStoryView {

    @Inject
    lateinit var presenterProvider: Provider<SexDrivePresenter>

    private lateinit var binding: DescriptionBinding

    /**
     * Created lazily from presenterProvider, so any access before injection fails on the
     * uninitialized lateinit.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun getStoryPresenter(): SexDrivePresenter {
        return presenter
    }

    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Relies on the base fragment's root being a ViewGroup; any other view type throws
        // ClassCastException here.
        val contentView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        // attachToRoot is false because the view is added below with its own constraint
        // parameters.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_story_sex_drive, contentView, false)
        // Places the story content inside the base story layout
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            0
        )
        // A height of 0 with both vertical constraints stretches the content from the header's
        // bottom to the parent's bottom; a bias of 0 keeps it at the top when it is smaller.
        params.topToBottom = baseBinding.storyHeader.id
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.verticalBias = 0f
        contentView.addView(binding.root, params)
        // Content was added last and so draws on top; the overlay and header are raised again afterwards so they
        // stay visible above it.
        baseBinding.storyOverlay.bringToFront()
        baseBinding.storyHeader.bringToFront()
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        // With no arguments at all, no date is set. With arguments but no "selected_date" string,
        // today's date is used.
        if (args != null) {
            presenter.setSelectedDate(
                args.getString("selected_date")?.let { IsoDateUtils.parseLocalDate(it) } ?: LocalDate.now()
            )
        }
    }

    override fun showSexDriveLevel(level: SexDriveEntity.SexDriveLevel) {
        // The when is an expression over the enum, so each level must map to a drawable; a new
        // level will not compile until it is added here.
        baseBinding.ivBackground.setBackgroundResource(
            when (level) {
                SexDriveEntity.SexDriveLevel.LOW -> R.drawable.img_story_libido_low_bg
                SexDriveEntity.SexDriveLevel.NEUTRAL -> R.drawable.img_story_libido_neutral_bg
                SexDriveEntity.SexDriveLevel.HIGH -> R.drawable.img_story_libido_high_bg
            }
        )
        binding.tvDescription.setText(
            when (level) {
                SexDriveEntity.SexDriveLevel.LOW -> R.string.day_info_sex_drive_low
                SexDriveEntity.SexDriveLevel.NEUTRAL -> R.string.day_info_sex_drive_neutral
                SexDriveEntity.SexDriveLevel.HIGH -> R.string.day_info_sex_drive_high
            }
        )
    }

    override fun onStoryUnavailable() {
        // Only the loading indicator is hidden; background and text stay as they were.
        hideLoading()
    }

    companion object {

        fun newInstance(
            storyId: StoryId,
            source: AnalyticsScreen?,
            selectedDate: LocalDate,
            targetIntent: Intent?
        ): SexDriveFragment {
            val fragment = SexDriveFragment()
            val args = Bundle()
            // Of these keys, only "selected_date" is read back in this class.
            args.putString("story_id", storyId.toString())
            args.putSerializable("source", source)
            args.putString("selected_date", IsoDateUtils.formatLocalDate(selectedDate))
            // The "target_intent" entry is left out entirely when no intent is given.
            if (targetIntent != null)
                args.putParcelable("target_intent", targetIntent)

            fragment.arguments = args
            return fragment
        }
    }
}
