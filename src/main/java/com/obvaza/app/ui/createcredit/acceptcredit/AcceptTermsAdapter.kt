/*
 * Lists survey review items, binding only the form-6 item with the credit amount and a nested list
 * of that item's answers, while every other row is inflated but left unbound.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvaza.app.databinding.ItemAcceptTermsBinding
import com.obvaza.app.formatCount
import obvaza.domain.api.response.SurveyReviewItem

class AcceptTermsAdapter constructor(
  private val surveyList: ArrayList<SurveyReviewItem>,
  private val amount: Int
) : RecyclerView.Adapter<AcceptTermsAdapter.AcceptTermsViewHolder>() {
  override fun getItemCount(): Int = surveyList.size

  override fun onBindViewHolder(holder: AcceptTermsViewHolder, position: Int) {
    val currentItem = surveyList[position]
    // Only a form-6 item is bound; for any other code the row's views are not touched here.
    if (currentItem.code == "form-6") {
      with(holder.binding) {
        // The escaped dollar sign is a literal, so the text reads as a dollar sign, then the
        // amount formatted by formatCount, then mxn, a comma and a trailing space.
        textView.text = String.format("\$%s mxn, ", amount.formatCount())
        val adapter = AdapterTextQuestions(currentItem.questions)
        recyclerView.adapter = adapter
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AcceptTermsViewHolder = AcceptTermsViewHolder(
    ItemAcceptTermsBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
  )

  inner class AcceptTermsViewHolder constructor(
    val binding: ItemAcceptTermsBinding
  ): RecyclerView.ViewHolder(binding.root)
}
