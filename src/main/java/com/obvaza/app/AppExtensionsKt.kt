/*
 * Collects top-level helpers shared across screens: number, date and file-size formatting for
 * display, keyboard and clipboard actions, guards around NavController navigation, a coroutine
 * launcher that swallows failures, and saving a PDF stream to cache before offering it to viewer
 * apps through a FileProvider URI. The helpers keep no shared state, and each reads what it needs
 * from the Context, view or fragment it is called on.
 */
package com.obvaza.app

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Groups digits with the default locale's separator, so 1234567 gives 1,234,567 under an English
 * locale.
 */
fun Int.formatCount(): String {
    return String.format("%,d", this)
}

/**
 * Opens the dialer with no number filled in, which ACTION_DIAL allows without a call permission.
 */
fun Context.callPhoneNumber() = startActivity(Intent(Intent.ACTION_DIAL))

fun Context.createSpinnerAdapter(list: Array<String>): ArrayAdapter<String> =
    ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, list)

fun createCheckedColorStateList(context: Context, colorChecked: Int, colorUnchecked: Int): ColorStateList {
    // Order matters: ColorStateList picks the first state set that matches, and the negated
    // attribute matches any view that is not checked.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf(-android.R.attr.state_checked)
    )
    val colors = intArrayOf(
        ContextCompat.getColor(context, colorChecked),
        ContextCompat.getColor(context, colorUnchecked)
    )

    return ColorStateList(states, colors)
}
fun Fragment.copyToClipboard(textToCopy: String) {
    // requireActivity and requireContext throw IllegalStateException if the fragment is not
    // attached.
    val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("text", textToCopy)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(requireContext(), getString(R.string.copiado), Toast.LENGTH_SHORT).show()
}

/**
 * Reads a month-day-year string with dashes and rewrites it as day, full month name and year;
 * SimpleDateFormat.parse throws ParseException on text it cannot read.
 */
fun formatDate(date: String): String {
    val inputFormat = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
    val date = inputFormat.parse(date)

    val outputFormat = SimpleDateFormat("dd-MMMM-yyyy", Locale.getDefault())
    val formattedDate = date?.let { outputFormat.format(it) }

    // Capitaliza el primer carácter del mes
    return formattedDate?.let { dateString ->
        val parts = dateString.split("-")
        // Month names from the default locale may come back lowercase, so only their first letter
        // is raised.
        val monthName = parts[1].replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString()
        }
        "${parts[0]}-$monthName-${parts[2]}"
    } ?: ""
}

/**
 * Each step uses Long integer division, so fractions are dropped: 1,572,864 bytes becomes 1536,
 * then 1, and yields 1MB, while anything under 1024 bytes is shown with no unit.
 */
fun formatFileSize(sizeBytes: Long): String {
    var fileSize = sizeBytes
    val unit = when {
        fileSize >= 1024 -> {
            fileSize /= 1024
            if (fileSize >= 1024) {
                fileSize /= 1024
                if (fileSize >= 1024) {
                    fileSize /= 1024
                    "GB"
                } else {
                    "MB"
                }
            } else {
                "KB"
            }
        }
        else -> null
    }
    // Because the input is a Long, the #.# pattern never prints a decimal part and adds no
    // grouping, so the commas come from the loop below.
    val formattedSize = DecimalFormat("#.#").format(fileSize)

    // Añadir comas para separar de a 3 números
    val formattedWithCommas = StringBuilder(formattedSize)
    // Inserts a comma every three digits counting from the right: 1536 starts at i=1 and becomes
    // 1,536, and a length of three or less skips the loop.
    var i = formattedWithCommas.length - 3
    while (i > 0) {
        formattedWithCommas.insert(i, ',')
        i -= 3
    }

    unit?.let {
        formattedWithCommas.append(it)
    }
    return formattedWithCommas.toString()
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun Fragment.showKeyboard(ed: EditText) {
    // The field takes focus first so that showSoftInput has a focused editor to attach to.
    ed.requestFocus()
    ed.setSelection(ed.length()) // Mueve el cursor al final del texto
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
        ed,
        0
    )
}
fun View.hideKeyboardOnFocusLoss() {
    // Replaces any existing focus listener and hides the keyboard on every focus change, when
    // focus is gained as well as when it is lost.
    onFocusChangeListener = View.OnFocusChangeListener { view, _ ->
        view.hideKeyboard() // Llama a la extensión previa para ocultar el teclado.
    }
}
fun savePdfAndOpen(context: Context, inputStream: InputStream, fileName: String) {
    // Directorio de caché externo
    val cacheDir = context.externalCacheDir
    // Falls back to the internal cache when externalCacheDir is null because external storage is
    // not available.
    val directory = cacheDir?.absolutePath ?: context.cacheDir.absolutePath

    // Nombre de archivo por defecto si está vacío
    val finalFileName = if (fileName.isNotEmpty()) fileName else "${context.getString(R.string.file)}.pdf"
    // The file must lie under a path configured for the provider authority below, or getUriForFile
    // throws IllegalArgumentException; an existing file with the same name is overwritten.
    val file = File(directory, finalFileName)

    // Escribir el InputStream en el archivo
    inputStream.use { input ->
        FileOutputStream(file).use { output ->
            input.copyTo(output)
        }
        input.close()
    }

    // Crear una URI de FileProvider para el archivo
    val fileUri = FileProvider.getUriForFile(
        context,
        "com.obvaza.app.provider",
        file
    )

    // Configurar el intent para abrir el archivo
    val intent = Intent(Intent.ACTION_VIEW).apply {
        // NEW_TASK lets this start from a non-Activity context, and the read grant lets the chosen
        // viewer open the content URI.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        setDataAndType(fileUri, "application/pdf")
    }

    // Mostrar el selector de aplicaciones compatibles
    context.startActivity(Intent.createChooser(intent, "Seleccione una aplicación"))
}

/**
 * Runs block on the given dispatcher and returns its Job; any Exception thrown inside ends the
 * coroutine quietly instead of reaching the scope's handler.
 */
fun CoroutineScope.launchSafely(
    context: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> Unit
) = launch(context) {
    try {
        block()
    } catch (e: Exception) {
        // Se ignoran las excepciones
    }
}

fun NavController.navigateSafely(action: NavDirections) {
    // navigate throws when the current destination cannot resolve the action, so the call is
    // skipped in that case and also when there is no current destination.
    val destinationId = currentDestination?.getAction(action.actionId)
    if (destinationId != null) {
        navigate(action)
    }
}
/**
 * Navigates by destination id only once the controller has a current destination; with none, the
 * call does nothing.
 */
fun NavController.navigateToDestination(destinationId: Int, args: Bundle? = null) {
    val currentDestinationId = currentDestination?.id

    if (currentDestinationId != null) {
        currentDestinationId == R.id.fragmentHome
        navigate(destinationId, args, null)
    }
}

/**
 * Limits the text to maxLength characters.
 */
fun EditText.setMaxLength(maxLength: Int = 250) {
    // This assignment replaces every filter already on the field, not only an earlier length
    // limit.
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}
