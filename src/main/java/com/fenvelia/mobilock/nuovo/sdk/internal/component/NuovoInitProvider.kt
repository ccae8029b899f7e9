/*
 * A ContentProvider used only for its startup hook: the system creates it when the app starts, and
 * onCreate initializes the SDK with false. It serves no data. getType, insert and query return
 * null, and delete and update report 0 rows.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.component

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal

class NuovoInitProvider : ContentProvider() {
    /**
     * A mismatch throws while the provider is attached, which stops the app from starting. For
     * example, package com.example requires the authority com.example.NuovoInitProvider.
     */
    override fun attachInfo(context: Context, providerInfo: ProviderInfo) {
        // The authority must be derived from the host application's package name
        if (context.packageName + ".NuovoInitProvider" !=
            providerInfo.authority
        ) {
            throw IllegalStateException(
                "Incorrect provider authority in manifest. Most likely due to a " +
                        "missing applicationId variable in application's build.gradle."
            )
        } else {
            super.attachInfo(context, providerInfo)
        }
    }

    override fun onCreate(): Boolean {
        (Nuovo.instance() as NuovoInternal).initialize(context, false)
        // Returning false reports the provider as not loaded; the SDK initialization above has
        // already run by then.
        return false
    }

    /**
     * All data operations are stubs, since the provider exists only for startup initialization.
     */
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0


}
