/*
 * Offers no navigation actions: it cannot be instantiated and its companion is empty.
 */
package com.obvaza.app.ui.creaditdetail

class CreditDetailFragmentDirections private constructor() {
    companion object
}
