/*
 * Handles clicks on an error-messages screen: type 0 navigates to the live chat destination, and
 * any other type opens the fragment's package in an app-market listing.
 */
package errormessages

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.Navigation
import com.obvaza.app.R
import com.obvaza.app.ui.errormessages.ErrorMessagesFragment

internal class ErrorMessagesClickListener(private val fragment: ErrorMessagesFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // requireView throws when the fragment currently has no view.
            0 -> Navigation.findNavController(fragment.requireView()).navigate(R.id.liveChatFragment)
            else -> {
                val context = fragment.requireContext()
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=${fragment.appPackageName}")))
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.huawei.com/#/app/YOUR_APPGALLERY_APP_ID")))
                }
            }
        }
    }
}
