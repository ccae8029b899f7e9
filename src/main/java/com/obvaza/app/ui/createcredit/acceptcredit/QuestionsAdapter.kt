/*
 * Binds each SurveyReviewItem to a row with a nested RecyclerView, and fills that list through
 * AdapterTextQuestions only for form-3 items. This is the reverse of IncomeAdapter's filter, which
 * leaves out form-3 rows, so the two adapters can share one list.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvaza.app.databinding.ItemTextMobileBinding
import obvaza.domain.api.response.SurveyReviewItem

class QuestionsAdapter constructor(private val surveyList: ArrayList<SurveyReviewItem>) :
  RecyclerView.Adapter<QuestionsAdapter.QuestionViewHolder>() {

  override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
    val currentItem = surveyList[position]

    // Only form-3 rows get a nested adapter; other rows still count in getItemCount and have the
    // nested adapter cleared.
    if (currentItem.code == "form-3") {
      // Setting a new adapter on each bind throws away whatever the holder showed for the position
      // it was last bound to.
      val adapter = AdapterTextQuestions(currentItem.questions)
      holder.binding.apply {
        recyclerView.adapter = adapter
      }
    } else {
      holder.binding.recyclerView.adapter = null
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder = QuestionViewHolder(
    ItemTextMobileBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
  )

  override fun getItemCount(): Int = surveyList.size

  inner class QuestionViewHolder constructor(
    val binding: ItemTextMobileBinding
  ) : RecyclerView.ViewHolder(binding.root)
}
