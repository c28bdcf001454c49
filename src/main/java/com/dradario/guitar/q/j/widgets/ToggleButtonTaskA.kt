/*
 * Runnable that flips the checked state of buttons[index]. The three blinks use it to relight a
 * star.
 */
package com.dradario.guitar.q.j.widgets

import com.badlogic.gdx.scenes.scene2d.ui.Button
import java.util.ArrayList

internal class ToggleButtonTaskA(private val buttons: ArrayList<Button>, private val index: Int) : Runnable {
    override fun run() {
        buttons[index].toggle()
    }
}
