/*
 * Adapts the PorType enum to a Spinner, building both the closed view and the drop-down rows by
 * inflating a layout, tinting its container with the appearance manager and showing the item's
 * title.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.models.clean.PorType

/**
 * Rows follow PorType.values() order, which callers rely on to map positions back to types; the
 * resource id 0 is never used because every row is inflated here.
 */
internal class PorItemsAdapter(
    context: Context,
    val appearanceManager: AppearanceManager
) : ArrayAdapter<PorType>(context, 0, PorType.values()) {

    // Always inflates a fresh row; convertView is not reused
    fun createItemView(layoutId: Int, position: Int, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)

        // The inflated layout must contain both container and tvItemPortype, otherwise the
        // non-null calls below throw.
        val vh = view.findViewById<ViewGroup>(R.id.container)
        val tvText = view.findViewById<TextView>(R.id.tvItemPortype)
        appearanceManager.applyAppearance(vh)
        // A position with no item leaves the text as the layout defines it.
        getItem(position)?.let {
            tvText.setText(it.titleRes)
        }
        return view
    }

    /**
     * The open list uses the spinner row layout, while the closed spinner uses the item layout
     * below.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(R.layout.metamap_spinner_por_type, position, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(R.layout.metamap_item_por_type, position, parent)
    }
}
