/*
 * Handles the Boolean results of two permission requests for SignInFragment: index 0 is the
 * notification request, and any other index is the SMS request. A denial where no rationale should
 * be shown goes to fragment.messageDenied. Any other denial opens a dialog whose positive button
 * retries through a permission action. A granted SMS request then starts the notification request,
 * so SMS is asked first.
 */
package com.obvaza.app.ui.signin

import android.os.Build
import androidx.activity.result.ActivityResultCallback
import com.obvaza.app.utils.AlertDialogHelper

  class SignInPermissionCallback(
    private val fragment: SignInFragment,
    private val index: Int
) : ActivityResultCallback<Any?> {
    /**
     * The result is cast to Boolean, so a launcher delivering any other type throws
     * ClassCastException here.
     */
    public override fun onActivityResult(it: Any?): Unit {
      when (index) {
        0 -> {
          val result = it as Boolean
          val index = SignInFragment.DEFAULT_INDEX
          // A denied result leads to the settings message unless a rationale should be shown.
          if (!result && !fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            fragment.messageDenied("para dar los permisos de notificacion vaya en ajustes")
          } else if (!result) {
            AlertDialogHelper(fragment.requireContext(), "Si no aceptas las notificaciones te perderas todas las noticias relacionadas a tu credito").apply {
              setPositiveButtonText("otorgar permisos", NotificationPermissionAction(fragment))
              setNegativeButton(android.R.string.cancel, null)
            }.build().show()
          }
        }
        else -> {
          val result = it as Boolean
          val index = SignInFragment.DEFAULT_INDEX
          // Mirrors the notification branch, but with SMS texts and SmsPermissionAction.
          if (!result && !fragment.shouldShowRequestPermissionRationale("android.permission.RECEIVE_SMS")) {
            fragment.messageDenied("para dar los permisos de SMS vaya en ajustes")
          } else if (!result) {
            AlertDialogHelper(fragment.requireContext(), "Estos permisos son para facilitar el proceso de OTP").apply {
              setPositiveButtonText("otorgar permisos", SmsPermissionAction(fragment))
              setNegativeButton(android.R.string.cancel, null)
            }.build().show()
          } else {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older devices the
            // chain stops after SMS.
            if ((Build.VERSION.SDK_INT >= 33)) {
              fragment.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }
          }
        }
      }
    }
  }
