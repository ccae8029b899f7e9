package zendesk.core.android.internal

import zendesk.conversationkit.android.model.Message

// Replaces every element matching the predicate with newValue.
fun <T> List<T>.a(
    newValue: T,
    predicate: (T) -> Boolean,
) = map {
    if (predicate(it)) {
        newValue
    } else {
        it
    }
}

// Replaces the matching elements with newValue, or appends newValue when none match.
fun List<Message>.b(
    newValue: Message,
    predicate: (Message) -> Boolean,
) = if (any { predicate(it) }) {
    // Every match is replaced, not just the first; size and order stay.
    a(newValue, predicate)
} else {
    // No match: newValue goes last.
    this + newValue
}
