/*
 * Drives a home-screen widget that starts a device refresh and shows its progress. onUpdate wires
 * each widget's refresh icon to a broadcast back to this provider with REFRESH_ACTION. onReceive
 * catches that broadcast and calls refreshWidget, which checks the network, asks the widget
 * handler to start and swaps the icon for a progress bar. updateWidgetState, called when the
 * refresh ends, restores the icon and shows a result toast, and the shared refreshing flag links
 * the two calls.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.component

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedExecutor
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedTask

class RefreshWidgetProvider : AppWidgetProvider() {
    override fun onReceive(context: Context, intent: Intent) {
        // The base class dispatches standard widget broadcasts, such as updates, to onUpdate; the
        // custom action is checked after that.
        super.onReceive(context, intent)
        if (REFRESH_ACTION == intent.action) {
            refreshWidget(context)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (widgetId in appWidgetIds) {
            val intent = Intent(context, RefreshWidgetProvider::class.java)
            intent.action = REFRESH_ACTION
            // Request code 0 and the same intent for every widget yield one shared PendingIntent,
            // which FLAG_UPDATE_CURRENT reuses. The flags pass through AlarmFlags.updateFlags
            // first.
            val refreshIntent = PendingIntent.getBroadcast(context, 0, intent, AlarmFlags.updateFlags(PendingIntent.FLAG_UPDATE_CURRENT))
            val refreshView = RemoteViews(context.packageName, R.layout.refresh_mlp_layout)
            refreshView.setOnClickPendingIntent(R.id.refresh_icon, refreshIntent)
            // A failure to set the app icon is only logged, and the widget is still updated with
            // its click handler.
            try {
                refreshView.setImageViewResource(R.id.widget_image, Nuovo.INSTANCE.context().applicationInfo.icon)
            } catch (e: Exception) {
                Log2.info("Exception while updating onUpdate of Widget %s", e.message)
            }
            appWidgetManager.updateAppWidget(widgetId, refreshView)

        }
    }

    internal class ToastTask(private val messageResId: Int) : DelayedTask() {
        public override fun show2() {
            Toast.makeText(Nuovo.INSTANCE.context(), messageResId, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val REFRESH_ACTION = "refresh_mlp"
        /**
         * True only between a successful startRefresh and the next updateWidgetState, so only
         * refreshes started here produce a result toast.
         */
        private var refreshing = false

        fun refreshWidget(context: Context?) {
            try {
                if (!AlarmFlags.isNetworkAvailable(Nuovo.INSTANCE.context())) {
                    showToast(R.string.no_internet)
                    return
                }

                val widgetHandler = Nuovo.INSTANCE.widgetHandler()
                // The progress bar is shown only when a widget handler exists and startRefresh
                // returns true; otherwise the widget is left unchanged. Any exception in this
                // method is swallowed.
                if (widgetHandler?.startRefresh(context) == true) {
                    val remoteViews = RemoteViews(Nuovo.INSTANCE.context().packageName, R.layout.refresh_mlp_layout)
                    remoteViews.setViewVisibility(R.id.refresh_icon, View.GONE)
                    remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE)
                    val widget = ComponentName(Nuovo.INSTANCE.context(), RefreshWidgetProvider::class.java)
                    val widgetManager = AppWidgetManager.getInstance(Nuovo.INSTANCE.context())
                    widgetManager.updateAppWidget(widget, remoteViews)
                    refreshing = true
                }
            } catch (e: Exception) {
            }
        }

        fun updateWidgetState(success: Boolean) {
            try {
                val remoteViews = RemoteViews(Nuovo.INSTANCE.context().packageName, R.layout.refresh_mlp_layout)
                remoteViews.setViewVisibility(R.id.progress_bar, View.GONE)
                remoteViews.setViewVisibility(R.id.refresh_icon, View.VISIBLE)
                val widget = ComponentName(Nuovo.INSTANCE.context(), RefreshWidgetProvider::class.java)
                val widgetManager = AppWidgetManager.getInstance(Nuovo.INSTANCE.context())
                widgetManager.updateAppWidget(widget, remoteViews)

                // The views are restored even when no refresh was started here. The flag is
                // cleared afterwards, so a repeated call shows no second toast.
                if (refreshing) {
                    if (success)
                        showToast(R.string.device_refresh_success)
                    else
                        showToast(R.string.device_refresh_fail)
                }
                refreshing = false
            } catch (e: Exception) {
            }


        }

        fun showToast(messageResId: Int) {
            // The toast is shown through DelayedExecutor with a ToastTask rather than by calling
            // Toast directly.
            DelayedExecutor.execute(ToastTask(messageResId))
        }
    }
}
