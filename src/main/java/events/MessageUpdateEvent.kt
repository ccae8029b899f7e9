package events

import com.fenvelia.mobilock.nuovo.sdk.internal.models.NUMessageModel

/**
 * A new or changed message for the message dialog.
 */
class MessageUpdateEvent(val model: NUMessageModel)
