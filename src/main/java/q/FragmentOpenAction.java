/*
 * Opens a fresh fragment from a category list host: kind 0 pushes a posts screen, and any other
 * kind pushes a refreshable screen.
 */
package q;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentOpenAction implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int kind;

    public final CategoryListFragment host;

    public FragmentOpenAction(CategoryListFragment categoryListFragment, int kind) {
        this.kind = kind;
        this.host = categoryListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call builds a new instance with no arguments set, so repeated taps open
                // separate fragments.
                this.host.openFragment(new PostsFragment());
                return Unit.INSTANCE;
            default:
                this.host.openFragment(new RefreshableFragment());
                return Unit.INSTANCE;
        }
    }
}
