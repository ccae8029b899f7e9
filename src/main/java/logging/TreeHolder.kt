package logging

/**
 * The one file log tree of the SDK.
 */
object TreeHolder {
    private val tree by lazy { FileLogTree() }

    fun fileLogTree(): FileLogTree? = tree
}
