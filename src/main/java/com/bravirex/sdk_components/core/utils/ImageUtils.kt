package com.bravirex.sdk_components.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.createBitmap
import androidx.exifinterface.media.ExifInterface
import coil.Coil
import coil.request.ImageRequest
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min

/**
 * Builds "<data dir>/<fileName>.jpg". The ".jpg" is appended even when fileName already ends with
 * it.
 */
fun Context.getImageFilePath(fileName: String) =
    AppFileManager.getDataDir(this) + "/" + fileName + ".jpg"

/**
 * The name is the current time in milliseconds, so two calls in the same millisecond get the same
 * path and the second write replaces the first.
 */
fun createTimestampedImagePath(context: Context) =
    context.getImageFilePath(System.currentTimeMillis().toString())

const val SMALL_TARGET_SIZE = 600
const val MEDIUM_TARGET_SIZE = 900
const val LARGE_TARGET_SIZE = 1200

/**
 * Determines the appropriate target size for image processing based on the document ID and resolution.
 *
 * @param documentId The unique identifier of the document. Specific handling is applied for "proof-of-residency".
 * @param isHighRes A flag indicating whether high-resolution processing is required.
 * @return An integer representing the target size in pixels.
 */
fun getTargetSize(documentId: String, isHighRes: Boolean) = when {
    // This check comes first, so proof-of-residency gets LARGE_TARGET_SIZE whatever isHighRes is.
    documentId == "proof-of-residency" -> LARGE_TARGET_SIZE

    isHighRes -> MEDIUM_TARGET_SIZE

    else -> SMALL_TARGET_SIZE
}

/**
 * url is read as a local file path, not a network address. The request runs asynchronously, and
 * the view is set only when it completes.
 */
fun ImageView.loadFileIntoView(url: String) {
    val load = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(File(url))
        .target(this)

    load.enqueue(request.build())
}


fun ImageView.loadResourceIntoView(@DrawableRes resId: Int) {
    val load = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(resId)
        .target(this)

    load.enqueue(request.build())
}

/**
 * Decodes and scales down a bitmap from a file path, while also applying the correct rotation
 * by reading the EXIF orientation data.
 *
 * This function is designed to produce a bitmap that is approximately `requestedSize`
 * in its shortest dimension. If the shortest side of the source is smaller than `requestedSize`,
 * [SMALL_TARGET_SIZE] is used instead. It uses BitmapFactory options for memory-efficient sampling
 * (loading a smaller version of the image into memory) and then applies a matrix transformation
 * for rotation and precise scaling.
 *
 * @param requestedSize The target size in pixels for the shortest edge of the final bitmap.
 * @param srcPath The absolute file path to the source image.
 * @return [BitmapTransformation] The resulting transformed bitmap, or an error state if decoding fails or the source image is too small.
 */
