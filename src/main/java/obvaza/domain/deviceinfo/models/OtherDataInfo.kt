/*
 * Mutable holder for a connection type, defaulting to an empty string.
 */
package obvaza.domain.deviceinfo.models

data class OtherDataInfo(
    var connectionType: String = ""
)
