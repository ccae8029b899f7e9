/*
 * Maps each error a verification step can end with to the icon, title, subtitle and primary button
 * of its error screen, and to what that button does. Server codes arrive as strings and fromCode
 * turns them into a constant, falling back to OTHER. The constructor values are fixed, but
 * responseCode, serverResponseErrorMessage and verificationErrorType are vars on enum constants,
 * which are single instances: a value set on one constant is seen by every later use of it until
 * it is set again. Codes are matched exactly, so each id must stay unique and keep the server's
 * spelling.
 */
package com.bravirex.sdk_components.common.models.clean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.socket.response.join_room.CreateVerificationErrorResponse

/**
 * The errors a step can end with. [id] is the error code the server sends in
 * verification.input.processed (e.g. "connectionData.vpnDetected"); the client-side errors use
 * codes of their own. Each error names the icon and texts of its error screen.
 */
enum class MediaVerificationError(
    val id: String,
    @DrawableRes val iconId: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val primaryButtonLabel: Int = R.string.metamap_label_try_again,
    val verificationErrorAction: VerificationErrorAction = VerificationErrorAction.RETRY
) {
    /**
     * Client-side errors: they keep the default try-again button and RETRY, so the screen offers
     * another attempt. OTHER is also the fallback of fromCode, so its texts are what the user sees
     * for any code this enum does not know.
     */
    OTHER("other", R.drawable.metamap_ic_error_other, R.string.metamap_label_something_went_wrong, R.string.metamap_label_check_your_internet),
    SERVER_ERROR("serverError", R.drawable.metamap_bg_server_error, R.string.metamap_label_server_error_title, R.string.metamap_label_server_error_description),
    NO_INTERNET_CONNECTION("noInternetConnection", R.drawable.metamap_bg_no_connection, R.string.metamap_label_no_internet_connection_title, R.string.metamap_label_check_your_internet),
    /**
     * The three timeouts share icon, title and subtitle; only their ids differ, so the screen
     * looks the same and just the reported code tells them apart.
     */
    NETWORK_TIMEOUT("networkTimeout", R.drawable.metamap_ic_timeout_error, R.string.metamap_label_timeout, R.string.metamap_label_check_your_internet),
    NETWORK_CONNECT_TIMEOUT("networkConnectTimeout", R.drawable.metamap_ic_timeout_error, R.string.metamap_label_timeout, R.string.metamap_label_check_your_internet),
    NETWORK_SOCKET_TIMEOUT("networkSocketTimeout", R.drawable.metamap_ic_timeout_error, R.string.metamap_label_timeout, R.string.metamap_label_check_your_internet),
    SOCKET_ERROR("socketError", R.drawable.metamap_ic_error_other, R.string.metamap_something_wrong_socket_title, R.string.metamap_something_wrong_socket_message),
    JSON_PARSE_EXCEPTION("jsonParseException", R.drawable.metamap_ic_error_other, R.string.metamap_label_unexpected_error, R.string.metamap_label_something_went_wrong),
    /**
     * INPUT_LOCKED and INPUT_SKIPPED show the same screen; the id alone separates them.
     */
    INPUT_LOCKED("inputLocked", R.drawable.metamap_ic_error_other, R.string.metamap_label_something_went_wrong, R.string.metamap_please_try_again),
    INPUT_SKIPPED("inputSkipped", R.drawable.metamap_ic_error_other, R.string.metamap_label_something_went_wrong, R.string.metamap_please_try_again),
    BITMAP_DECODING_ERROR("bitmapDecodingError", R.drawable.metamap_ic_error_other, R.string.metamap_label_selected_image_decoding_error, R.string.metamap_please_try_again),

    /**
     * Every BLOCK_ entry passes the close label and CLOSE explicitly, overriding both defaults, so
     * its button ends the verification instead of going back for a retry. A new blocking error
     * must pass both, or it falls back to the try-again label and RETRY.
     */
    BLOCK("block", R.drawable.metamap_tryagain_few_hour, R.string.metamap_error_heading_sdk_cooldown_user_block, R.string.metamap_error_message_sdk_cooldown_user_block, R.string.metamap_label_close, VerificationErrorAction.CLOSE),
    BLOCK_CUSTOM("blockCustom", R.drawable.metamap_tryagain_couple_of_min, R.string.metamap_error_heading_sdk_cooldown_user_block_custom, R.string.metamap_error_message_sdk_cooldown_user_block_custom, R.string.metamap_label_close, VerificationErrorAction.CLOSE),
    BLOCK_CLOSE("blockClose", R.drawable.metamap_ic_error_other, R.string.metamap_label_something_went_wrong, R.string.metamap_please_try_again, R.string.metamap_label_close, VerificationErrorAction.CLOSE),
    /**
     * Reuses the icon and texts of NO_INTERNET_CONNECTION; only the button and its action differ,
     * closing rather than retrying.
     */
    BLOCK_CONNECTIVITY_ERROR("blockConnectivityError", R.drawable.metamap_bg_no_connection, R.string.metamap_label_no_internet_connection_title, R.string.metamap_label_check_your_internet, R.string.metamap_label_close, VerificationErrorAction.CLOSE),
    BLOCK_CONTINUE_ECENCRYPTION("blockContinueEncryption", R.drawable.metamap_ic_error_other, R.string.metamap_label_something_went_wrong, R.string.metamap_please_try_again, R.string.metamap_label_close, VerificationErrorAction.CLOSE),
    /**
     * BLOCK_INIT_ERROR and BLOCK_TOKEN_FETCHING_ERROR share the credentials title, while
     * BLOCK_CLOSE, BLOCK_CONTINUE_ECENCRYPTION and BLOCK_RESET_PROCESS use the generic
     * something-went-wrong title.
     */
    BLOCK_INIT_ERROR("blockInitError", R.drawable.metamap_ic_error_other, R.string.metamap_label_error_creds_title, R.string.metamap_please_try_again, R.string.metamap_label_close, VerificationErrorAction.CLOSE),
    BLOCK_RESET_PROCESS("blockResetProcess", R.drawable.metamap_ic_error_other, R.string.metamap_label_something_went_wrong, R.string.metamap_please_try_again, R.string.metamap_label_close, VerificationErrorAction.CLOSE),
    BLOCK_TOKEN_FETCHING_ERROR("blockTokenFetchingError", R.drawable.metamap_ic_error_other, R.string.metamap_label_error_creds_title, R.string.metamap_please_try_again, R.string.metamap_label_close, VerificationErrorAction.CLOSE),

    /**
     * From here on the ids are server codes of the form step.reason, compared whole by fromCode:
     * "connectionData.vpnDetected" yields CONNECTION_DATA_VPN_DETECTED, while
     * "connectionData.other" yields OTHER, not a connectionData error.
     */
    CONNECTION_DATA_VPN_DETECTED("connectionData.vpnDetected", R.drawable.metamap_ic_vpn_detected, R.string.metamap_label_vpn_title, R.string.metamap_label_vpn_description),

    DOCUMENT_NO_FACE("documentPhoto.noFace", R.drawable.metamap_ic_noface_doc_error, R.string.metamap_label_document_noFace_error_title, R.string.metamap_label_document_noFace_error_description),
    DOCUMENT_OCCLUDE("documentPhoto.obstructed", R.drawable.metamap_document_occlude, R.string.metamap_error_heading_document_obstructed, R.string.metamap_error_message_document_obstructed),
    DOCUMENT_PDF_TRANSFORMATION_FAILURE("documentPhoto.pdfTransformationFailure", R.drawable.metamap_ic_error_other, R.string.metamap_error_pdf_transformation, R.string.metamap_please_try_again),
    DOCUMENT_PHOTO_DUPLICATE_INPUT("documentPhoto.duplicateInput", R.drawable.metamap_duplicate_image_uploaded, R.string.metamap_error_heading_duplicate_document_upload_detected, R.string.metamap_document_error_message_duplicate_input),
    /**
     * Of the four reuse mismatches, subtype and type share title and description and differ only
     * by icon.
     */
    DOCUMENT_REUSE_COUNTRY_MISMATCH("documentPhoto.reuseCountryMismatch", R.drawable.metamap_document_revision_incorrect_country, R.string.metamap_label_document_countryMismatch_error_title, R.string.metamap_reuse_document_incorrect_country_error_message),
    DOCUMENT_REUSE_SIDE_MISMATCH("documentPhoto.reuseSideMismatch", R.drawable.metamap_ic_same_side, R.string.metamap_reuse_document_sidemismatch_error_heading, R.string.metamap_reuse_document_sidemismatch_error_message),
    DOCUMENT_REUSE_SUBTYPE_MISMATCH("documentPhoto.reuseSubtypeMismatch", R.drawable.metamap_document_revision_incorrect_documenttype, R.string.metamap_label_document_typeMismatch_error_title, R.string.metamap_label_document_typeMismatch_error_description),
    DOCUMENT_REUSE_TYPE_MISMATCH("documentPhoto.reuseTypeMismatch", R.drawable.metamap_document_revision_incorrect_document, R.string.metamap_label_document_typeMismatch_error_title, R.string.metamap_label_document_typeMismatch_error_description),
    DOCUMENT_SMALL_IMAGE_SIZE("documentPhoto.smallImageSize", R.drawable.metamap_ic_large_file_error, R.string.metamap_error_too_small_image_title, R.string.metamap_label_small_image_error),

    /**
     * Selfie photo and video errors are separate constants. For multiple faces and mask the photo
     * and video entries share icon and texts, so only the id prefix, selfiePhoto or selfieVideo,
     * tells them apart; the two no-face entries share the icon but differ in title and subtitle.
     */
    SELFIE_PHOTO_NO_FACE("selfiePhoto.noFace", R.drawable.metamap_ic_noface_selfie_error, R.string.metamap_face_not_detected_selfie_error, R.string.metamap_face_not_detected_selfie_description),
    SELFIE_PHOTO_MULTIPLE_FACES("selfiePhoto.multipleFaces", R.drawable.metamap_ic_selfie_multiple_faces_error, R.string.metamap_multiple_faces_detected, R.string.metamap_multiple_face_description),
    SELFIE_PHOTO_MASK_DETECTED("selfiePhoto.maskDetected", R.drawable.metamap_ic_selfie_mask_error, R.string.metamap_error_title_biometric_mask_detected, R.string.metamap_error_desc_biometric_mask_detected),
    SELFIE_PHOTO_VALIDATION_ERROR("selfiePhoto.validationError", R.drawable.metamap_ic_selfie_validation_error, R.string.metamap_label_something_went_wrong, R.string.metamap_label_make_sure_face_is_visible),
    SELFIE_VIDEO_NO_FACE("selfieVideo.noFace", R.drawable.metamap_ic_noface_selfie_error, R.string.metamap_label_error_vl_noface, R.string.metamap_label_error_vl_noface_description),
    SELFIE_VIDEO_MULTIPLE_FACES("selfieVideo.multipleFaces", R.drawable.metamap_ic_selfie_multiple_faces_error, R.string.metamap_multiple_faces_detected, R.string.metamap_multiple_face_description),
    SELFIE_VIDEO_MASK_DETECTED("selfieVideo.maskDetected", R.drawable.metamap_ic_selfie_mask_error, R.string.metamap_error_title_biometric_mask_detected, R.string.metamap_error_desc_biometric_mask_detected),

    /**
     * PHONE_INVALID_PHONE_NUMBER and PHONE_NOT_ENOUGH_PARAMS use the generic icon and try-again
     * subtitle; the two too-many errors have texts of their own but still keep RETRY.
     */
    PHONE_INVALID_PHONE_NUMBER("phoneOwnership.invalidPhoneNumber", R.drawable.metamap_ic_error_other, R.string.metamap_error_invalid_phone_number, R.string.metamap_please_try_again),
    PHONE_NOT_ENOUGH_PARAMS("phoneOwnership.notEnoughParams", R.drawable.metamap_ic_error_other, R.string.metamap_label_something_went_wrong, R.string.metamap_please_try_again),
    PHONE_TOO_MANY_ATTEMPTS("phoneOwnership.tooManyAttempts", R.drawable.metamap_ic_error_other, R.string.metamap_label_sms_check_noattemps, R.string.metamap_label_sms_check_noattemps_subtitle),
    PHONE_TOO_MANY_RESENDS("phoneOwnership.tooManyResends", R.drawable.metamap_ic_error_other, R.string.metamap_error_title_too_many_resends, R.string.metamap_error_description_too_many_resends),

    /**
     * All email errors keep the try-again button and RETRY, the too-many ones included.
     */
    INVALID_EMAIL("emailOwnership.invalidEmail", R.drawable.metamap_ic_error_other, R.string.metamap_error_title_invalid_email, R.string.metamap_error_description_invalid_email),
    EMAIL_TOO_MANY_RESENDS("emailOwnership.tooManyResends", R.drawable.metamap_ic_error_other, R.string.metamap_error_title_email_resend_locked, R.string.metamap_error_description_email_resend_locked),
    EMAIL_WRONG_CONFIRMATION_CODE("emailOwnership.wrongConfirmationCode", R.drawable.metamap_ic_error_other, R.string.metamap_error_title_wrong_email_confirmation_code, R.string.metamap_error_description_wrong_email_confirmation_code),
    EMAIL_CONFIRMATION_CODE_TOO_MANY_ATTEMPTS("emailOwnership.confirmationCodeTooManyAttempts", R.drawable.metamap_ic_error_other, R.string.metamap_error_title_email_confirmation_code_too_many_attempts, R.string.metamap_error_description_email_confirmation_code_too_many_attempts);

    /** HTTP status of the failed request, for server and response errors. */
    var responseCode: Int? = null

    /** The server's own response, shown by BLOCK_CUSTOM. */
    internal var serverResponseErrorMessage: CreateVerificationErrorResponse? = null

    /**
     * fromCode searches entries in declaration order and returns the first exact id match. A null
     * code never equals an id, since every id is non-null, so it yields OTHER. Example:
     * "emailOwnership.tooManyResends" gives EMAIL_TOO_MANY_RESENDS, but
     * "EmailOwnership.tooManyResends" gives OTHER because the match is case-sensitive. Client
     * codes such as "socketError" resolve the same way, and fromId is the same lookup under
     * another name.
     */
    companion object {
        /** The error for a code sent by the server; an unknown or missing code is OTHER. */
        fun fromCode(code: String?): MediaVerificationError = entries.firstOrNull { it.id == code } ?: OTHER

        /** The error with this id; an unknown or empty id is OTHER. */
        fun fromId(id: String?): MediaVerificationError = fromCode(id)
    }

    /**
     * How the error screen names itself in analytics: a Common error reports the common error
     * name, any other type the screen's own analytics name.
     */
    var verificationErrorType: VerificationErrorType = VerificationErrorType.ScreenName
}
