/*
 * Routes one shared View.OnClickListener to several targets: the type code given to the
 * constructor picks the branch and decides which class the target is cast to. Each caller must
 * therefore pair a code with an object of the matching class, or the cast throws
 * ClassCastException when the click happens.
 */
package com.obvaza.app.ui.support.faq

import android.view.View
import androidx.navigation.fragment.findNavController
import com.obvaza.app.ui.survey.address.AddressFragment
import com.obvaza.app.utils.OtpEditText
import zendesk.ui.android.common.loadmore.LoadMoreView
import zendesk.ui.android.conversation.bottomsheet.BottomSheetView
import zendesk.ui.android.conversations.cell.ConversationCellState

/**
 * Listener personalizado que maneja clics basados en el tipo de elemento.
 */
class DispatchClickListener(
    private val type: Int,
    private val target: Any
) : View.OnClickListener {

    companion object {
        const val BACK = 0 // Botón Back
        const val NEXT = 1
        const val RESEND = 2
        const val NEXT_STEP = 3
        const val GO_HOME = 4
    }

    override fun onClick(view: View?) {
        when (type) {
            BACK -> (target as QuestionsFaqFragment).findNavController().navigateUp()
            NEXT -> (target as AddressFragment).navigateToPersonalData()
            RESEND -> {
                val otpEditText = target as OtpEditText
                // The cursor moves to the end of the text before the click is forwarded; the text
                // must be non-null here or the !! throws.
                otpEditText.setSelection(otpEditText.text!!.length)
                // The click is forwarded only when the edit text has a listener set; otherwise
                // nothing else happens.
                otpEditText.onClickListener?.onClick(view)
            }

            NEXT_STEP -> {
                val loadMoreView = target as LoadMoreView
                loadMoreView.e.a.invoke()
            }

            GO_HOME -> {
                val cellView = target as BottomSheetView
                // The callback runs first, and the sheet is dismissed only after it returns.
                cellView.p.a.invoke()
                cellView.dismiss()
            }


            else -> {
                // Every type code outside 0 to 4 lands here, so the target must then be a
                // ConversationCellState.
                val zViewState = target as ConversationCellState
                zViewState.f.invoke()
            }
        }
    }

}
