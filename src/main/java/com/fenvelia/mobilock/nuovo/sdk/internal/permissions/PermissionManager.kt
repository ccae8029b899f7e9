/*
 * requestPermissions checks each permission of the listener's request. When none is missing, it
 * fills a PermissionResults with every one granted and answers the listener at once, storing
 * nothing. Otherwise it stores a Callback in the volatile field and starts
 * PermissionHelperActivity in a new task. That Callback stays until clearRequest nulls it or a
 * later request with missing permissions replaces it.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.permissions

import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionDeniedResponse
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionGrantedResponse
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionRequest2
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionResults

/**
 * Runs one permission request at a time: granted permissions are answered at once, the others are
 * asked for by PermissionHelperActivity, which hands the answers to callback.
 */
class PermissionManager private constructor() {
    /** The request under way and where its answers go. */
    class Callback(private val listener: PermissionListener) {
        val request: PermissionRequest2
            get() = listener.request

        fun onResults(results: PermissionResults) {
            // Example: a request with no permissions has nothing missing, so onGranted gets null;
            // otherwise only the first response of the list reaches the listener.
            if (results.isAllGranted) listener.onGranted(results.granted.firstOrNull())
            else listener.onDenied(results.denied.firstOrNull())
        }
    }

    @Volatile
    var callback: Callback? = null
        private set

    fun setListener(listener: PermissionListener) = requestPermissions(listener)

    fun requestPermissions(listener: PermissionListener) {
        val context = Nuovo.INSTANCE.context()
        val request = listener.request
        val missing = request.permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            val results = PermissionResults()
            request.permissions.forEach { results.addGranted(PermissionGrantedResponse.create(it)) }
            Callback(listener).onResults(results)
            return
        }
        // Stored before the activity is started, so it is in place when the activity looks for it.
        callback = Callback(listener)
        context.startActivity(Intent(context, PermissionHelperActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun clearRequest() {
        callback = null
    }

    companion object {
        private val instance = PermissionManager()

        /**
         * Returns the eagerly built single instance, never null.
         */
        fun getInstance(): PermissionManager? = instance
    }
}
