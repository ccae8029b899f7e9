package events

/**
 * Knox licence activation succeeded.
 */
class LicenseSuccess
