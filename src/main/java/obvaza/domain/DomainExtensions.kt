package obvaza.domain

/**
 * Formats a size in bytes into a human readable string
 */
fun formatSize(size: Long): String {
    val kb = size / 1024.0
    val mb = kb / 1024.0
    val gb = mb / 1024.0

    // The largest unit reaching 1 wins, so 1536 gives "1.50 KB". The decimal separator follows the
    // default locale.
    return when {
        gb >= 1 -> String.format("%.2f GB", gb)
        mb >= 1 -> String.format("%.2f MB", mb)
        kb >= 1 -> String.format("%.2f KB", kb)
        else -> String.format("%d Bytes", size)
    }
}
