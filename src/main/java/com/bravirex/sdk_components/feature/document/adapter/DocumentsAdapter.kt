/*
 * Shows DocumentWrapper rows and picks one row style for the whole list. Radio buttons are used
 * when any NationalId has a subtype title, and icons with a selection stroke otherwise. Selection
 * lives in each wrapper's mutable isSelected flag: DocumentClickListener flips it and requests a
 * rebind, and binding reads it back into the views. Diffing never treats two wrappers as the same
 * item, so each submitted list replaces every row.
 */
package com.bravirex.sdk_components.feature.document.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.core.utils.loadResourceIntoView
import com.bravirex.sdk_components.feature.document.fragment.getDocumentIcon
import com.bravirex.sdk_components.feature.document.fragment.getDocumentLabel

internal class DocumentsAdapter(
    val appearanceManager: AppearanceManager,
    val itemClickListener: (Document) -> Unit,
) : ListAdapter<DocumentWrapper, DocumentsAdapter.DocumentViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.apply {
            findViewById<TextView>(R.id.tvTitle).apply {
                text = getDocumentLabel(context, item.document)
                setTextColor(appearanceManager.getAppearanceData().textColor)
                appearanceManager.applyTypefaces(this)
            }
            val containerCardView = findViewById<MaterialCardView>(R.id.clItemDocumentParentLayout)
            val rbItem = findViewById<RadioButton>(R.id.rbItem)
            val ivIcon = findViewById<ImageView>(R.id.ivIcon)
            // Radio buttons are shown when any document in the list has a subtype
            val isSelectable = currentList.any { (it.document as? NationalId)?.documentSubtypeTitle != null }
            // The background is reset on every bind, whatever the mode, so a recycled row does not
            // keep an earlier color.
            containerCardView.setCardBackgroundColor(Color.TRANSPARENT)
            if (isSelectable) {
                rbItem.visibility = View.VISIBLE
                rbItem.isChecked = item.isSelected
                rbItem.buttonTintList = ColorStateList.valueOf(appearanceManager.getAppearanceData().accentColor)
                ivIcon.visibility = View.INVISIBLE
                // In radio mode the stroke stays transparent, and only the checked radio button
                // marks the selection.
                containerCardView.strokeColor = Color.TRANSPARENT
                // The listener captures this bind's position and wrapper, so a new one is set on
                // every bind to keep them current.
                setOnClickListener(DocumentClickListener(this@DocumentsAdapter, position, item, rbItem, isSelectable, containerCardView, holder.itemView.context))
            } else {
                rbItem.visibility = View.INVISIBLE
                ivIcon.visibility = View.VISIBLE
                // In icon mode the stroke marks the selection: the accent color when selected, the
                // divider color otherwise.
                containerCardView.strokeColor = if (item.isSelected) {
                    appearanceManager.getAppearanceData().accentColor
                } else {
                    ContextCompat.getColor(context, R.color.metamap_divider_color)
                }
                ivIcon.loadResourceIntoView(
                    resId = getDocumentIcon(item.document),
                )
                setOnClickListener(DocumentClickListener(this@DocumentsAdapter, position, item, rbItem, isSelectable, containerCardView, holder.itemView.context))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        return DocumentViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.metamap_item_document, parent, false
            )
        )
    }

    /**
     * Holds no view references, so onBindViewHolder looks the views up with findViewById on each
     * bind.
     */
    class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class DiffCallback : DiffUtil.ItemCallback<DocumentWrapper>() {

        override fun areItemsTheSame(oldItem: DocumentWrapper, newItem: DocumentWrapper): Boolean {
            // Returning false makes DiffUtil treat every old and new wrapper as different items.
            // List updates therefore remove and insert rows instead of changing them, and
            // areContentsTheSame is not consulted.
            return false
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: DocumentWrapper, newItem: DocumentWrapper,
        ): Boolean {
            val newDocument = newItem.document
            val oldDocument = oldItem.document
            // Subtype ids are compared only when both documents are NationalId; for any other pair
            // only the ids matter. For example, two NationalId documents with the same id but
            // different subtype ids count as changed.
            val subtypeIdSame = if (newDocument is NationalId && oldDocument is NationalId) {
                (oldDocument.documentSubtypeId == newDocument.documentSubtypeId)
            } else true

            return oldDocument.id == newDocument.id && subtypeIdSame
        }
    }
}
