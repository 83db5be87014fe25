package q;

/**
 * Kind 0 shows the loading indicator; postValue allows this to run off the main thread.
 */
public final class PostRunnable implements Runnable {

    // selects which of the merged lambda bodies runs
    public final int kind;

    public final Object target;

    public PostRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PagesHostFragment) this.target).getHostViewModel().showLoading.postValue(true);
                break;
            default:
                ((androidx.room.j_2) this.target).invoke();
                break;
        }
    }
}
