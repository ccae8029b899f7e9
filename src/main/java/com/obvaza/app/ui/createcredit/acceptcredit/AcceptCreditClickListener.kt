/*
 * Routes clicks from several screens through one listener, where the integer action picks a branch
 * and target, extra and payload are cast to the types that branch expects. A mismatched pairing
 * throws ClassCastException only when the click happens. The branches update an email and close
 * its dialog, mark a single NPS choice, validate a phone number before asking for a code, hand off
 * the email code, record a survey answer, or close the rating dialog and push its next prompt
 * back.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import android.app.AlertDialog
import android.app.Dialog
import android.content.SharedPreferences
import android.view.View

import com.obvaza.app.R
import com.obvaza.app.databinding.AlertEmailCodeBinding
import com.obvaza.app.databinding.AlertUpdateEmailBinding
import com.obvaza.app.databinding.AlertUpdatePhomeBinding
import com.obvaza.app.ui.netpromoterscore.NPSAdapter
import com.obvaza.app.ui.netpromoterscore.NPSFragment
import com.obvaza.app.ui.profile.ProfileFragment
import com.obvaza.app.ui.smscode.SmsCodeFragment
import com.obvaza.app.ui.survey.SurveyFormFragment
import com.obvaza.app.utils.AppRater

import kotlin.jvm.internal.Ref

import obvaza.domain.api.response.Answer
import obvaza.domain.api.response.Question

/**
 * Any action outside 0 to 4 falls into the rating branch, so each caller must pair its code with
 * the objects that branch casts.
 */
class AcceptCreditClickListener(
    val action: Int,
    val target: Any,
    val extra: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> with(target as AcceptTermsCreditFragment) {
                //Click dialog update email

                val model = creditViewModel
                val binding = extra as AlertUpdateEmailBinding
                val dialog = payload as AlertDialog
                // The raw text goes to the view model without any check, unlike the phone branch,
                // and the dialog closes at once.
                model.updateEmail(binding.email.text.toString())
                dialog.dismiss()
            }

            1 -> {
                val adapter = target as NPSAdapter
                val item = extra as NPSFragment.NpsModel
                val holder = payload as NPSAdapter.NpsViewHolder


                adapter.onItemClick(item)

                // The position is read from the holder when the click happens, so it reflects the
                // row's current place in the adapter.
                adapter.selectedPosition = holder.bindingAdapterPosition

                val npsList = adapter.npsList
                // Clearing every flag first leaves at most one item marked as selected.
                for (i in npsList.indices) {
                    npsList[i].isSelected = false
                }
                if (adapter.selectedPosition == holder.bindingAdapterPosition) {

                    npsList[adapter.selectedPosition].isSelected = true
                }
               // Rebinding every row lets the previously highlighted row redraw as unselected, not
               // just the clicked one.
               adapter.notifyDataSetChanged()
            }
                
            
            2 -> with(target as ProfileFragment) {
                //Validate update phone dialog
                val binding = extra as AlertUpdatePhomeBinding
                val dialog = payload as AlertDialog
                phoneNumber = binding.etPhone.text.toString()
                val layoutAux = binding.tilPhone
                var noError = true
                // The empty check comes first so blank input gets its own message. For example,
                // "55123" has 5 digits and fails the length rule, while "5512345678" passes.
                if (phoneNumber.isEmpty()) {
                    layoutAux.error = "El teléfono no puede ser vacío"
                    noError = false
                } else if (phoneNumber.length < 10) {
                    layoutAux.error = getString(R.string.error_phone_number)
                    noError = false
                }
                // On an error the dialog stays open with the message shown, and a code is
                // requested only for a number that passed both checks.
                if (noError) {
                    updatePhoneViewModel.getVerificationCode(phoneNumber)
                    dialog.dismiss()
                }
            }
            //Click in the email code dialog
            3 -> with(target as SmsCodeFragment) { validateAndSendEmailCode(this, extra as AlertEmailCodeBinding, payload as androidx.appcompat.app.AlertDialog) }

            //Click on a survey answer
            4 -> with(target as SurveyFormFragment) {
                val answer = extra as Answer
                val question = payload as Question

                // Only the question's id is passed along with the chosen answer.
                onAnswerSelected(answer, question.id)
            }

            else -> with(target as Ref.ObjectRef<Dialog?>) {
                //Dismiss the rating dialog and postpone the next prompt
                val editor = extra as SharedPreferences.Editor
                val appRater = payload as AppRater
                // If the holder has no dialog, the safe call skips dismissing, but the date is
                // still postponed.
                element?.dismiss()
                // Moves the first-launch time forward by `countDown` days. For example, 3 days
                // gives 3 × 86,400,000 = 259,200,000 ms.
                editor.putLong(
                    "date_firstLaunch",
                    System.currentTimeMillis() + (appRater.countDown * 24 * 60 * 60 * 1000)
                ).apply()
            }
        }
    }
}
