/*
 * Routes clicks through the held CreditUnacceptedFragment, reading its nav controller or context
 * only when the tap happens.
 */
package clicklisteners

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import android.view.View
import com.obvaza.app.R
import com.obvaza.app.ui.creditunaccepted.CreditUnacceptedFragment
import com.obvaza.app.utils.initZendesk

// Type 0 navigates onwards, any other type opens help
class CreditUnacceptedClickListener(
    private val fragment: CreditUnacceptedFragment,
    private val creditUnacceptedClickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (creditUnacceptedClickType) {
            0 -> {
                fragment.run {
                    // navigate throws if the fragment's current destination has no such action.
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_creditUnacceptedFragment_to_introductionFragment))
                }
            }
            else -> {
                fragment.run {
                    // requireContext throws if the fragment is no longer attached when the click
                    // arrives.
                    initZendesk(requireContext())
                }
            }
        }
    }
}
