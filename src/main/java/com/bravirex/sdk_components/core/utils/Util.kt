package com.bravirex.sdk_components.core.utils

import android.content.Context
import android.util.TypedValue

object Util {
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * The authority of the SDK's FileProvider, declared in the manifest with R.xml.paths_provider.
     */
    fun getFileProviderAuthority(context: Context): String = "${context.packageName}.metamap.fileprovider"
}