fun decodeScaledBitmap(requestedSize: Int, srcPath: String): BitmapTransformation {
    // Throws if the file cannot be read. A missing orientation tag gives ORIENTATION_UNDEFINED,
    // which matches no branch below and so adds no rotation.
    val exif = ExifInterface(srcPath)
    val exifOrientation =
        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

    // Decode image size
    val options = BitmapFactory.Options().apply {
        // Only the dimensions are read and no pixel memory is allocated. If decoding fails,
        // outWidth and outHeight are -1.
        inJustDecodeBounds = true
    }
    BitmapFactory.decodeFile(srcPath, options)

    val shortestSide = min(options.outHeight, options.outWidth)

    // Example: shortest side 800 with 900 requested gives target 600, sample size 1 and a scale of
    // 0.75.
    val targetSize = if (shortestSide < requestedSize) {
        SMALL_TARGET_SIZE
    } else {
        requestedSize
    }

    // Integer division. Example: 3000 / 900 = 3. A shortest side below 600 (or -1 from a failed
    // bounds read) gives 0 or less and ends in SmallImageError.
    val idealSampleSize = shortestSide / targetSize

    return if (idealSampleSize >= 1) {
        val sampledDecodeOptions = BitmapFactory.Options().apply {
            // The decoder rounds inSampleSize down to a power of two, so 3 decodes as 2.
            inSampleSize = idealSampleSize
        }

        // First decode image to bitmap object with scale down filter
        val referenceBitmap = BitmapFactory.decodeFile(srcPath, sampledDecodeOptions)

        referenceBitmap?.let {
            val transformationMatrix = Matrix()

            // Scale it to needed size (because we have sample size that won't scale down to exact size)
            val scaleFactorBitmapToTarget =
                targetSize.toFloat() / min(referenceBitmap.height, referenceBitmap.width).toFloat()
            // Scale is set first and rotations and mirrors are post-applied after it. createBitmap
            // shifts the mapped result back into positive bounds, so no translation is needed.
            transformationMatrix.setScale(scaleFactorBitmapToTarget, scaleFactorBitmapToTarget)

            // Keep orientation
            when (exifOrientation) {
                ExifInterface.ORIENTATION_NORMAL -> {}
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    transformationMatrix.postRotate(90f)
                    transformationMatrix.postScale(-1f, 1f)
                }

                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> transformationMatrix.postScale(-1f, 1f)
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    transformationMatrix.postRotate(-90f)
                    transformationMatrix.postScale(-1f, 1f)
                }

                ExifInterface.ORIENTATION_ROTATE_270 -> transformationMatrix.postRotate(-90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> transformationMatrix.postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_90 -> transformationMatrix.postRotate(90f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    transformationMatrix.postRotate(180f)
                    transformationMatrix.postScale(-1f, 1f)
                }
            }

            // Perform transformations
            val transformedBitmap = Bitmap.createBitmap(
                referenceBitmap,
                0,
                0,
                referenceBitmap.width,
                referenceBitmap.height,
                transformationMatrix,
                true
            )

            // createBitmap can return the source itself when the matrix changes nothing. Recycling
            // it then would invalidate the returned bitmap.
            if (referenceBitmap != transformedBitmap) {
                referenceBitmap.recycle()
            }

            return BitmapTransformation.Success(transformedBitmap)
        } ?: return BitmapTransformation.BitmapDecodingError
    } else {
        BitmapTransformation.SmallImageError
    }
}

/**
 * Converts a PDF file to a JPEG image, scales it to fit within the screen's dimensions, and saves it to storage.
 *
 * This function utilizes `PdfRenderer` to render the first page of a PDF into a bitmap.
 * The rendered page is scaled by a whole-number factor derived from the screen's
 * dimensions, preserving the original aspect ratio to prevent distortion.
 *
 * @receiver The context used to get screen dimensions and the file manager.
 * @param file The PDF file to be converted.
 * @param targetSize A minimum size in pixels which, together with the screen's width and height,
 *                   determines the scale factor of the rendered page.
 * @return A [PdfToImageTransformation] object indicating the result of the operation:
 *         - [PdfToImageTransformation.Success] containing the file path of the newly created JPEG image.
 *         - [PdfToImageTransformation.NotPdfFile] if the input file is not a valid PDF.
 *         - [PdfToImageTransformation.PdfTransformationError] if any error occurs during the rendering process.
 */
