/*
 * Pairs a name with an integer status; equals and hashCode both use these two fields, with the
 * hash computed as 31 times the name's hash plus status.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

class StatusForSync(name: String, private var status: Int) {
    private var name: String? = name

    override fun equals(any: Any?): Boolean {
        if (any == null) return false
        val sync = any as? StatusForSync ?: return false
        return name == sync.name && status == sync.status || super.equals(any)
    }

    override fun hashCode(): Int {
        return 31 * (name?.hashCode() ?: 0) + status
    }
}
