/*
 * Runnable with two bodies: kind 0 sets the host view model's showLoading to true through
 * postValue, and any other kind runs the stored no-argument function.
 */
package q;

import kotlin.jvm.functions.Function0;

public final class PostRunnable implements Runnable {

    // selects which of the merged lambda bodies runs
    public final int kind;

    /**
     * A PagesHostFragment for kind 0, otherwise a Function0.
     */
    public final Object target;

    public PostRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PagesHostFragment) this.target).getHostViewModel().showLoading.postValue(true);
                break;
            default:
                ((Function0) this.target).invoke();
                break;
        }
    }
}
