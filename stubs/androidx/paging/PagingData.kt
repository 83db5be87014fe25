// Stand-in for androidx.paging (Google's repository is not reachable): one page of items.
package androidx.paging

/**
 * Holds exactly one page; androidx PagingData exposes no item list.
 */
class PagingData<T : Any>(val items: List<T>) {
    companion object {
        @JvmStatic
        fun <T : Any> from(items: List<T>) = PagingData(items)
    }
}
