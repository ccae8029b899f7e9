package com.obvaza.app.ui.home

import androidx.viewpager.widget.ViewPager
import com.obvaza.app.R
import com.obvaza.app.databinding.ActivityTutuorialPermissionBinding

class DialogTutorialPageListener(
    val binding: ActivityTutuorialPermissionBinding,
    val slides: Array<String>,
    val fragment: HomeFragment
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Reads the pager's current item rather than position; only the last slide (index slides.size
     * - 1) labels the btnNext close.
     */
    override fun onPageSelected(position: Int) {
        if (binding.viewPager.currentItem == slides.size - 1) {
            binding.btnNext.text = fragment.getString(R.string.close)
        } else {
            binding.btnNext.text = fragment.getString(R.string.next)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
