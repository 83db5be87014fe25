/*
 * Holds two no-argument actions tied to a post fragment. Kind 0 logs a font update and redraws the
 * fonts of the custom pages view. Any other kind opens a new refreshable fragment from that host.
 */
package q;

import k.AppLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FontRefreshAction implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int kind;

    public final PostFragment host;

    public FontRefreshAction(PostFragment postFragment, int kind) {
        this.kind = kind;
        this.host = postFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppLog.log("[DynamicFontManager] 🔔 Font update received in PageDetailFragment");
                this.host.getBinding().custPagesView.refreshFonts();
                return Unit.INSTANCE;
            default:
                // A new fragment instance is created on each call.
                this.host.openFragment(new RefreshableFragment());
                return Unit.INSTANCE;
        }
    }
}
