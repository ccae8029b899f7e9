/*
 * Supplies tutorial pages to a ViewPager. Each page inflates a layout showing the title and image
 * at the same index, is added to the container when requested and is removed when the pager
 * discards it.
 */
package com.obvaza.app.tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import coil.load
import com.obvaza.app.databinding.ItemTutorialBinding

class AdapterTutorial(
    private val context: Context,
    private val about_title_array: Array<String>,
    private val imageArray: IntArray
) : PagerAdapter() {

    /**
     * The page count follows the titles array, so imageArray needs at least as many entries or
     * instantiateItem throws at the extra positions.
     */
    override fun getCount(): Int = about_title_array.size

    /**
     * The returned root view doubles as the page key, so reference equality is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val binding = ItemTutorialBinding.inflate(inflater, container, false)
        binding.textView.text = about_title_array[position]
        binding.imgTutorial.load(imageArray[position])
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
