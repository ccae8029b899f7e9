/*
 * Runs one of three actions, chosen by the integer passed in, when a view in NuovoDownloadFragment
 * is clicked. Action 0 downloads the APK once write-storage permission is held, and otherwise
 * requests that permission through the fragment's launcher. Action 1 asks the fragment's view
 * model to register. Any other value asks the user to confirm in a dialog before calling the
 * fragment's positive action. All state and collaborators are read from the fragment at click
 * time, so it must be attached when onClick runs.
 */
package com.obvaza.app.ui.mobileconfiguration

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.obvaza.app.R
import com.obvaza.app.utils.AlertDialogHelper
import com.obvaza.app.utils.showSnackbar

class NuovoDownloadClickListener(
    val fragment: NuovoDownloadFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0    -> {
                // When the permission is already granted, the download starts with no prompt.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.downloadController.downloadApk()
                } else {
                    // Android returns true here after an earlier denial that did not block further
                    // asks. In that case the snackbar explains the need first, and the request
                    // only launches when its button is pressed.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            fragment.requireActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        showSnackbar(
                            fragment.binding.mainLayout,
                            R.string.permission_storage_explanation,
                            R.string.judgeme_ok
                        ) {
                            fragment.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                    } else {
                        fragment.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }

            }

            1        -> {
                fragment.mobileConfigurationViewModel.registerNuovo(
                    context = fragment.requireContext()
                )
            }

            else       -> {
                // Any action other than 0 or 1 lands here, for example 2 or -1.
                val helper = AlertDialogHelper(fragment.requireContext(), fragment.getString(R.string.mobile_config_simid_body))
                helper.setPositiveButton(R.string.continue_btn) {
                    fragment.positiveClickAction()
                }
                helper.setNegativeButton(R.string.cancel, null)
                helper.build().show()
            }
        }
    }
}
