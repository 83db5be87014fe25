// Stand-in for the maker's UI library (not served here): a post or page in plain Android views,
// with its buttons and the posts it lists.
package com.appmysite.baselibrary.custompages

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.appmysite.baselibrary.custompost.AMSPostListComposeView

class AMSPageListValue(val itemId: String?, val itemTitle: String?)

class AMSCustomPagesValue(val title: String, val target: String?, val type: String?)

class AMSCustomPagesView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val title = TextView(context)
    private val content = TextView(context)
    val postList = AMSPostListComposeView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(content)
        addView(postList)
        refreshFonts()
    }

    fun setPage(title: String, content: String) {
        this.title.text = title
        this.content.text = content
    }

    fun addButton(label: String, onClick: () -> Any?): Button = Button(context).also { button ->
        button.text = label
        button.setOnClickListener { onClick() }
        addView(button, indexOfChild(postList))
    }

    fun refreshFonts() {
        title.textSize = fontSize * 1.5f
        content.textSize = fontSize
    }

    companion object {
        @JvmStatic
        var fontSize = 16f
    }
}
