// Stand-in for the maker's UI library (not served here): its error log.
package com.appmysite.baselibrary.utils

import android.util.Log

object CommonUtils {
    fun showLogsError(msg: String) = Log.e("AMS", msg)
}
