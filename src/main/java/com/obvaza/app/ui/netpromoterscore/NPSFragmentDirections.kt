/*
 * An empty holder: the private constructor blocks instances, and the companion declares no
 * actions.
 */
package com.obvaza.app.ui.netpromoterscore

class NPSFragmentDirections private constructor() {
    companion object

}
