// Stand-in for React Native's window helpers (the served builds hold no such member): the view
// takes the system bars' insets as its padding and consumes them.
package com.facebook.react.views.view

import android.view.View
import android.view.WindowInsets

fun a(view: View, insets: WindowInsets): WindowInsets {
    val bars = insets.getInsets(WindowInsets.Type.systemBars())
    view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
    return WindowInsets.CONSUMED
}
