/*
 * Wraps an AppCompat AlertDialog around a custom message layout with one message and up to two
 * buttons. The constructor inflates and binds the layout, sets the message, and hands the root
 * view to a themed builder. The button setters then fill in text and click handlers, and build()
 * creates the dialog once. Each button click runs the caller's action and then dismisses the built
 * dialog. Views still without text are hidden when build() runs, so the setters must be called
 * before it.
 */
package com.obvaza.app.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings

import com.obvaza.app.R
import com.obvaza.app.databinding.AlertDialogMessageBinding

class AlertDialogHelper(context: Context,
                        message: CharSequence?
) {

    /**
     * Each required child is checked in turn, and missingId is updated before each lookup so the
     * exception names the first view not found. The guideline is only checked for presence and is
     * not stored in the binding.
     */
    private val binding: AlertDialogMessageBinding by lazyFast {
        val view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_message, null, false)
        // Id of the view currently looked up, reported when it is missing
        var missingId = R.id.dialog_info_message_text_view
        val message = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (message != null) {
            missingId = R.id.dialog_info_negative_button
            val buttonNegative = ViewBindings.findChildViewById<Button>(view, missingId)
            if (buttonNegative != null) {
                missingId = R.id.dialog_info_positive_button
                val buttonPositive = ViewBindings.findChildViewById<Button>(view, missingId)
                if (buttonPositive != null) {
                    missingId = R.id.guideline_horizontal_50_percent
                    val buttonsGuideline = ViewBindings.findChildViewById<Guideline>(view, missingId)
                    if (buttonsGuideline != null) {
                        return@lazyFast AlertDialogMessageBinding(view as ConstraintLayout, message, buttonNegative, buttonPositive)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Reading binding.root here forces the layout to be inflated while the helper is constructed,
     * before init runs.
     */
    private val builder: AlertDialog.Builder = AlertDialog.Builder(
        context,
        R.style.ThemeOverlay_BrandedApp_Dialog
    )
        .setView(binding.root)

    private val message: TextView by lazyFast { binding.dialogInfoMessageTextView }
    private val positiveButton: Button by lazyFast { binding.dialogInfoPositiveButton }
    private val negativeButton: Button by lazyFast { binding.dialogInfoNegativeButton }

    private val cancelable = false

    private var built = false
    private var dialog: AlertDialog? = null

    init {
        // The qualifier selects the TextView property, because the constructor parameter of the
        // same name shadows it.
        this@AlertDialogHelper.message.text = message
    }

    /**
     * Sets the negative button text and action.
     */
    fun setNegativeButton(
        @StringRes resourceId: Int,
        onClick: (() -> Unit)?
    ) {
        negativeButton.run {
            text = builder.context.getString(resourceId)
            setOnClickListener {
                onClick?.invoke()
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing.
                dialog?.dismiss()
            }
        }
    }

    /**
     * Sets the positive button text and action.
     */
    fun setPositiveButton(
        @StringRes resourceId: Int,
        onClick: (() -> Unit)?
    ) {
        positiveButton.run {
            text = builder.context.getString(resourceId)
            setOnClickListener {
                onClick?.invoke()
                dialog?.dismiss()
            }
        }
    }

    fun setPositiveButtonText(
        text: String,
        onClick: (() -> Unit)?
    ) {
        positiveButton.run {
            this.text = text
            setOnClickListener {
                onClick?.invoke()
                dialog?.dismiss()
            }
        }
    }

    /**
     * Creates an [AlertDialog] with the arguments supplied to this builder. It does not show the dialog.
     */
    fun build(): AlertDialog {
        // The built flag makes repeated calls return the same dialog. Visibility is decided only
        // on the first call, so text set later does not unhide a view.
        if (!built) {
            message.hideIfEmpty()

            positiveButton.hideIfEmpty()
            negativeButton.hideIfEmpty()

            builder.setCancelable(cancelable)
            dialog = builder.create()
            built = true
        }

        return dialog!!
    }

    companion object {
        private fun TextView.hideIfEmpty() {
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

}
