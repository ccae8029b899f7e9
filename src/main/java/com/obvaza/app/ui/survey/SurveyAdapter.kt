/*
 * Supplies ViewPager2 pages from a fragment list that the caller fills. It returns the stored
 * instance for each position.
 */
package com.obvaza.app.ui.survey

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SurveyAdapter(fm: Fragment) : FragmentStateAdapter(fm) {
    val fragments: ArrayList<Fragment> = ArrayList()
    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): Fragment = fragments[position]
}
