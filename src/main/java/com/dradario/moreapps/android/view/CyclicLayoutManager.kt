package com.dradario.moreapps.android.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lays the cards out in one horizontal row. The cards adapter repeats its list, so scrolling
 * runs round the apps; positions are wrapped to the list by their users.
 */
class CyclicLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
