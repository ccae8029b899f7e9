/*
 * Builds one text block from the unread messages followed by the read ones, with a blank line
 * between them. It then updates the unread messages through Message.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.models.Message

/**
 * The messages (reminders) the server sent, newest first; opening the list marks them read.
 */
class RemindersFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.reminders_fragment, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either list may be null and then counts as empty; a message with null content shows as
        // an empty paragraph.
        val messages = (Message.getUnReadMessages.orEmpty() + Message.getReadMessages.orEmpty())
        view.findViewById<TextView>(R.id.reminders_list).text =
            if (messages.isEmpty()) getString(R.string.txt_no_reminders)
            else messages.joinToString("\n\n") { it.mContent.orEmpty() }
        // Runs after the text is built, so the screen shows the messages as they were before this
        // update.
        Message.updateTimeToUnReadMessage()
    }
}
