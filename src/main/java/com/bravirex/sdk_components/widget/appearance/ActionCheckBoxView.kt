/*
 * CheckBox subclass whose only constructor is protected and passes a null context.
 */
package com.bravirex.sdk_components.widget.appearance

import android.widget.CheckBox

class ActionCheckBoxView : CheckBox {
    protected constructor() : super(null)
}
