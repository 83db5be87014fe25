/*
 * Gallery screen built in code: a text label, with an AMSFloatingView labelled Close in the
 * bottom-end corner. A click on the floating view hands it and this activity to ActionHandler with
 * code 1. onFloatingViewClick closes the screen.
 */
package app.greencart.android.ui.activities

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

import billing.ActionHandler

import com.appmysite.baselibrary.floatingIcon.AMSFloatingView

class GalleryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val floatingView = AMSFloatingView(this).apply { text = "Close" }
        floatingView.setOnClickListener { ActionHandler(1, floatingView, this).invoke() }
        setContentView(FrameLayout(this).apply {
            addView(TextView(context).apply { text = "Gallery" })
            // -2 is WRAP_CONTENT for both width and height.
            addView(floatingView, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.END))
        })
    }

    fun onFloatingViewClick() = finish()
}
