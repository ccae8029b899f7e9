/*
 * Wraps a single title string with value equality.
 */
package obvaza.domain.api.request

class CarSectionDetails(val title: String) {
    override fun toString(): String {
        return "CarSectionDetails(title=$title)"
    }

    /**
     * Delegates to the title's hash, matching equals, which compares title alone.
     */
    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarSectionDetails) return false

        if (title != other.title) return false

        return true
    }
}
