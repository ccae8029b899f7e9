/*
 * Shows a question's answers as a RecyclerView grid, using one of three row layouts chosen by the
 * question's style, and reports selections to an AnswerGridListener. The style is fixed for the
 * whole adapter, so every row gets the same holder type. onCreateViewHolder picks that holder, and
 * onBindViewHolder binds answers[position] into it. Selection state lives on each Answer. Every
 * bind reads isSelected to set the row's selected flag and text colour, and a row whose answer is
 * both default and selected is reported to the listener during binding, before any click.
 */
package com.obvaza.app.ui.survey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obvaza.app.R
import com.obvaza.app.databinding.ItemBigGridBinding
import com.obvaza.app.databinding.ItemMediumGridBinding
import com.obvaza.app.databinding.ItemSmallGridBinding
import obvaza.domain.api.response.Answer
import obvaza.domain.api.response.Question

/**
 * spanCount is never used for layout here; it is only forwarded to the listener. answers is read
 * by position on every bind, so its size must match what the RecyclerView was last told.
 */
class AnswerGridAdapter(
    private val gridStyle: Question.Style,
    val spanCount: Int,
    val answers: List<Answer>,
    private val listener: AnswerGridListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedPosition: Int = 0

    /**
     * Inner, so bind can read the outer adapter's spanCount.
     */
    inner class SmallGridViewHolder(private val binding: ItemSmallGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Inflates with attachToRoot false, because the RecyclerView attaches the row view itself.
         */
        constructor(parent: ViewGroup) : this(
            ItemSmallGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        /**
         * Row selection comes from answer.isSelected. spanCount is passed to the listener unchanged
         * with every report.
         */
        fun bind(answer: Answer, listener: AnswerGridListener) {
            binding.answer = answer
            // Selected state and colour are set on every bind because holders are recycled;
            // otherwise a reused view would keep the previous answer's look.
            binding.root.isSelected = answer.isSelected
            binding.textView.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (!answer.isSelected) R.color.text_day_night else R.color.desired_answer_selected_text_color
                )
            )

            // This runs each time the row is bound again, for example after scrolling it back into
            // view. So the listener can hear about the same default answer more than once.
            if (answer.default && binding.root.isSelected) {
                listener.onAnswerSelected(answer, spanCount)
            }

            // A click only marks this row selected. Other rows are not cleared here, and the text
            // colour still follows answer.isSelected.
            binding.root.setOnClickListener {
                binding.root.isSelected = true
                binding.textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        if (!answer.isSelected) R.color.text_day_night else R.color.desired_answer_selected_text_color
                    )
                )
                listener.onAnswerSelected(answer, spanCount)
            }
        }
    }

    /**
     * Same behaviour as SmallGridViewHolder, with the medium layout.
     */
    inner class MediumGridViewHolder(private val binding: ItemMediumGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            ItemMediumGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        /**
         * Same order as the small holder: set the answer, the selected flag and the colour, report
         * a selected default, then install the click handler.
         */
        fun bind(answer: Answer, listener: AnswerGridListener) {
            binding.answer = answer
            binding.root.isSelected = answer.isSelected
            binding.textView.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (!answer.isSelected) R.color.text_day_night else R.color.desired_answer_selected_text_color
                )
            )
            if (answer.default && binding.root.isSelected) {
                listener.onAnswerSelected(answer, spanCount)
            }

            binding.root.setOnClickListener {
                binding.root.isSelected = true
                binding.textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        if (!answer.isSelected) R.color.text_day_night else R.color.desired_answer_selected_text_color
                    )
                )
                listener.onAnswerSelected(answer, spanCount)
            }
        }

    }

    /**
     * Same behaviour as the other holders, with the big layout.
     */
    inner class LargeGridViewHolder(private val binding: ItemBigGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            ItemBigGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        fun bind(answer: Answer, listener: AnswerGridListener) {
            binding.answer = answer
            binding.root.isSelected = answer.isSelected
            binding.textView.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (!answer.isSelected) R.color.text_day_night else R.color.desired_answer_selected_text_color
                )
            )
            if (answer.default && binding.root.isSelected) {
                listener.onAnswerSelected(answer, spanCount)
            }

            binding.root.setOnClickListener {
                binding.root.isSelected = true
                binding.textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        if (!answer.isSelected) R.color.text_day_night else R.color.desired_answer_selected_text_color
                    )
                )
                listener.onAnswerSelected(answer, spanCount)
            }
        }

    }

    /**
     * viewType is not consulted; the style alone decides. For example, MEDIUM_GRID gives a
     * MediumGridViewHolder, and any style outside the three grid styles falls back to the small
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (gridStyle) {
            Question.Style.SMALL_GRID -> SmallGridViewHolder(parent)
            Question.Style.MEDIUM_GRID -> MediumGridViewHolder(parent)
            Question.Style.LARGE_GRID -> LargeGridViewHolder(parent)
            else -> SmallGridViewHolder(parent)
        }
    }

    override fun getItemCount(): Int = answers.size

    /**
     * The adapter only ever creates these three holder types, so every holder matches a branch and
     * gets bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SmallGridViewHolder -> {
                val answer = answers[position]
                holder.bind(answer, listener)
            }

            is MediumGridViewHolder -> {
                val answer = answers[position]
                holder.bind(answer, listener)
            }

            is LargeGridViewHolder -> {
                val answer = answers[position]
                holder.bind(answer, listener)
            }
        }
    }
}
