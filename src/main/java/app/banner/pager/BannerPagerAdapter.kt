/*
 * Feeds a ViewPager2 with one fragment per story. submitList replaces the whole list and refreshes
 * everything, and createFragment picks each page's fragment from the concrete StoryEntity subtype.
 * Stable ids come from each story's id value, so getItemId and containsItem together let the base
 * adapter keep or drop fragments when the list changes. The source screen and target intent given
 * at construction are passed to every fragment it creates, except that promo stories get only the
 * intent.
 */
package app.banner.pager

import android.annotation.SuppressLint
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.analytics.events.AnalyticsScreen as ScreenName
import app.content.ConceptionChanceStoryEntity
import app.content.ContentStoryEntity
import app.content.NorsaVanEntity
import app.content.DueDateStoryEntity
import app.content.NoCyclesStoryEntity
import app.content.PromoStory
import app.content.SexDriveEntity
import app.content.StoryEntity
import app.calendar.dayinfo.NorsaVanFragment
import app.common.StoryId
import app.story.duedate.DueDateStoryFragment
import talrazo.SexDriveView
import telsafen.ConceptionChanceStoryView
import talnerel.NoCyclesStoryFragment
import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentPageAdapter
import story.content.ContentStoryFragment
import story.landador.LandadorPromoStoryFragment
import app.content.ProductivityStory
import welvoria.WelvoRiaFragment

class BannerPagerAdapter(
    private val source: ScreenName?,
    fragmentActivity: FragmentActivity,
    private val targetIntent: Intent?,
) : FragmentPageAdapter(fragmentActivity) {

    private var items = emptyList<StoryEntity>()

    /**
     * Linear scan over the current list. When item ids are overridden, the base adapter asks this
     * whether a retained fragment's id is still present, and fragments whose ids fail the check
     * are removed.
     */
    override fun containsItem(itemId: Long): Boolean {
        return items.any { it.id.value == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        // The when has no else branch, so it compiles only because these branches cover every
        // StoryEntity subtype; adding a subtype requires a new branch here. A position outside the
        // list throws.
        return when (val item = items[position]) {
            is ContentStoryEntity -> {
                ContentStoryFragment.newInstance(item.id, source, targetIntent)
            }
            is NorsaVanEntity -> {
                NorsaVanFragment.newInstance(
                    storyId = item.id,
                    source = source,
                    selectedDate = item.selectedDate,
                    cycleDayType = item.cycleDay.dayType,
                    targetIntent = targetIntent,
                )
            }
            is PromoStory -> {
                LandadorPromoStoryFragment.newInstance(item.id, targetIntent)
            }
            is ConceptionChanceStoryEntity -> {
                ConceptionChanceStoryView.newInstance(item.id, source, item.selectedDate, targetIntent)
            }
            is DueDateStoryEntity -> {
                DueDateStoryFragment.Factory.newInstance(
                    storyId = item.id,
                    source = source,
                    selectedDate = item.selectedDate,
                    targetIntent = targetIntent,
                )
            }
            is SexDriveEntity -> {
                SexDriveView.newInstance(item.id, source, item.selectedDate, targetIntent)
            }
            is NoCyclesStoryEntity -> {
                NoCyclesStoryFragment.newInstance(item.id, source, targetIntent = targetIntent)
            }
            is ProductivityStory -> {
                WelvoRiaFragment.newInstance(item.id, source, item.payload, targetIntent)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Must stay consistent with containsItem, since both rely on the same story id value.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).value
    }

    /**
     * Stores the given list as is with no diffing, so every page is rebound; fragments whose ids
     * are still present are kept by the base adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(items: List<StoryEntity>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Returns the story id, not the entity, and throws on an out-of-range position.
     */
    fun getItem(position: Int): StoryId {
        return items[position].id
    }
}
