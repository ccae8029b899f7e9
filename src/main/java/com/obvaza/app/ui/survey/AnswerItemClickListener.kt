package com.obvaza.app.ui.survey

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import obvaza.domain.api.response.Answer

class AnswerItemClickListener(
    val fragment: SurveyFormFragment,
    val autoCompleteView: AutoCompleteTextView
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Get selected answer from the adapter
        val answer = parent?.getItemAtPosition(position) as Answer

        // Store the selected answer in the fragment
        fragment.putAnswer(answer, autoCompleteView.id, null)
    }
}
