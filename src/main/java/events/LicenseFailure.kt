package events

/**
 * Knox licence activation (or fetching its key) failed.
 */
class LicenseFailure
