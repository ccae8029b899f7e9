package com.bravirex.sdk_components

import android.graphics.Bitmap
import android.media.FaceDetector
import android.os.storage.StorageManager
import android.webkit.ValueCallback
import android.webkit.WebView
import com.bravirex.sdk_components.feature.webcontainer.AndroidBridge
import java.net.URL
import java.io.File
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowStorageManager
import org.robolectric.shadows.ShadowWebView

/*
 * What a phone does where Robolectric's host does nothing: tests that need it name these shadows.
 */

/** The phone's internal storage: the cache folder lies on the default volume, with its free space. */
@Implements(StorageManager::class)
class InternalStorageShadow : ShadowStorageManager() {
    @Implementation
    fun getUuidForPath(path: File): UUID = StorageManager.UUID_DEFAULT

    @Implementation
    fun getAllocatableBytes(storageUuid: UUID): Long = File(System.getProperty("java.io.tmpdir")!!).usableSpace
}

/** The phone's face detector finds the face a photo of a person or of an ID shows (the stand-in camera's photos). */
@Implements(FaceDetector::class)
class FaceFoundShadow {
    @Implementation
    fun findFaces(bitmap: Bitmap, faces: Array<FaceDetector.Face?>): Int {
        val detector = Shadow.newInstanceOf(FaceDetector::class.java)
        val face = FaceDetector.Face::class.java.getDeclaredConstructor(FaceDetector::class.java)
            .apply { isAccessible = true }.newInstance(detector)
        FaceDetector.Face::class.java.getDeclaredField("mConfidence").apply { isAccessible = true }.setFloat(face, 0.9f)
        faces[0] = face
        return 1
    }
}

/**
 * The phone's WebView running the web step's page: it loads the page from its host and runs what
 * its script does: a page that greets the SDK through its AndroidBridge does so once loaded, and
 * a page that closes on the person's tap after the SDK's handshake does so (the person taps).
 */
@Implements(WebView::class)
class WebPageShadow : ShadowWebView() {
    private var page = ""

    @Implementation
    override fun loadUrl(url: String) {
        super.loadUrl(url)
        loaded = url
        page = URL(url).readText()
        if (page.contains("AndroidBridge.postMessage('Handshake'")) bridge()?.postMessage("Handshake", null)
    }

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        super.evaluateJavascript(script, callback)
        if (script.contains("type: 'Handshake'") && page.contains("AndroidBridge.postMessage('Close'")) {
            bridge()?.postMessage("Close", null)
        }
    }

    private fun bridge() = getJavascriptInterface("AndroidBridge") as AndroidBridge?

    companion object {
        /** The address of the last page loaded. */
        var loaded: String? = null
    }
}
