package com.bravirex.sdk_components.feature.document.adapter.country

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.models.clean.Country

/**
 * The rows of a country, state or province pick list. Heading rows are shown bold and take no
 * clicks; a click on an item row hands its item to the listener.
 */
internal class ItemPickAdapter<T>(
    private val appearanceManager: AppearanceManager,
) : RecyclerView.Adapter<ItemPickAdapter.ItemViewHolder>() {

    private var items: List<ItemWrapper> = emptyList()

    var itemClickListener: ((T) -> Unit)? = null

    fun setOnItemClickListener(listener: (T) -> Unit) {
        itemClickListener = listener
    }

    fun updateItems(items: List<ItemWrapper>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
        )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val row = items[position]
        val textView = holder.itemView.findViewById<TextView>(android.R.id.text1)
        appearanceManager.applyTypefaces(textView)
        textView.setTextColor(appearanceManager.getAppearanceData().textColor)
        val item = row.wrappedItem
        if (item == null) {
            // The view model names its headings by key; the row shows their words.
            textView.text = when (row.title) {
                "title_type_suggested" -> textView.context.getString(R.string.metamap_label_suggested)
                "title_type_all" -> textView.context.getString(R.string.metamap_label_all)
                else -> row.title
            }
            textView.setTypeface(textView.typeface, Typeface.BOLD)
            holder.itemView.setOnClickListener(null)
        } else {
            textView.text = if (item is Country) item.name else item.toString()
            holder.itemView.setOnClickListener {
                @Suppress("UNCHECKED_CAST")
                itemClickListener?.invoke(item as T)
            }
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
