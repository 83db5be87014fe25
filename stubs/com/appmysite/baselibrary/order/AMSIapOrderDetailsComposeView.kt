// Stand-in for the maker's UI library (not served here): composes the order details as one text
// node of the composing view.
package com.appmysite.baselibrary.order

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composer

@Suppress("UNUSED_PARAMETER")
fun AMSIapOrderDetails(value: AMSIapOrderDetailsValue, composer: Composer, changed: Int) {
    val context = (composer.applier.current as View).context
    composer.startReplaceableGroup(0x1A5)
    composer.startNode()
    if (composer.inserting) {
        composer.createNode { TextView(context).apply { text = "Order ${value.orderId}\n${value.product}\n${value.status}" } }
    } else {
        composer.useNode()
    }
    composer.endNode()
    composer.endReplaceableGroup()
}
