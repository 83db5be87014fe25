/*
 * Its single button starts a purchase; while PremiumAccessHelper reports loading, the button is
 * disabled and reads Loading…, and it returns to Go premium when loading ends.
 */
package q;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;

import l.PremiumAccessHelper;

public class SettingsFragment extends BaseFragment<ViewModel, Object> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Button premium = addButton("Go premium", () -> PremiumAccessHelper.purchase(getActivity()));
        PremiumAccessHelper.purchaseLoading.observe(loading -> {
            premium.setEnabled(!loading);
            premium.setText(loading ? "Loading…" : "Go premium");
            return Unit.INSTANCE;
        });
    }
}
