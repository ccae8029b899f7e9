/*
 * Shows each SurveyReviewItem as a row whose inner RecyclerView lists that item's questions
 * through AdapterTextQuestions, skipping rows coded form-3 or form-6. The adapter only reads
 * surveyList by position and never changes it, so its size is the row count.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvaza.app.databinding.ItemTextIncomeBinding
import obvaza.domain.api.response.SurveyReviewItem

class IncomeAdapter constructor(private val surveyList: ArrayList<SurveyReviewItem>) :
  RecyclerView.Adapter<IncomeAdapter.IncomeViewHolder>() {
  override fun onBindViewHolder(holder: IncomeViewHolder, position: Int) {
    val currentItem = surveyList[position]

    // form-3 and form-6 rows still take a slot here but get no nested adapter, so a recycled
    // holder has its old one cleared.
    if (currentItem.code != "form-3" && currentItem.code != "form-6") {
      // Built again on every bind from this item's questions, so a recycled holder shows the
      // current row's questions and not those of the row it held before.
      val adapter = AdapterTextQuestions(currentItem.questions)
      holder.binding.apply {
        recyclerView.adapter = adapter
      }
    } else {
      holder.binding.recyclerView.adapter = null
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncomeViewHolder = IncomeViewHolder(
    ItemTextIncomeBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
  )

  override fun getItemCount(): Int = surveyList.size

  inner class IncomeViewHolder constructor(
    val binding: ItemTextIncomeBinding
  ) : RecyclerView.ViewHolder(binding.root)
}
