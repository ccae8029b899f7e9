/*
 * Extension helpers that read type ids out of a flow's steps.
 */
package com.bravirex.sdk_components.common.models.clean.verification

/**
 * Returns one inner list per document step, in step order, or an empty list when the flow has no
 * document steps.
 */
internal fun VerificationFlow.getDocumentTypes(): List<List<String>> {
    return verificationSteps.filterIsInstance<DocumentVerificationStep>()
        .map { step -> step.acceptableDocuments.map { it.id } }
}

/**
 * Only the first BiometryUpload is read; when there is none, or it yields no id, the result is the
 * id of NONE.
 */
internal fun VerificationFlow.getBiometryTypeId(): String {
    return (verificationSteps.firstOrNull { it is BiometryUpload } as? BiometryUpload)?.biometryType?.id
        ?: BiometryType.NONE.id
}
