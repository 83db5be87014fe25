// Stand-in for a Room task (Google's repository is not reachable): work run by invoke().
package androidx.room

abstract class j_2 {
    abstract fun invoke()
}
