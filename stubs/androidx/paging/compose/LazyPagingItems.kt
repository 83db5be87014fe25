// Stand-in for androidx.paging.compose (Google's repository is not reachable): collects a paging
// flow while it is remembered in a composition.
package androidx.paging.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class LazyPagingItems<T : Any>(private val flow: Flow<PagingData<T>>, context: CoroutineContext) : RememberObserver {
    private val scope = CoroutineScope(Dispatchers.Main.immediate + context)
    var itemSnapshotList: List<T> = emptyList()
        private set
    var onChange: () -> Unit = {}

    override fun onRemembered() {
        scope.launch { flow.collect { itemSnapshotList = it.items; onChange() } }
    }

    override fun onForgotten() = scope.cancel()
    override fun onAbandoned() = scope.cancel()
}

/**
 * This stub reuses whatever value is remembered, even for another flow, whereas the library keys
 * its remembered items by the flow.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun <T : Any> collectAsLazyPagingItems(flow: Flow<PagingData<T>>, context: CoroutineContext?, composer: Composer, changed: Int, default: Int): LazyPagingItems<T> =
    composer.rememberedValue() as? LazyPagingItems<T>
        ?: LazyPagingItems(flow, context ?: EmptyCoroutineContext).also { composer.updateRememberedValue(it) }
