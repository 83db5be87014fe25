// Stand-in for androidx.lifecycle's MutableLiveData (Google's repository is not reachable).
package androidx.lifecycle

import android.os.Handler
import android.os.Looper

class MutableLiveData<T> @JvmOverloads constructor(value: T? = null) {
    private val observers = ArrayList<(T) -> Unit>()

    var value: T? = value
        set(v) {
            field = v
            // Setting null notifies no observer in this stub, unlike LiveData, which passes null
            // on to them.
            if (v != null) observers.toList().forEach { it(v) }
        }

    fun postValue(v: T) {
        Handler(Looper.getMainLooper()).post { value = v }
    }

    fun observe(observer: (T) -> Unit) {
        observers.add(observer)
    }
}
