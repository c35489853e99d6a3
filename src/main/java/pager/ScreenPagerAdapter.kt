/*
 * Creates one story fragment per ViewPager2 page from a list of story entities. The analytics
 * source and target intent given at construction go to every fragment, except the promo branch,
 * which gets no source. Pages are keyed by story id, so after setItems the pager keeps fragments
 * whose story is still in the list and drops the rest.
 */
package pager

import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentPageAdapter
import android.annotation.SuppressLint
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.analytics.events.AnalyticsScreen
import app.story.conception.TelsaFenFragment
import story.content.spans.ContentStoryFragment
import app.story.cycle.NorsaVanFragment
import app.story.due.DueDateStoryFragment
import story.kegel.ui.LandadorPromoStoryFragment
import welvoria.WelvoRiaFragment
import story.sexdrive.view.SexDriveFragment
import app.story.view.NoCyclesStoryFragment
import app.content.ConceptionChanceStoryEntity as ConceptionStory
import app.content.ContentStoryEntity as ContentStory
import app.content.NorsaVanEntity as CycleStory
import app.content.DueDateStoryEntity as DueDateStory
import app.content.PromoStory as KegelStory
import stories.ProductivityStory
import app.content.SexDriveEntity as SexDriveStoryEntity
import app.content.StoryEntity as Story
import app.content.NoCyclesStoryEntity as StoryPreview
import app.common.StoryId

class ScreenPagerAdapter(
    private val source: AnalyticsScreen?,
    fragmentActivity: FragmentActivity,
    private val targetIntent: Intent?
) :
    FragmentPageAdapter(fragmentActivity) {
    private var items: List<Story> = emptyList()

    override fun createFragment(position: Int): Fragment {
        // This when expression has no else branch, so it must cover every Story subtype. A new
        // subtype needs its own branch here, and each branch passes only the fields its fragment
        // takes.
        return when (val item = items[position]) {
            is ContentStory -> ContentStoryFragment.newInstance(item.id, source, targetIntent)
            is CycleStory -> NorsaVanFragment.newInstance(
                item.id,
                source,
                item.selectedDate,
                item.cycleDay.dayType,
                targetIntent
            )

            is KegelStory -> LandadorPromoStoryFragment.newInstance(item.id, targetIntent)
            is ConceptionStory -> TelsaFenFragment.newInstance(
                item.id,
                source,
                item.selectedDate,
                targetIntent
            )

            is DueDateStory -> DueDateStoryFragment
                .newInstance(item.id, source, item.selectedDate, targetIntent)

            is SexDriveStoryEntity -> SexDriveFragment
                .newInstance(item.id, source, item.selectedDate, targetIntent = targetIntent)

            is StoryPreview -> NoCyclesStoryFragment.newInstance(
                item.id,
                source,
                targetIntent = targetIntent
            )
            is ProductivityStory -> WelvoRiaFragment
                .newInstance(item.id, source, item.payload, targetIntent)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Returning the story id rather than the position lets FragmentStateAdapter match saved
        // fragments to their stories after the list is reordered or replaced.
        return itemAt(position).value
    }

    override fun containsItem(itemId: Long): Boolean {
        // This must agree with getItemId, because FragmentStateAdapter calls it to decide whether
        // a kept fragment's id still belongs to the list.
        return items.any { it.id.value == itemId }
    }

    fun itemAt(position: Int): StoryId {
        // Throws if the position is outside the current list.
        return items[position].id
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Story>) {
        // Swaps in the new list reference and rebinds all pages.
        this.items = items
        notifyDataSetChanged()
    }
}