fun Context.renderPdfToImage(
    file: File,
    targetSize: Int
): PdfToImageTransformation {
    // Non-PDF input returns before any file is opened.
    if (!file.isPdf()) {
        return PdfToImageTransformation.NotPdfFile(file.path)
    }

    // A missing file becomes PdfTransformationError instead of an exception.
    val fileDescriptor: ParcelFileDescriptor? = try {
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        null
    }

    return if (fileDescriptor != null) {
        var pdfRenderer: PdfRenderer? = null
        var rendererPage: PdfRenderer.Page? = null
        var outputStream: FileOutputStream? = null
        try {
            // The renderer takes ownership of the descriptor and closes it when the renderer is
            // closed.
            pdfRenderer = PdfRenderer(fileDescriptor)
            // Only page 0 is rendered. A PDF with no pages makes openPage throw, which is caught
            // below.
            rendererPage = pdfRenderer.openPage(0)

            val maxSize = max(targetSize, resources.displayMetrics.widthPixels)
            val maxHeight = max(targetSize, resources.displayMetrics.heightPixels)

            // Integer ratios. Example: a 595x842 page on a 1080x2340 screen gives 1 and 2, so
            // maxRatio is 2 and the bitmap is 1190x1684. A page larger than both limits gives 0
            // and a zero size, which createBitmap rejects.
            val ratioWidth = maxSize / rendererPage.width
            val ratioHeight = maxHeight / rendererPage.height
            // One factor for both sides keeps the aspect ratio. Taking the larger factor lets one
            // side exceed the screen.
            val maxRatio = max(ratioWidth, ratioHeight)

            val bitmap: Bitmap =
                createBitmap(rendererPage.width * maxRatio, rendererPage.height * maxRatio)

            // Change background to white
            bitmap.eraseColor(Color.WHITE)

            // Render the first page
            rendererPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

            val imagePath = createTimestampedImagePath(this)
            outputStream = FileOutputStream(imagePath)

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

            outputStream.flush()
            outputStream.close()

            // The page must be closed before its renderer.
            rendererPage.close()
            pdfRenderer.close()

            PdfToImageTransformation.Success(imagePath)
        } catch (e: Exception) {
            // Every rendering or writing failure is reported as the same error.
            PdfToImageTransformation.PdfTransformationError
        } finally {
            runCatching { outputStream?.close() }
            runCatching { rendererPage?.close() }
            runCatching { pdfRenderer?.close() }
            runCatching { fileDescriptor.close() }
        }
    } else {
        PdfToImageTransformation.PdfTransformationError
    }
}


/**
 * Overwrites scaledImagePath with this bitmap as a quality-100 JPEG, then copies the listed tags
 * from originalPath, the pixel dimensions taking the bitmap's own size. Orientation is not listed,
 * so the new file gets no rotation tag from the source.
 */
fun Bitmap.compressAndCopyExif(originalPath: String, scaledImagePath: String) {
    FileOutputStream(scaledImagePath).use { outputStream ->
        compress(
            Bitmap.CompressFormat.JPEG,
            100,
            outputStream
        )
    }

    val tags = arrayOf(
        "LensModel",
        "LensMake",
        "SubjectDistanceRange",
        "FocalLengthIn35mmFilm",
        "SceneCaptureType",
        "Contrast",
        "Saturation",
        "Sharpness",
        "DigitalZoomRatio",
        "ExposureMode",
        "CustomRendered",
        "SceneType",
        "SensingMethod",
        "InteroperabilityIndex",
        "PixelXDimension",
        "PixelYDimension",
        "ColorSpace",
        "FlashpixVersion",
        "SubSecTime",
        "SubSecTimeDigitized",
        "SubSecTimeOriginal",
        "MeteringMode",
        "SubjectDistance",
        "MaxApertureValue",
        "ExposureBiasValue",
        "BrightnessValue",
        "ApertureValue",
        "ShutterSpeedValue",
        "ComponentsConfiguration",
        "ExifVersion",
        "ExposureProgram",
        "FNumber",
        "YCbCrPositioning",
        "Software",
        "ResolutionUnit",
        "ImageWidth",
        "XResolution",
        "YResolution",
        "DateTime",
        "DateTimeDigitized",
        "DateTimeOriginal",
        "ExposureTime",
        "Flash",
        "FocalLength",
        "GPSAltitude",
        "GPSAltitudeRef",
        "GPSDateStamp",
        "GPSLatitude",
        "GPSLatitudeRef",
        "GPSLongitude",
        "GPSLongitudeRef",
        "GPSProcessingMethod",
        "GPSTimeStamp",
        "GPSImgDirection",
        "GPSImgDirectionRef",
        "N",
        "Make",
        "Model",
        "SubSecTime",
        "WhiteBalance"
    )

    val sourceExif = ExifInterface(originalPath)
    val newExif = ExifInterface(scaledImagePath)
    // Tags missing from the source are skipped, leaving the new file's own value.
    tags.forEach { tag ->
        val tagValue = sourceExif.getAttribute(tag)
        if (tagValue != null) {
            newExif.setAttribute(tag, tagValue)
        }
    }
    newExif.setAttribute("PixelXDimension", width.toString())
    newExif.setAttribute("PixelYDimension", height.toString())
    // Rewrites scaledImagePath and throws on I/O failure.
    newExif.saveAttributes()
}
