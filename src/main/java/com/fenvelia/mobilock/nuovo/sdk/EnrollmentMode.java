package com.fenvelia.mobilock.nuovo.sdk;

/**
 * Defines different modes of enrollment based on the hardware
 * support and usage.
 */
public enum EnrollmentMode {
    /**
     * The four modes carry no explicit codes, and CheckInRequest sends its own fixed mode number
     * rather than one of these constants.
     */
    NOT_SUPPORTED,
    INCOMPATIBLE_SDK,
    KNOX_SUPPORTED,
    FR_SUPPORTED
}
