/*
 * Linear layout manager whose scrolling can be switched off. After setScrollEnabled(false) both
 * canScroll checks return false; after true they give the parent class's orientation-based answer.
 */
package com.dradario.guitar.ui.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NotScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var scrollEnabled = true

    fun setScrollEnabled(flag: Boolean) {
        scrollEnabled = flag
    }

    override fun canScrollHorizontally(): Boolean {
        return super.canScrollHorizontally() && scrollEnabled
    }

    override fun canScrollVertically(): Boolean {
        return super.canScrollVertically() && scrollEnabled
    }
}
