/*
 * Feeds a ViewPager2 three pages, each an IntroReviewFragment built for its position.
 */
package telvitor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class IntroPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        // IntroTextProvider has distinct strings for positions 0, 1 and 2, matching this count.
        return 3
    }

    override fun createFragment(position: Int): Fragment {
         return IntroReviewFragment.newInstance(position)
    }
}
