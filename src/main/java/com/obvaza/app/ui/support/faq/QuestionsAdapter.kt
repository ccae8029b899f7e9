/*
 * Lists FAQ questions in a RecyclerView from a list fixed at construction. Each row shows the
 * item's questions text. A tap on a row's content layout hands that item to the callback passed in
 * by the caller.
 */
package com.obvaza.app.ui.support.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvaza.app.databinding.ItemQuestionsFaqBinding
import obvaza.domain.api.response.ItemQuestions

class QuestionsAdapter(
        private val list: List<ItemQuestions>,
        private val onClickListener: (ItemQuestions) -> Unit,
) :
        RecyclerView.Adapter<QuestionsAdapter.ViewHolder>() {
    /**
     * The holder keeps the row's binding, so binding a row can reach its views directly.
     */
    inner class ViewHolder(val binding: ItemQuestionsFaqBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemQuestionsFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count comes from the list given at construction, so later changes need a new adapter
        // or an outside refresh.
        return list.size
    }

    /**
     * The item is read by position from the fixed list, and its questions field fills titleText.
     * The click lambda captures this item, and each bind replaces the listener, so a recycled row
     * reports its current item and not the one it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            titleText.text = item.questions
            contentLayout.setOnClickListener {
                onClickListener(item)
            }
        }
    }
}
