// Stand-in: Kotlin Android Extensions' generated view properties for layout item_add_chord (the plugin is gone from Kotlin 2), each looking its view up by id.
package kotlinx.android.synthetic.main.item_add_chord.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dradario.guitar.game.player.R

val View.tv_chord: TextView get() = findViewById<TextView>(R.id.tv_chord)!!

val View.iv_empty: ImageView get() = findViewById<ImageView>(R.id.iv_empty)!!

val View.iv_chord: ImageView get() = findViewById<ImageView>(R.id.iv_chord)!!
