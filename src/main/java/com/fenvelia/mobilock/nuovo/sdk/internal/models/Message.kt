/*
 * Defines the message record stored in the Room table messages, plus a builder that fills one from
 * a MessageNode and static helpers that query and update stored messages. Columns map to the
 * m-prefixed fields, while the @Ignore flags live only in memory. Builder.setMsgNode copies a node
 * into a new Message. The companion helpers reach the database through the Nuovo singleton cast to
 * NuovoInternal, and they print any exception instead of throwing it.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import java.util.UUID

@Entity(tableName = "messages")
class Message {

    /**
     * Primary key, which Room needs to be non-null. setId and Builder.setMsgNode write it, and the
     * builder always writes a new random UUID.
     */
    @JvmField
    @NonNull
    @ColumnInfo(name = "id")
    @PrimaryKey
    var mId = ""

    @JvmField
    @ColumnInfo(name = "content")
    var mContent: String? = null

    @JvmField
    @ColumnInfo(name = "sender_id")
    var mSenderId: String? = null

    @JvmField
    @ColumnInfo(name = "sender_name")
    var mSenderName: String? = null

    @JvmField
    @ColumnInfo(name = "sent_at")
    var mSentAt: String? = null

    @JvmField
    @ColumnInfo(name = "seen_at")
    var mSeenAt: String? = null

    @JvmField
    @ColumnInfo(name = "ack")
    var mAck: Boolean = false

    /**
     * Stored under the column schedule_id, not scheduler_id, so queries must use that name.
     */
    @JvmField
    @ColumnInfo(name = "schedule_id")
    var mSchedulerId: Long = -1

    @JvmField
    @ColumnInfo(name = "job_id")
    var mJobId: Long = -1

    /**
     * Defaults to -1, which equals Type.OTHER, so a message whose type is never set counts as
     * OTHER.
     */
    @JvmField
    @ColumnInfo(name = "message_type")
    var mType: Int = -1

    /**
     * Integer codes stored in mType; only OTHER matches the field's default.
     */
    interface Type {
        companion object {
            const val OTHER = -1
            const val PUSH_MESSAGE = 1
            const val SCHEDULED_MESSAGE = 2
            const val GOOGLE_POLICY_MESSAGE = 3
        }
    }

    @JvmField
    @Ignore
    var showPayNow: Boolean = false

    @JvmField
    @Ignore
    var showAsOngoing: Boolean = false

    @JvmField
    @Ignore
    var keepRinging : Boolean = false

    @JvmField
    @Ignore
    var showAsMessage : Boolean = false

    /**
     * The only public setter; the other setters are internal to the module.
     */
    fun setId(id: String) {
        this.mId = id
    }

    @JvmField
    @Ignore
    var avoidAnalytic : Boolean = false

    fun id(): String? {
        return mId
    }

    fun content(): String? {
        return mContent
    }

    fun senderId(): String? {
        return mSenderId
    }

    fun senderName(): String? {
        return mSenderName
    }

    fun sentAt(): String? {
        return mSentAt
    }

    fun seenAt(): String? {
        return mSeenAt
    }

    fun ack(): Boolean {
        return mAck
    }

    internal fun getSchedulerId(): Long {
        return mSchedulerId
    }

    internal fun getJobId(): Long {
        return mJobId
    }

    internal fun getType(): Int {
        return mType
    }

    internal fun isShowPayNow(): Boolean {
        return showPayNow
    }

    internal fun isShowAsOngoing(): Boolean {
        return showAsOngoing
    }

    internal fun keepRinging(): Boolean {
        return keepRinging
    }

    internal fun showAsMessage(): Boolean {
        return showAsMessage
    }

    internal fun avoidAnalytic(): Boolean {
        return avoidAnalytic
    }

    internal fun setContent(mContent: String?) {
        this.mContent = mContent
    }

    internal fun setSenderId(mSenderId: String?) {
        this.mSenderId = mSenderId
    }

    internal fun setSenderName(mSenderName: String?) {
        this.mSenderName = mSenderName
    }

    internal fun setSentAt(mSentAt: String?) {
        this.mSentAt = mSentAt
    }

    internal fun setSeenAt(mSeenAt: String?) {
        this.mSeenAt = mSeenAt
    }

    internal fun setAck(mAck: Boolean) {
        this.mAck = mAck
    }

    internal fun setSchedulerId(mSchedulerId: Long) {
        this.mSchedulerId = mSchedulerId
    }

    internal fun setJobId(mJobId: Long) {
        this.mJobId = mJobId
    }

    internal fun setType(mType: Int) {
        this.mType = mType
    }

    internal fun setShowPayNow(showPayNow: Boolean) {
        this.showPayNow = showPayNow
    }

    internal fun setShowAsOngoing(showAsOngoing: Boolean) {
        this.showAsOngoing = showAsOngoing
    }

    internal fun setKeepRinging(keepRinging: Boolean) {
        this.keepRinging = keepRinging
    }

    internal fun setShowAsMessage(showAsMessage: Boolean) {
        this.showAsMessage = showAsMessage
    }

    internal fun setAvoidAnalytic(avoidAnalytic: Boolean) {
        this.avoidAnalytic = avoidAnalytic
    }

    override fun toString(): String {
        return "Message(mId='$mId', mContent=$mContent, mSenderId=$mSenderId, mSenderName=$mSenderName, mSentAt=$mSentAt, mSeenAt=$mSeenAt, mAck=$mAck, mSchedulerId=$mSchedulerId, mJobId=$mJobId, mType=$mType, showPayNow=$showPayNow, showAsOngoing=$showAsOngoing, keepRinging=$keepRinging, showAsMessage=$showAsMessage, avoidAnalytic=$avoidAnalytic)"
    }

    companion object {

        /**
         * Loads unread messages through the DAO. If the database is null or the query throws, the
         * exception is printed and the empty list set just before is returned, so callers cannot
         * tell a failure from having no messages.
         */
        val getUnReadMessages: List<Message>?
            get() {
                var list: List<Message>? = ArrayList()
                try {
                    list = (Nuovo.instance() as NuovoInternal).database()!!.hiddenAppsDao().unreadMessages()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return list
            }

        /**
         * Follows the same pattern as getUnReadMessages but for read messages, and errors also
         * give an empty list.
         */
        val getReadMessages: List<Message>?
            get() {
                var list: List<Message>? = ArrayList()
                try {
                    list = (Nuovo.instance() as NuovoInternal).database()!!.hiddenAppsDao().readMessages()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return list
            }

        /**
         * Passes the current epoch time in milliseconds, as a decimal string, to the DAO's update
         * of unread messages. Failures are only printed.
         */
        fun updateTimeToUnReadMessage() {
            try {
                (Nuovo.instance() as NuovoInternal).database()!!.hiddenAppsDao().updateTimeToUnreadMessages((System.currentTimeMillis()).toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds a Message from a MessageNode: create a Builder, call setMsgNode, then call
     * createMessage.
     */
    class Builder {

        private val mMessage: Message

        init {
            mMessage = Message()
        }

        internal fun setMsgNode(msg: MessageNode): Builder {
            // Each call draws a new random UUID, so the id never comes from the node, and two
            // builds of the same node get different keys.
            mMessage.setId(UUID.randomUUID().toString())
            mMessage.setContent(msg.getBody())
            mMessage.setSenderId(msg.sender?.id)
            // Trims every leading and trailing character at or below space, so tabs, newlines and
            // other control characters are removed too. A null sender or null name leaves the
            // field null.
            mMessage.setSenderName(msg.sender?.name?.trim { it <= ' ' })
            mMessage.setSentAt(msg.getSentAt())
            mMessage.setKeepRinging(msg.keepRinging())
            mMessage.setShowAsMessage(msg.showAsMessage())
            mMessage.setSchedulerId(msg.schedulerId)
            mMessage.setShowPayNow(msg.showPayNow())
            // Messages that cannot be dismissed are shown as ongoing
            mMessage.setShowAsOngoing(!msg.isDismissable())
            mMessage.setAvoidAnalytic(msg.avoidAnalytic())
            return this
        }

        /**
         * Returns the builder's own instance, not a copy, so calling setMsgNode again afterwards
         * changes the message already returned.
         */
        fun createMessage(): Message {
            return mMessage

        }
    }

}
