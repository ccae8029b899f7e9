/*
 * Takes a loaded Person and binds it to the fragment's layout. It then fills what the binding
 * leaves open: text for the note field taken from the CURP, and the civil-status label. It also
 * sets the text and adapter of three dropdowns, so the fragment's option lists must be filled and
 * the fragment attached (for requireContext) before it runs.
 */
package com.obvaza.app.ui.survey.personaldata

import com.obvaza.app.createSpinnerAdapter
import obvaza.domain.api.response.Person

/**
 * Pushes loaded [Person] values into form controls and dropdown adapters.
 */
class PersonLoadedObserver(
    private val fragment: PersonalDataFragment,
) : (Person) -> Unit {
    override fun invoke(person: Person) {
        fragment.binding.setPerson(person)
        val value = person.rfc

        // When RFC is null or empty, the first ten CURP characters go into the RFC field
        // unformatted. substring throws if CURP is shorter than ten characters.
        if (value.isNullOrEmpty()) {
            val personCurp = person.curp
            if (personCurp != null) {
                val date = personCurp.substring(0, 10)

                fragment.binding.noteInput.setText(date)
            }
        }

        // Codes other than M, S and U leave pendingText unchanged, so a label from an earlier call
        // can carry over.
        when (person.civilStatus) {
            "M" -> fragment.pendingText = "Casado(a)"
            "S" -> fragment.pendingText = "Soltero(a)"
            "U" -> fragment.pendingText = "Unión libre"
        }
        // firstOrNull gives null when pendingText is not in listSpinner. For example, code S
        // selects "Soltero(a)" only if that exact string is one of the options.
        val selected = fragment.listSpinner.firstOrNull { it == fragment.pendingText }
        fragment.binding.actCivil.setText(selected)
        fragment.binding.actCivil.setAdapter(
            fragment.requireContext().createSpinnerAdapter(
                fragment.listSpinner
            )
        )

        // Social media and religion compare the person's raw values directly against their option
        // lists, with no code-to-label mapping as civil status has.
        val selectedRedSocial = fragment.listSpinnerRedSocial.firstOrNull { it == person.socialMedia }
        fragment.binding.actRedSocial.setText(selectedRedSocial)
        fragment.binding.actRedSocial.setAdapter(
            fragment.requireContext().createSpinnerAdapter(
                fragment.listSpinnerRedSocial
            )
        )

        val selectedReligion = fragment.listSpinnerReligion.firstOrNull { it == person.religion }
        fragment.binding.actReligion.setText(selectedReligion)
        fragment.binding.actReligion.setAdapter(
            fragment.requireContext().createSpinnerAdapter(
                fragment.listSpinnerReligion
            )
        )
    }
}
