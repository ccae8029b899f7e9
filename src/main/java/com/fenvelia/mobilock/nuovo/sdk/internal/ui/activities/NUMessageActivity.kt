/*
 * Shows an incoming message as an alert dialog built from a NUMessageModel. The model arrives
 * under "MESSAGE_MODEL" in the launch intent or a later intent, or as a sticky MessageUpdateEvent.
 * All three paths pass its fields to showMessageAlert, which skips a message whose generatedId
 * equals the last one shown and otherwise builds the body, title and buttons. The update event
 * dismisses the current dialog and clears generatedId, so an update is always shown. On pause the
 * dialog is dismissed and the activity finishes, so it lives only while in the foreground.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NUMessageModel
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import events.MessageUpdateEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NUMessageActivity : NuovoBaseActivity() {

    /**
     * Holds the dialog on screen; it is replaced each time showMessageAlert gets past its
     * duplicate check.
     */
    private var alertDialog: Dialog? = null
    /**
     * Holds the id of the last message shown, which the duplicate check in showMessageAlert
     * compares against. The update event resets it to null.
     */
    var generatedId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            val bundle = intent.extras
            // A missing extras bundle or model throws NullPointerException, which the catch logs
            // before finishing the activity.
            val messageModel = bundle!!.getParcelable<NUMessageModel>(
                "MESSAGE_MODEL")!!
            messageModel.messageHashCode
            showMessageAlert(messageModel.generatedId, messageModel.senderName, messageModel.content,
                messageModel.unreadCount, messageModel.showPayButton, messageModel.payButtonText)
        } catch (e: Exception) {
            Log2.error(e, "Exception while onCreate")
            finish()
        }
    }

    /**
     * As a sticky event, the latest update arrives on subscription. The old dialog is dismissed
     * first and replaced by the update, even when the update has the same id.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onEventMainThread(event: MessageUpdateEvent) {
        try {
            // Clearing generatedId after the dismiss is what lets an update with the same id past
            // the duplicate check.
            if (alertDialog != null) {
                alertDialog!!.dismiss()
                generatedId = null
            }
            val messageModel = event.model
            messageModel.messageHashCode
            showMessageAlert(messageModel.generatedId, messageModel.senderName, messageModel.content,
                messageModel.unreadCount, messageModel.showPayButton, messageModel.payButtonText)
        } catch (e: Exception) {
            Log2.error(e, "Exception while UpdateMessageContent event")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            // Failures are handled as in onCreate: a null intent, extras or model logs the error
            // and finishes the activity.
            val bundle = intent!!.extras
            val messageModel = bundle!!.getParcelable<NUMessageModel>(
                "MESSAGE_MODEL")!!
            messageModel.messageHashCode
            showMessageAlert(messageModel.generatedId, messageModel.senderName, messageModel.content,
                messageModel.unreadCount, messageModel.showPayButton, messageModel.payButtonText)
        } catch (e: java.lang.Exception) {
            Log2.error(e, "Exception while onNewIntent")
            finish()
        }
    }

    private fun showMessageAlert(
        generatedId: String?,
        senderName: String?,
        content: String?,
        unreadCount: Int,
        payButton: Boolean,
        payButtonText: String?
    ) {
        try {
            // The same message is not shown twice in a row
            if (TextUtils.equals(this.generatedId, generatedId)) {
                return
            }
            this.generatedId = generatedId

            val context = Nuovo.INSTANCE.context()
            var message: String

            // Without a sender, the raw content is used. A null content then throws, and the catch
            // only logs it, so no dialog appears although generatedId is already set to this
            // message.
            if (senderName == null) {
                message = content!!
            } else {
                // With a sender, the text is the new-message label, the sender, a colon, a line
                // break and the content in quotes.
                message = String.format(
                    "%s %s: \n \"%s\"",
                    context.getString(R.string.nuovo_new_message), senderName, content
                )
            }

            // A missing pay-button text falls back to the OK string.
            var positiveButtonText = payButtonText
            if (positiveButtonText == null) {
                positiveButtonText = context.getString(R.string.nuovo_ok)
            }

            // An unreadCount of 0 gives the fixed new-message title. Any other count, for example
            // 3, selects the plural form and formats it with 3 and the sender name.
            val title = if (unreadCount == 0) context.getString(R.string.txt_new_message)
            else context.resources
                .getQuantityString(R.plurals.unread_nuovo_message, unreadCount, unreadCount, senderName)

            val negative = getString(R.string.cancel)
            alertDialog = AlarmFlags.showAlertDialog(this, title.toString(), message, positiveButtonText,
                MessageDialogListener(this), true, negative, false, payButton)

        } catch (e: Exception) {
            Log2.info("Exception while showing message as alert %s", e)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground ends the activity, so a later message needs a new intent to show
        // again.
        alertDialog?.dismiss()
        finish()
    }
}
