/*
 * Makes the chip tagged "Ninguno" exclusive within a chip group, and mirrors the ids of checked
 * chips into the selectedIds list it is given. Only selectedIds is changed, and it is changed in
 * place, so the code that owns that list sees each update.
 */
package com.obvaza.app.ui.survey

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class ChipSelectionListener(
    val chipIds: ArrayList<Int>,
    val chipGroup: ChipGroup,
    val emptyId: Ref.IntRef,
    val selectedIds: ArrayList<Int>
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // If "None" is selected, uncheck all others
        if (buttonView.tag == "Ninguno") {
            if (buttonView.isChecked) {
                // Setting isChecked on each chip in chipIds runs the change listener of any chip
                // that has one, which can remove those chips' ids from selectedIds.
                chipIds.forEach {
                    chipGroup.findViewById<Chip>(it).isChecked = false
                    buttonView.isChecked = true
                }
            }
        } else {
            // Any change on another option unchecks "None"
            chipGroup.findViewById<Chip>(emptyId.element).isChecked = false
        }

        // Add/remove chip ID from selected list
        if (isChecked) {
            selectedIds.add(buttonView.id)
        } else {
            selectedIds.remove(buttonView.id)
        }
    }
}
