/*
 * Handles a tap on one document row. It clears any other selected wrapper, toggles this one and
 * updates its radio button, and recolors the card stroke when the list is not in radio mode. It
 * then asks the adapter to rebind both rows and passes the tapped document to the adapter's
 * itemClickListener.
 */
package com.bravirex.sdk_components.feature.document.adapter

import android.content.Context
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.bravirex.metamap_sdk.R

internal class DocumentClickListener(
    private val adapter: DocumentsAdapter,
    private val position: Int,
    private val item: DocumentWrapper,
    private val radioButton: RadioButton,
    private val selected: Boolean,
    private val containerCardView: MaterialCardView,
    private val context: Context,
): View.OnClickListener {

    override fun onClick(view: View?) {
        // The index is -1 when no wrapper is selected yet, and then there is nothing to clear.
        val selectedPosition = adapter.currentList.indexOfFirst { it.isSelected }
        // Tapping the row that is already selected does nothing, so a selection cannot be cleared
        // by tapping it again.
        if (selectedPosition != position) {
            if (selectedPosition >= 0) {
                adapter.currentList[selectedPosition].isSelected = false
                adapter.notifyItemChanged(selectedPosition)
            }
            item.isSelected = item.isSelected.not()
            radioButton.isChecked = item.isSelected

            // selected carries the adapter's isSelectable flag. The stroke is only recolored in
            // icon mode, because radio mode keeps it transparent.
            if (!selected) {
                containerCardView.strokeColor = if (item.isSelected) {
                    adapter.appearanceManager.getAppearanceData().accentColor
                } else {
                    ContextCompat.getColor(context, R.color.metamap_divider_color)
                }
            }
            adapter.notifyItemChanged(position)
            adapter.itemClickListener.invoke(adapter.currentList[position].document)
        }

    }
}
