/*
 * Navigation actions for a home fragment: kind 0 opens the home screen, kind 1 the posts screen,
 * and kind 2 settings. Any other kind starts a purchase restore instead of navigating.
 */
package q;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.greencart.android.network.API;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int kind;

    public final HomeFragment host;

    public NavigationAction(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.host = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Fragment fragment;
        switch (this.kind) {
            case 0:
                fragment = new HomeScreenFragment();
                this.host.openFragment(fragment);
                return Unit.INSTANCE;
            case 1:
                fragment = new PostsFragment();
                Bundle bundle = new Bundle();
                // FROM_BOTTOM is always false for this entry path.
                bundle.putBoolean(API.INSTANCE.getFROM_BOTTOM(), false);
                // The title is passed only when it is not empty; an empty postTitle leaves the key
                // out of the bundle.
                if (this.host.postTitle.length() > 0) {
                    bundle.putString(API.INSTANCE.getPOST_TITLE(), this.host.postTitle);
                }
                fragment.setArguments(bundle);
                this.host.openFragment(fragment);
                return Unit.INSTANCE;
            case 2:
                fragment = new SettingsFragment();
                this.host.openFragment(fragment);
                return Unit.INSTANCE;
            default:
                this.host.onRestorePurchaseClicked();
                return Unit.INSTANCE;
        }
    }
}
