/*
 * Error presentation helpers. showInfoDialog inflates a non-cancelable dialog with a title and one
 * button, and showErrorMessage sends connection failures to that dialog and every other error to a
 * snackbar. The optional function runs after the dialog is dismissed.
 */
package com.obvaza.app.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import com.obvaza.app.BaseFragment
import com.obvaza.app.R
import com.obvaza.app.databinding.AlertDialogInternetBinding

import obvaza.domain.exceptions.ConnectionException

fun Context.showInfoDialog(
    title: String, textBtn: String, function: (() -> Unit)?
) {
    lateinit var dialog: Dialog
    val view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_internet, null, false)
    AlertDialogInternetBinding.bind(view).apply {
        textView.text = title
        button.apply {
            text = textBtn
            // With a null function the button gets no listener, and because the dialog is
            // non-cancelable, nothing here dismisses it.
            function?.let { action ->
                setOnClickListener {
                    // Dismisses first, so the action runs with the dialog already closed.
                    dialog.dismiss()
                    action()
                }
            }
        }

        dialog = Dialog(this@showInfoDialog, R.style.ThemeOverlay_Dialog)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(root)

            setCancelable(false)
            show()
        }
    }
}

fun BaseFragment<*>.showErrorMessage(
    view: View,
    message: String,
    exception: Exception?,
    function: (() -> Unit)?
) {
    if (exception is ConnectionException) {
        requireActivity().showInfoDialog(
            title = getString(R.string.error_wifi),
            textBtn = getString(R.string.btn_error_wifi),
            function = function!!
        )
    } else {
        try {
            CustomSnackbar.makeWithDuration(view, message, 0).show()
        } catch (e: Exception) {
            CustomSnackbar.makeCoordinator(view, message).show()
        }
    }
}
