// Stand-in for the maker's UI library (not served here): a round floating button.
package com.appmysite.baselibrary.floatingIcon

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

class AMSFloatingView(context: Context) : TextView(context) {
    init {
        background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(0xFF2E7D32.toInt()) }
        setTextColor(0xFFFFFFFF.toInt())
        setPadding(40, 40, 40, 40)
    }
}
