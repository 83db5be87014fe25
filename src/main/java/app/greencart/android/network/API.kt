package app.greencart.android.network

/** Argument keys that the screens hand to each other. */
object API {
    /**
     * A screen finds an argument only under the same key its opener used to put it.
     */
    val POST_ID = "post_id"
    val FROM_POST = "from_post"
    val FROM_BOTTOM = "from_bottom"
    val POST_TITLE = "post_title"
    val PAGE_ID = "page_id"
    val CATEGORY_ID = "category_id"
    val TAG_ID = "tag_id"
}
