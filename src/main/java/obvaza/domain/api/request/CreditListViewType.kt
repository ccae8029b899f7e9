/*
 * Declares two kinds of list entry, SECTION_TITLE and ITEM, for telling rows apart.
 */
package obvaza.domain.api.request

enum class CreditListViewType {
    SECTION_TITLE,
    ITEM
}
