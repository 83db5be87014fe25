// Stand-in for androidx.lifecycle's ViewModel (Google's repository is not reachable).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class ViewModel {
    /**
     * Never cancelled here; androidx cancels this scope when the ViewModel is cleared.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
}

val ViewModel.viewModelScope: CoroutineScope get() = scope
