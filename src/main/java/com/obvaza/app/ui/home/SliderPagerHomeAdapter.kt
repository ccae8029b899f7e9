/*
 * Supplies ViewPager pages from a list of strings, one page per entry, each showing its string and
 * a button that hands it to onClickListener through SliderItemClickListener. Page views serve as
 * their own keys: instantiateItem adds and returns the root view, isViewFromObject compares by
 * equality, and destroyItem removes that view.
 */
package com.obvaza.app.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.obvaza.app.databinding.ItemSilderHomeBinding

class SliderPagerHomeAdapter(
    val mList: List<String>,
    val onClickListener: (String) -> Unit,
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the root is added to the container explicitly below.
        val binding = ItemSilderHomeBinding.inflate(LayoutInflater.from(container.context), container, false)

        binding.titleText.text = mList[position]
        binding.actionButton.setOnClickListener(SliderItemClickListener(this, position))

        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return mList.size
    }
}
