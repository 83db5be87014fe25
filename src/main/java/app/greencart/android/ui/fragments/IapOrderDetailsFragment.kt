/*
 * Shows one in-app purchase's order details in Compose. newInstance flattens a Purchase into three
 * strings in the arguments. onViewCreated reads them back into an AMSIapOrderDetailsValue and sets
 * it as content of the ComposeView that onCreateView returns.
 */
package app.greencart.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import com.android.billingclient.api.Purchase
import com.appmysite.baselibrary.order.AMSIapOrderDetailsValue

import q.ComposeContentLambda

class IapOrderDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireActivity(), null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        // The keys must match those written by newInstance.
        val value = AMSIapOrderDetailsValue(args.getString("product"), args.getString("order"), args.getString("status"))
        (view as ComposeView).setContent(ComposeContentLambda(value, 0))
    }

    companion object {
        @JvmStatic
        fun newInstance(purchase: Purchase) = IapOrderDetailsFragment().apply {
            arguments = Bundle().apply {
                // Several products are joined with a comma and space, so a and b give "a, b".
                putString("product", purchase.products.joinToString())
                putString("order", purchase.purchaseToken)
                // There are only two labels, so any state other than 1 shows as Pending.
                putString("status", if (purchase.purchaseState == 1) "Purchased" else "Pending")
            }
        }
    }
}
