/*
 * Enrollment states, each pairing a numeric code with a description text; both can be replaced at
 * runtime through the setters, and because each enum constant is a single shared instance, such a
 * change is seen by every user of that constant. The companion adds further integer codes (2000 to
 * 2003) that are not enum values.
 */
package com.fenvelia.mobilock.nuovo.sdk

enum class EnrollmentStatus(private var mCode: Int, private var mDescription: String?) {

    IN_PROGRESS(1, "STARTED"),
    DEVICE_NOT_SUPPORTED(1001, "ENROLLMENT NOT SUPPORTED"),
    NOT_READY_FOR_INLINE_ENROLLMENT(1002, "NOT_READY_FOR_INLINE_ENROLLMENT"),
    /**
     * FAILED is the only constant with a negative code.
     */
    FAILED(-1, "RUNTIME REASON"),
    WAITING_FOR_DEVICE_ADMIN(1003, "KNOX_ACTIVATION"),
    KNOX_ACTIVATION_IN_PROGRESS(1004, "KNOX_ACTIVATION"),
    KNOX_ACTIVATION_COMPLETE(1005, "KNOX_ACTIVATION"),
    ENROLLED(1006, "SUCCESS"),
    ENROLLMENT_CANCELLED_BY_USER(1007, "Enrollment Cancelled by User"),
    DEVICE_DELETED(1008, "DEVICE_DELETED"),
    KNOX_ACTIVATION_TIME_OUT(1009, "KNOX_ACTIVATION_TIME_OUT");

    companion object {

        const val UNKNOWN = 2000
        const val NO_INTERNET = 2001
        const val CHECKIN_FAILED = 2002
        const val KNOX_ACTIVATION_FAILED = 2003
    }

    /**
     * Rewrites the code of this shared constant for the whole process, so later code() calls
     * anywhere return the new value.
     */
    fun setCode(mCode: Int) {
        this.mCode = mCode
    }

    fun code() = mCode

    fun setDescription(mDescription: String?) {
        this.mDescription = mDescription
    }

    fun description() = mDescription
}
