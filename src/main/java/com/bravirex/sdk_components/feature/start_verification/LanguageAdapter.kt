/*
 * Shows every Language value in a RecyclerView as a radio-button row and checks the one whose id
 * equals selectedLanguageId. Each bind applies typefaces and colors from the appearance manager,
 * then sets the checked state, the row's selected state and the tag. It also attaches a
 * LanguageClickListener holding the language, this adapter and the position. Selection changes
 * therefore go through that listener and the mutable selectedLanguageId, which the fragment reads
 * on confirm.
 */
package com.bravirex.sdk_components.feature.start_verification

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.models.clean.Language
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData

internal class LanguageAdapter(
    var selectedLanguageId: String,
    private val appearanceManager: AppearanceManager
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    /**
     * Enum order fixes row order, and the array size gives getItemCount.
     */
    val languages = Language.values()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.metamap_item_language, viewGroup, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        val isSelected = language.id == selectedLanguageId
        appearanceManager.applyTypefaces(holder.titleView)
        holder.apply {
            itemView.apply {
                titleView.text = context.getString(language.titleRes)
                titleView.setTextColor(textColor)
                // Both the unchecked and checked states map to the accent color, so the tint is
                // the same whether or not the button is checked.
                radioButton.buttonTintList = ColorStateList(
                    arrayOf<IntArray?>(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                    ),
                    intArrayOf(
                        appearanceData.accentColor,
                        appearanceData.accentColor
                    )
                )
                holder.radioButton.isChecked = isSelected
                // Marks the whole row as selected too, using the same id comparison as the radio
                // button.
                this.isSelected = isSelected
                holder.container.backgroundTintList = ColorStateList.valueOf(backgroundTint)

                tag = language.id


                // A new listener is made on every bind and replaces the one from the row's
                // previous language.
                setOnClickListener(LanguageClickListener(language, this@LanguageAdapter, position))
            }
        }
    }

    override fun getItemCount(): Int = languages.size

    inner class LanguageViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById(R.id.tvHeadingLanguage)
        val radioButton: RadioButton = itemView.findViewById(R.id.rbItem)
        val container = itemView.findViewById<LinearLayout>(R.id.container_language)
        /**
         * Colors are copied into each holder when it is created, and later binds reuse those
         * values.
         */
        val appearanceData: AppearanceData = appearanceManager.appearanceData
        val backgroundTint: Int = appearanceData.altBackgroundColor
        val textColor: Int = appearanceData.textColor
    }
}
