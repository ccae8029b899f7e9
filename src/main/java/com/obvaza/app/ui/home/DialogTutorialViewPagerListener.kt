/*
 * Page-change listener for the tutorial pager that reacts only to page selection, asking the
 * fragment to update the indicator dots for the new page.
 */
package com.obvaza.app.ui.home

import androidx.viewpager.widget.ViewPager
import com.obvaza.app.databinding.ActivityTutuorialPermissionBinding

class DialogTutorialViewPagerListener(
    val fragment: HomeFragment,
    val binding: ActivityTutuorialPermissionBinding
) : ViewPager.OnPageChangeListener {
    /**
     * Scroll progress and scroll state changes are ignored.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        fragment.updateDots(position, binding)
    }
}
