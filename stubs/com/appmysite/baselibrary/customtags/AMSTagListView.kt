// Stand-in for the maker's UI library (not served here): the tag list, one button a tag.
package com.appmysite.baselibrary.customtags

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.paging.compose.LazyPagingItems
import com.appmysite.baselibrary.custompost.AMSPostListValue

class AMSTagListView(context: Context, attrs: AttributeSet?) : ComposeView(context, attrs) {
    fun createTagPagingListView(items: LazyPagingItems<AMSPostListValue>, listener: (AMSPostListValue) -> Unit) {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        addView(list)
        items.onChange = {
            list.removeAllViews()
            items.itemSnapshotList.forEach { tag ->
                list.addView(Button(context).apply { text = tag.title; setOnClickListener { listener(tag) } })
            }
        }
        items.onChange()
    }
}
