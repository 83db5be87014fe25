// Stand-in for the maker's UI library (not served here): the bottom bar, one button a tab.
package com.appmysite.baselibrary.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

class AMSBottomBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /** One button a title; a null title is a hidden tab. */
    fun setItems(titles: List<String?>, onClick: (Int) -> Unit) {
        removeAllViews()
        titles.forEachIndexed { i, title ->
            addView(Button(context).apply {
                text = title
                visibility = if (title == null) View.GONE else View.VISIBLE
                setOnClickListener { onClick(i) }
            })
        }
    }

    fun updateButtonUI(index: Int) {
        for (i in 0 until childCount) {
            val button = getChildAt(i) as Button
            button.isSelected = i == index
            button.setTextColor(if (i == index) 0xFF2E7D32.toInt() else 0xFF616161.toInt())
        }
    }
}
