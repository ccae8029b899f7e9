/*
 * Decides on each call whether to show a rate-the-app dialog and, if it should, builds that dialog
 * from an inflated layout. showRateDialogIfNeeded counts calls and records the time of the first
 * call in the "appRater" preferences. It then hands its uncommitted editor to showRateDialog,
 * which applies it once the dialog is shown or when the rate button is tapped. Tapping rate stores
 * the opt-out flag that makes later calls return at once. The close button stores nothing, so the
 * prompt comes back on the next call.
 */
package com.obvaza.app.utils

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.startActivity
import androidx.viewbinding.ViewBindings

import com.obvaza.app.R
import com.obvaza.app.databinding.AlertRateInAppBinding

class AppRater(
    private val context: Context,
    private val minimumDaysAfterInstall: Int) {
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences("appRater", 0)
    private val packageName = "com.obvaza.app"
    /**
     * Days to wait after the first launch. It stays 3 only while minimumDaysAfterInstall is 0;
     * otherwise each check overwrites it with that argument.
     */
    var countDown = 3
    private val launchesUntilPrompt: Int = 1

    fun showRateDialogIfNeeded() {
        // Only the rate button sets this flag, so once it is tapped no further counting or dialog
        // happens.
        if (preferences.getBoolean("doNotShowAgain", false)) {
            return
        }
        // A zero argument keeps the current countDown: 0 keeps 3 days, while 7 sets 7 days.
        countDown = if (minimumDaysAfterInstall == 0) countDown else minimumDaysAfterInstall

        val editor = preferences.edit()
        var launchCount = preferences.getLong("launch_count", 0L)
        launchCount++
        editor.putLong("launch_count", launchCount)

        // 0 means no first launch has been recorded yet. The first call stores the current time,
        // and later calls keep that value.
        var dateFirstLaunch = preferences.getLong("date_firstLaunch", 0L)
        if (dateFirstLaunch == 0L) {
            dateFirstLaunch = System.currentTimeMillis()
            editor.putLong("date_firstLaunch", dateFirstLaunch)
        }
        // With launchesUntilPrompt at 1, the count is at least 1 here. The time check passes once
        // countDown days have gone by since the first launch, and the dialog then shows on every
        // call until the opt-out is set.
        if (launchCount >= launchesUntilPrompt) {
            // Days become milliseconds in Long arithmetic; with 3 days the threshold is the
            // first-launch time plus 259,200,000 ms.
            if (System.currentTimeMillis() >= dateFirstLaunch + countDown * 24L * 60 * 60 * 1000) {
                // The editor is passed uncommitted and showRateDialog applies it, so this return
                // skips the apply below.
                showRateDialog(context, editor)
                return
            }
        }
        editor.apply()
    }

    /**
     * Looks up each required child in turn before wiring the buttons. missingId follows the
     * current lookup, so the exception names the first view that is absent.
     */
    private fun showRateDialog(context: Context, editor: SharedPreferences.Editor) {
        // Declared before the listeners that dismiss it and assigned before show(), so a click
        // always finds it set.
        lateinit var rateDialog: Dialog
        val mDialogView = LayoutInflater.from(context).inflate(R.layout.alert_rate_in_app, null, false)
        // Id of the view currently looked up, reported when it is missing
        var missingId = R.id.btn_go_top
        val btnGoTop = ViewBindings.findChildViewById<Button>(mDialogView, missingId)
        if (btnGoTop != null) {
            missingId = R.id.iv_close_top
            val btnCloseTop = ViewBindings.findChildViewById<ImageView>(mDialogView, missingId)
            if (btnCloseTop != null) {
                missingId = R.id.iv_rate_top
                if (ViewBindings.findChildViewById<ImageView>(mDialogView, missingId) != null) {
                    val root = mDialogView as ConstraintLayout
                    missingId = R.id.tv_rate_message
                    if (ViewBindings.findChildViewById<TextView>(mDialogView, missingId) != null) {
                        missingId = R.id.tv_rate_title
                        if (ViewBindings.findChildViewById<TextView>(mDialogView, missingId) != null) {
                            AlertRateInAppBinding(root, btnGoTop, btnCloseTop)
                            btnGoTop.setOnClickListener {
                                // Stores the opt-out and commits it together with the pending
                                // launch data.
                                editor.putBoolean("doNotShowAgain", true)
                                editor.apply()
                                val rateIntent = Intent(Intent.ACTION_VIEW)
                                rateIntent.data = Uri.parse("market://details?id=$packageName")
                                try {
                                    startActivity(context, rateIntent, null)
                                } catch (e: ActivityNotFoundException) {
                                    // No store app is available; the dialog is still closed.
                                }
                                rateDialog.dismiss()
                            }
                            // Closing stores no opt-out, so the prompt shows again on the next
                            // eligible call.
                            btnCloseTop.setOnClickListener {
                                rateDialog.dismiss()
                            }
                            rateDialog = Dialog(context, R.style.ThemeOverlay_BrandedApp_Dialog).apply {
                                setContentView(root)
                                // Not cancelable, so only the two buttons close the dialog.
                                setCancelable(false)
                                show()
                            }
                            // Commits the launch count and first-launch time written by
                            // showRateDialogIfNeeded.
                            editor.apply()
                            return
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + mDialogView.resources.getResourceName(missingId))
    }

    /**
     * The "appRater" preferences this rater reads and writes.
     */
    val prefs: SharedPreferences
        get() = preferences

    /**
     * The package whose store page the rating prompt opens.
     */
    val appPackageName: String
        get() = packageName
}
