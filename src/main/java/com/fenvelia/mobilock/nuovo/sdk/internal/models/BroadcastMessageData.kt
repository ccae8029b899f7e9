/*
 * Holds read and unread message lists and normalizes every message's sent time in place.
 * processDataForSentTime runs each non-empty list through updateSentTime, which rewrites the value
 * as the string of its toLong() result.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

class BroadcastMessageData(var unReadMessages: List<Message>?,
                           var readMessages: List<Message>?) {

    private fun updateSentTime(listToUpdate: List<Message>?): List<Message>? {
        if (listToUpdate != null && listToUpdate.isNotEmpty()) {

            for (message in listToUpdate) {
                val sentAtUnix = message.sentAt()
                // A message with a null sent time throws NullPointerException here; the same list
                // object is mutated and returned.
                message.setSentAt(sentAtUnix!!.toLong().toString())
            }

        }
        return listToUpdate
    }

    fun processDataForSentTime() {
        if (readMessages != null && readMessages!!.isNotEmpty()) {
            readMessages = updateSentTime(readMessages)
        }

        if (unReadMessages != null && unReadMessages!!.isNotEmpty()) {
            unReadMessages = updateSentTime(unReadMessages)
        }
    }
}
