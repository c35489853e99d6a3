/*
 * Fragment for one conception chance story page. It inflates its own layout under the shared story
 * header and sets a fixed background. It passes the selected date from its arguments to the
 * presenter and picks a subtitle when the presenter reports a chance. Arguments written by
 * newInstance are read back in onViewCreated under "selected_date", and injection in onAttach must
 * precede the first use of the presenter delegate.
 */
package telsafen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import app.analytics.events.AnalyticsScreen as ScreenName
import app.common.StoryId
import app.story.view2.PregnancyChanceView
import app.story2.StoryFragment
import app.ordinal.format.OrdinalFormatter
import app.ui.utils.IsoDateUtils
import injection.Injector
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.view.conception.mvp.ConceptionChanceStoryPresenter
import ui.binding.FrStoryConceptionChanceBinding
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate
import javax.inject.Provider

class ConceptionChanceStoryView : StoryFragment<ConceptionChanceStoryPresenter>(), PregnancyChanceView {
    @Inject
    @JvmField
    var tracker: OrdinalFormatter? = null

    /**
     * Set by Injector.inject in onAttach and read by the moxyPresenter factory when the presenter
     * is first needed.
     */
    @Inject
    lateinit var presenterProvider: Provider<ConceptionChanceStoryPresenter>

    private lateinit var binding: FrStoryConceptionChanceBinding

    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Only an exact 0 selects the low text. Any other value, even 1 or a negative number, shows
     * the high text.
     */
    override fun showPregnancyChance(pregnancyChance: Int) {
        binding.subtitle.setText(if (pregnancyChance == 0) R.string.day_info_pregnacy_chance_conception_low else R.string.day_info_pregnacy_chance_conception_high)
    }

    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Cast to ViewGroup so the page layout can be added as a child; any other root type
        // throws.
        val root = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup

        // inflater view
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_story_conception_chance, root, false)
        val ivTipView = binding.root

        // add view to container
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
        params.topToBottom = baseBinding.storyHeader.getId()
        params.bottomToBottom = ConstraintSet.PARENT_ID
        params.verticalBias = 0f
        root.addView(ivTipView, params)
        // The inflated content was added last and would cover these layouts. Bringing
        // the overlay forward and then the header leaves the header on top.
        baseBinding.storyOverlay.bringToFront()
        baseBinding.storyHeader.bringToFront()
        // The background is set once at view creation; showPregnancyChance changes only the
        // subtitle.
        baseBinding.ivBackground.setBackgroundResource(R.drawable.bg_story_conception_chance)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = getArguments()
        if (args != null) {
            val presenter = presenter
            // A missing key or a null parse result falls back to today. Without arguments, nothing
            // is passed to the presenter.
            val dateStr: String? = args.getString("selected_date")
            var selectedDate: LocalDate? = null
            if (dateStr != null) {
                selectedDate = IsoDateUtils.parseLocalDate(dateStr)
            }
            if (selectedDate == null) {
                selectedDate = LocalDate.now()
            }
            // The !! is safe here, since a null date was already replaced with today.
            presenter.setSelectedDate(selectedDate!!)
        }
    }

    override fun getStoryPresenter(): ConceptionChanceStoryPresenter {
        return presenter
    }

    companion object {
        /**
         * The selected date is stored in ISO form so onViewCreated can parse it back. The target
         * intent is added only when it is non-null.
         */
        fun newInstance(storyId: StoryId, source: ScreenName?, selectedDate: LocalDate,
                        targetIntent: Intent?): ConceptionChanceStoryView {
            val fr = ConceptionChanceStoryView()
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
