package com.bravirex.sdk_components.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Screens that let the user pick a document from the gallery or the files.
 */
interface ImagePicker {
    val itemPickResultLauncher: ActivityResultLauncher<String>
}

/**
 * GetContent that offers only [mimeTypes].
 */
class GetContentForMimeTypes : ActivityResultContracts.GetContent() {
    var mimeTypes: Array<String> = arrayOf("*/*")

    override fun createIntent(context: Context, input: String): Intent =
        super.createIntent(context, input).putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
}

fun ImagePicker.launchImagePicker() {
    itemPickResultLauncher.launch("*/*")
}

/**
 * Opens the system camera app on a new file of the data directory; latestTmpUri keeps that file,
 * so the result callback finds the photo at latestTmpUri.path.
 */
fun <T> T.launchTakePhoto() where T : Fragment, T : PhotoCapture {
    val context = context ?: return
    val file = File(createTimestampedImagePath(context))
    latestTmpUri = Uri.fromFile(file)
    takePhotoResultLauncher.launch(
        FileProvider.getUriForFile(context, Util.getFileProviderAuthority(context), file)
    )
}

/**
 * Copies the picked content into the data directory. Returns null when the fragment is detached or
 * the content cannot be read.
 */
fun Fragment.copyContentToCache(uri: Uri): File? {
    val context = context ?: return null
    val resolver = context.contentResolver
    val extension = if (resolver.getType(uri) == "application/pdf") ".pdf" else ".jpg"
    val file = File(AppFileManager.getDataDir(context), "picked_${System.currentTimeMillis()}$extension")
    return runCatching {
        resolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        file
    }.getOrNull()
}

/**
 * True when the file starts with the PDF signature "%PDF".
 */
fun File.isPdf(): Boolean = runCatching {
    inputStream().use { input ->
        val header = ByteArray(4)
        input.read(header) == 4 && String(header, Charsets.US_ASCII) == "%PDF"
    }
}.getOrDefault(false)
