/*
 * Room access to messages, split by seen_at: unread rows have it null and read rows have it set.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.db

import androidx.room.Dao
import androidx.room.Query
import com.fenvelia.mobilock.nuovo.sdk.internal.models.Message

/**
 * Messages shown to the user (NUDatabase.hiddenAppsDao).
 */
@Dao
interface HiddenAppsDao2 {
    @Query("SELECT * FROM messages WHERE seen_at IS NULL")
    fun unreadMessages(): List<Message>

    @Query("SELECT * FROM messages WHERE seen_at IS NOT NULL")
    fun readMessages(): List<Message>

    /**
     * Marks all unread messages as read in one statement with the same seenAt. Rows already read
     * keep their time.
     */
    @Query("UPDATE messages SET seen_at = :seenAt WHERE seen_at IS NULL")
    fun updateTimeToUnreadMessages(seenAt: String)

    @Query("DELETE FROM messages")
    fun deleteAll()
}
