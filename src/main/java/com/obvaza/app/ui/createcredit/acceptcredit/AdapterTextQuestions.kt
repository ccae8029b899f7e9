/*
 * Renders each question as one line of text. A field-style question shows its answer text, a
 * multiple-answer question shows all answer values joined by commas, and any other question shows
 * one answer value.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvaza.app.databinding.ItemTextQuestionBinding
import obvaza.domain.api.response.Question

class AdapterTextQuestions constructor(private val questions: List<Question>) :
  RecyclerView.Adapter<AdapterTextQuestions.TextQuestionViewHolder>() {

  override fun onBindViewHolder(holder: TextQuestionViewHolder, position: Int) {
    val question = questions[position]
    val style = question.style
    with(holder.binding) {
      when (style) {
        Question.Style.FIELD -> {
          questionText.text = question.answer
        }
        else -> {
          if (question.type == Question.Type.MULTIPLE_ANSWER) {
            val allAnswers: ArrayList<Any?> = arrayListOf()

            question.answers?.forEach {
              allAnswers.add(it.value)
            }

            // The list's toString gives text such as [a, b], and stripping the brackets leaves a,
            // b; brackets inside an answer value are removed as well.
            questionText.text = allAnswers.toString().replace("[", "").replace("]", "")
          } else {
            // Each answer overwrites the text, so only the last value stays visible, and a null or
            // empty answer list leaves the text unchanged.
            question.answers?.forEach {
              questionText.text = it.value
            }
          }
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextQuestionViewHolder = TextQuestionViewHolder(
    ItemTextQuestionBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
  )

  override fun getItemCount(): Int = questions.size

  inner class TextQuestionViewHolder constructor(
    val binding: ItemTextQuestionBinding
  ) : RecyclerView.ViewHolder(binding.root)
}
