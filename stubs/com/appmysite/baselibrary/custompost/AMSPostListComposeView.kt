// Stand-in for the maker's UI library (not served here): a post list in plain Android views, with
// a bookmark on each post and a filter bar that sorts it.
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagingData

class AMSPostListValue(val itemId: String?, val title: String, var bookmarked: Boolean = false)

class AMSPostListComposeView(context: Context) : LinearLayout(context) {
    var onItemClick: (AMSPostListValue) -> Unit = {}
    /** The tapped item and a callback taking its new bookmark state. */
    var onBookmarkClick: (AMSPostListValue, (Boolean) -> Unit) -> Unit = { _, _ -> }
    /** The chosen sort option (0 oldest, 1 newest, 2 featured; -1 reset) and a callback taking isReset. */
    var onFilterApply: (Int, (Boolean) -> Unit) -> Unit = { _, _ -> }
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }
    private val reset = Button(context).apply { text = "Reset"; isEnabled = false }

    init {
        orientation = VERTICAL
        val filters = LinearLayout(context)
        listOf("Oldest", "Newest", "Featured").forEachIndexed { i, label ->
            filters.addView(Button(context).apply { text = label; setOnClickListener { filter(i) } })
        }
        reset.setOnClickListener { filter(-1) }
        filters.addView(reset)
        addView(filters)
        addView(rows)
    }

    private fun filter(option: Int) = onFilterApply(option) { isReset -> reset.isEnabled = !isReset }

    suspend fun updateGridView(data: PagingData<AMSPostListValue>) = show(data.items, 2)

    suspend fun updateListView(data: PagingData<AMSPostListValue>) = show(data.items, 1)

    fun show(items: List<AMSPostListValue>, columns: Int) {
        rows.removeAllViews()
        items.chunked(columns).forEach { chunk ->
            val row = LinearLayout(context)
            chunk.forEach { item ->
                row.addView(TextView(context).apply { text = item.title; setOnClickListener { onItemClick(item) } })
                row.addView(Button(context).apply {
                    text = if (item.bookmarked) "★" else "☆"
                    setOnClickListener {
                        onBookmarkClick(item) { marked -> item.bookmarked = marked; text = if (marked) "★" else "☆" }
                    }
                })
            }
            rows.addView(row)
        }
    }
}
