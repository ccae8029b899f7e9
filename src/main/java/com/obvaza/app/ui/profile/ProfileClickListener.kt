/*
 * Handles the profile screen's clicks, with the action chosen by the index each listener instance
 * gets when it is built. Index 0 asks for confirmation before logging out. Index 1 opens the
 * profile update screen, and index 3 opens the profile options graph. Index 2 opens a dialog for
 * changing the phone number. Any other index opens the upgrade graph.
 */
package com.obvaza.app.ui.profile

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bravirex.sdk_components.featue_common.ui.common.FragmentClickListener
import com.obvaza.app.R
import com.obvaza.app.databinding.AlertUpdatePhomeBinding
import com.obvaza.app.ui.createcredit.acceptcredit.AcceptCreditClickListener
import com.obvaza.app.utils.AlertDialogHelper

  /**
   * The index is fixed for the life of the listener and the clicked view is ignored. Any value
   * other than 0 to 3, including a negative one, falls through to the upgrade navigation.
   */
  class ProfileClickListener(private val fragment: ProfileFragment, private val index: Int): View.OnClickListener {
    public override fun onClick(v: View) {
      when (index) {
        0 -> {
          val index = ProfileFragment.DEFAULT_INDEX
          val message = fragment.getString(R.string.text_close_session_about)
          // The dialog is built and shown at once, and nothing here keeps a reference to it.
          // LogoutAction runs only from the positive button.
          AlertDialogHelper(fragment.requireContext(), message).apply {
            setPositiveButton(android.R.string.ok, LogoutAction(fragment))
            setNegativeButton(R.string.text_cancel, NoOpAction)
          }.build().show()
        }
        1 -> {
          val index = ProfileFragment.DEFAULT_INDEX
          fragment.findNavController().navigate(R.id.toProfileUpdateFragment)
        }
        2 -> {
          val index = ProfileFragment.DEFAULT_INDEX
          // create() makes the dialog before its content exists, so the same instance can be
          // passed to the listeners below before show() is called.
          val ab = AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialogTheme)
              .create()
          // A null parent with attachToRoot set to false leaves the view unattached. setView then
          // places it in the dialog.
          val view = LayoutInflater.from(fragment.context).inflate(R.layout.alert_update_phome,
              null, false)

          val binding = AlertUpdatePhomeBinding.bind(view)
          ab.apply {
            setView(binding.root)
            // The accept listener gets the same binding and dialog as the text watcher and the
            // close icon, so all three act on the one dialog instance.
            binding.btnCloseDialog.setOnClickListener(AcceptCreditClickListener(2,
                fragment, binding, ab))
            binding.etPhone.addTextChangedListener(PhoneTextWatcher(fragment, binding))
            binding.ivCloseDialog.setOnClickListener (FragmentClickListener(ab, 27)) // PROFILE_INDEX: dismisses the dialog
            // Together with the close icon, this gives two ways to dismiss the dialog without
            // accepting.
            ab.setCanceledOnTouchOutside(true)
            show()
          }
        }
        3 -> {
          val index = ProfileFragment.DEFAULT_INDEX
          fragment.findNavController().navigate(R.id.toProfileOptionNavGraph)
        }
        else -> {
          val index = ProfileFragment.DEFAULT_INDEX
          fragment.findNavController().navigate(R.id.toUpgradeNavGraph)
        }
      }
    }
  }
