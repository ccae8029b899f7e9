package com.obvaza.app.ui.loancontract.smspincodeloan

/**
 * Not instantiable; the empty companion defines no navigation actions.
 */
class SmsPinCodeLoanFragmentDirections private constructor() {
    companion object
}
