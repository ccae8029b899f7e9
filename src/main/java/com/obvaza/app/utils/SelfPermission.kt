package com.obvaza.app.utils

import com.obvaza.app.R
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

/**
 * Extension function to show a Snackbar with the given message.
 *
 * @param msgId The message id.
 * @param actionId The action id
 * @param action The action for the Snackbar.
 */
fun ConstraintLayout.showSnackbarRes(
    @StringRes msgId: Int,
    @StringRes actionId: Int,
    action: (View) -> Unit
) {
    val message = context.getString(msgId)
    val actionText = context.getString(actionId)

    showSnackbar(
        view = this,
        msg = message,
        actionString = actionText,
        gravity = Gravity.BOTTOM,
        callback = action
    )
}

/**
 * Show a Snackbar with a custom style and an action button.
 *
 * @param view The view used for finding a suitable parent.
 * @param msg The message for the Snackbar.
 * @param actionString The text for the action button.
 * @param gravity The gravity of the Snackbar.
 * @param callback The action for the Snackbar.
 */
fun showSnackbar(
    view: View,
    msg: String,
    actionString: String?,
    gravity: Int,
    callback: (View) -> Unit = {}
): Snackbar {
    // Find a suitable parent view by traversing up the view hierarchy
    var currentView: View? = view
    var suitableParent: ViewGroup? = null
    while (currentView != null) {
        if (currentView is CoordinatorLayout) {
            suitableParent = currentView
            break
        }
        if (currentView is FrameLayout) {
            if (currentView.id == android.R.id.content) {
                suitableParent = currentView
                break
            }
            suitableParent = currentView
        }
        currentView = currentView.parent as? View
    }
    val parent = suitableParent ?: throw IllegalArgumentException(
        "No suitable parent found from the given view. Please provide a valid view."
    )

    val context = parent.context

    // Snackbar.make picks the content layout for the theme, as the inflation it stands for did.
    val snackbar = Snackbar.make(parent, msg, Snackbar.LENGTH_INDEFINITE)
    snackbar.setText(msg)

    val snackbarView = snackbar.view as Snackbar.SnackbarLayout

    snackbarView.backgroundTintList =
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.snackbar_background))

    val messageColor = ContextCompat.getColor(context, R.color.snackbar_text)
    (snackbarView.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(messageColor)

    val actionColor = ContextCompat.getColor(context, R.color.snackbar_text)
    (snackbarView.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionColor)

    val layoutParams = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(12, 12, 12, 12)
    when (layoutParams) {
        is FrameLayout.LayoutParams -> layoutParams.gravity = gravity
        is CoordinatorLayout.LayoutParams -> layoutParams.gravity = gravity
    }
    snackbarView.layoutParams = layoutParams

    snackbarView.background = ContextCompat.getDrawable(context, R.drawable.bg_snackbar)

    // Handle action button click and show the Snackbar when it has an action
    if (actionString != null) {
        snackbar.setAction(actionString) { callback(view) }
        snackbar.show()
    }

    return snackbar
}
