/*
 * Private constructor blocks instances; the companion object defines no navigation actions.
 */
package com.obvaza.app.ui.mobileconfiguration

class NuovoEnrollErrorFragmentDirections private constructor() {

    companion object
}
