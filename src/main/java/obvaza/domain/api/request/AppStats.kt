/*
 * Describes one app's usage as a Gson body: a required app id plus an optional name, usage
 * duration, package name and version, all strings. The private fields are reachable only through
 * serialization, equality, hashing and toString, which all take the five fields in the same order.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

/**
 * usageDuration is kept as text, so no unit or parsing is applied here.
 */
class AppStats(
        @SerializedName("appId")
        private var appId: String,

        @SerializedName("appName")
        private var appName: String?,

        @SerializedName("usageDuration")
        private var usageDuration:String?,

        @SerializedName("packageName")
        private var packageName:String?,

        @SerializedName("version")
        private var version:String?
) {
    override fun toString(): String {
        return "AppStats(appId=$appId, appName=$appName, usageDuration=$usageDuration, packageName=$packageName, version=$version)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppStats) return false

        if (appId != other.appId) return false
        if (appName != other.appName) return false
        if (usageDuration != other.usageDuration) return false
        if (packageName != other.packageName) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Only appId is non-null and hashed directly; each null field adds 0, so an instance with only
     * appId set hashes to appId.hashCode() times 31 to the fourth power, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + (appName?.hashCode() ?: 0)
        result = 31 * result + (usageDuration?.hashCode() ?: 0)
        result = 31 * result + (packageName?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }
}
