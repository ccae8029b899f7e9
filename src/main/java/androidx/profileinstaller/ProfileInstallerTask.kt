/*
 * Runs one of three posted actions chosen by kind, casting target and argument to the types that
 * branch expects, so a kind paired with the wrong target throws ClassCastException. Kinds 0 and 1
 * pass position and argument on to a call, and any other kind offsets a list item by a height
 * difference.
 */
package androidx.profileinstaller

import androidx.recyclerview.widget.LinearLayoutManager
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

// Shared Runnable; [kind] selects which posted callback this instance runs.
class ProfileInstallerTask(
    @JvmField val target: Any,
    @JvmField val position: Int,
    @JvmField val argument: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                val writer = this.target as DeviceProfileWriter

                val diagnostics = writer.c

                diagnostics.b(this.position, this.argument)
            }

            1 -> {
                val callback = this.target as ProfileInstaller.DiagnosticsCallback

                val resultCode = this.position

                val data = this.argument

                callback.b(resultCode, data)
            }

            else -> {
                val manager = this.target as LinearLayoutManager

                val messageLogView = this.argument as MessageLogView

                val view = manager.s(this.position)

                view?.let {
                    // The offset is the log view's measured height minus the item's, e.g. 1200 -
                    // 300 gives 900; nothing runs when s returns null.
                    manager.i1(this.position, messageLogView.measuredHeight - it.measuredHeight)
                }
            }
        }
    }
}
