package com.bravirex.sdk_components.core.utils

/**
 * Represents the result of a PDF to image conversion operation.
 */
sealed class PdfToImageTransformation {

    /**
     * Indicates that the PDF was successfully converted to an image.
     * @param pathToPdf The file path of the newly saved image (e.g., JPEG).
     */
    data class Success(val pathToPdf: String) : PdfToImageTransformation()

    /**
     * Indicates that the input file was not a valid PDF.
     * @param pathToNonPdf The path of the file that was not a PDF.
     */
    data class NotPdfFile(val pathToNonPdf: String) : PdfToImageTransformation()

    /**
     * Indicates that an unknown error occurred during the PDF rendering process.
     */
    object PdfTransformationError : PdfToImageTransformation()
}
