package com.bravirex.sdk_components

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.media.FaceDetector
import android.os.ParcelFileDescriptor
import android.os.storage.StorageManager
import android.webkit.ValueCallback
import android.webkit.WebView
import com.bravirex.sdk_components.feature.webcontainer.AndroidBridge
import java.net.URL
import java.io.File
import java.io.FileInputStream
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowStorageManager
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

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

/**
 * The phone's PDF engine: a document's pages are the page objects its bytes hold, each the size in
 * points of its media box (its own, or the one it inherits from the page tree); a page's render
 * draws nothing on the bitmap it is given.
 */
@Implements(PdfRenderer::class)
class PdfRendererShadow {
    @RealObject
    private lateinit var renderer: PdfRenderer
    private lateinit var input: ParcelFileDescriptor
    lateinit var pageSizes: List<List<Int>>

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        this.input = input
        val pdf = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        val mediaBox = Regex("""/MediaBox\s*\[\s*([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s*]""")
        val inherited = mediaBox.find(pdf)
        pageSizes = pdf.split("endobj").filter { Regex("""/Type\s*/Page\b""").containsMatchIn(it) }.map { page ->
            val box = (mediaBox.find(page) ?: inherited)!!.groupValues.drop(1).map { it.toFloat() }
            listOf((box[2] - box[0]).toInt(), (box[3] - box[1]).toInt())
        }
    }

    @Implementation
    fun getPageCount(): Int = pageSizes.size

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java, ClassParameter.from(PdfRenderer::class.java, renderer), ClassParameter.from(Int::class.java, index)
    )

    @Implementation
    fun close() = input.close()
}

/** A page of [PdfRendererShadow]'s document. */
@Implements(PdfRenderer.Page::class)
class PdfPageShadow {
    private lateinit var size: List<Int>

    @Implementation
    fun __constructor__(renderer: PdfRenderer, index: Int) {
        size = Shadow.extract<PdfRendererShadow>(renderer).pageSizes[index]
    }

    @Implementation
    fun getWidth(): Int = size[0]

    @Implementation
    fun getHeight(): Int = size[1]

    @Implementation
    fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) = Unit

    @Implementation
    fun close() = Unit
}
