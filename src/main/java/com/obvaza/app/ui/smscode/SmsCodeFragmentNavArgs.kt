/*
 * Supplies the fragment's arguments Bundle on each call and throws IllegalStateException instead
 * of returning null when no arguments were set.
 */
package com.obvaza.app.ui.smscode

import android.os.Bundle
import androidx.fragment.app.Fragment

class SmsCodeFragmentNavArgs(
    private val fragment: Fragment
) : Function0<@ParameterName(name = "argumentProducer") Bundle?> {
    override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
