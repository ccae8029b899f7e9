package com.obvaza.app.ui.survey

import android.widget.CompoundButton
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class MultiChoiceListener(
    val list: ArrayList<Int>,
    val fragment: SurveyFormFragment,
    val questionId: Ref.IntRef
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // If checked, add answer to the list, otherwise remove it
        if (isChecked) {
            // remove takes out the first matching id by value, not by index.
            list.add(buttonView.id)
        } else {
            list.remove(buttonView.id)
        }

        // Update the multiple answers in the fragment
        fragment.updateMultipleAnswers(list, questionId.element)
    }
}
