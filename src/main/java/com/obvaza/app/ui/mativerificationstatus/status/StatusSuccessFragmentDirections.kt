/*
 * Declares no navigation actions; the private constructor blocks instantiation.
 */
package com.obvaza.app.ui.mativerificationstatus.status

class StatusSuccessFragmentDirections private constructor() {
  companion object
}
