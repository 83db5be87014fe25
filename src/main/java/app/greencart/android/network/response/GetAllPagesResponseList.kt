package app.greencart.android.network.response

/** A post, page, page button, category or tag of the backend; a list answer holds its entries in [items]. */
data class GetAllPagesResponseList(
    val id: String = "",
    val title: String = "",
    val content: String = "",
    val date: String = "",
    val featured: Boolean = false,
    val type: String = "",
    val categories: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    val buttons: List<GetAllPagesResponseList> = emptyList(),
    val items: List<GetAllPagesResponseList> = emptyList(),
)
