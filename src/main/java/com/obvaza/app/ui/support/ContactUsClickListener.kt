/*
 * Handles taps on the contact-us screen and picks one of three outcomes from the integer it was
 * built with. Zero moves up the navigation stack, one passes the context to initZendesk, and any
 * other value opens an e-mail to the support address. Each instance keeps its fragment and action,
 * so each view gets its own listener.
 */
package com.obvaza.app.ui.support

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.obvaza.app.R
import com.obvaza.app.utils.initZendesk

// action: 0 = back, 1 = help center, any other = e-mail to support
class ContactUsClickListener(private val fragment: ContactUsFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.findNavController().navigateUp()
            1 -> initZendesk(fragment.requireContext())
            else -> {
                val to = arrayOf(fragment.getString(R.string.support_email))
                // ACTION_SENDTO with a bare mailto: URI limits the choice to apps that handle
                // mailto links. The recipient goes in EXTRA_EMAIL as an array, and the subject and
                // body start empty.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, to)
                intent.putExtra(Intent.EXTRA_SUBJECT, "")
                intent.putExtra(Intent.EXTRA_TEXT, "")
                try {
                    fragment.startActivity(Intent.createChooser(intent, "Elija el cliente de correo electr\u00f3nico..."))
                } catch (ex: Exception) {
                    // If starting the chooser throws, the exception's message is shown as a long
                    // toast instead of the exception propagating.
                    Toast.makeText(fragment.context, ex.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
