/*
 * Appends each whitespace code point to the builder as it is, and replaces every other code point,
 * or one that toChars rejects, with 'x'.
 */
package app.text

import java.util.function.IntConsumer

class WhitespaceAppender(private val builder: StringBuilder) : IntConsumer {

    override fun accept(value: Int) {
        if (Character.isWhitespace(value))
            try {
                builder.append(Character.toChars(value))
            } catch (e: IllegalArgumentException) {
                builder.append('x')
            }
        else builder.append('x')
    }
}
