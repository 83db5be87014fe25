// Stand-in for the maker's UI library (not served here): the stored language table.
package com.appmysite.baselibrary.utils

object AMSLanguageUtils {
    val languageTable = HashMap<String, String>()

    fun clearLanguageTable() = languageTable.clear()
}
