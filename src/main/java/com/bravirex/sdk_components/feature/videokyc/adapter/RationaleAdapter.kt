/*
 * Feeds a ViewPager2 with one RationaleFragment per RationaleMessage, so the page count and page
 * order follow the list.
 */
package com.bravirex.sdk_components.feature.videokyc.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bravirex.sdk_components.feature.videokyc.data.RationaleMessage
import com.bravirex.sdk_components.feature.videokyc.fragment.RationaleFragment

internal class RationaleAdapter(
    fragment: Fragment,
    private val messages: List<RationaleMessage>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = messages.size

    /**
     * Each page gets a new fragment whose arguments hold that position's message, which is
     * Parcelable and can therefore go into the Bundle.
     */
    override fun createFragment(position: Int): Fragment {
        return RationaleFragment().apply {
            arguments = bundleOf(
                RATIONALE_MESSAGE_FRAGMENT_ARGUMENT to messages[position],
            )
        }
    }

    private companion object {
        const val RATIONALE_MESSAGE_FRAGMENT_ARGUMENT = "rationaleMessageFragmentArgument"
    }
}
