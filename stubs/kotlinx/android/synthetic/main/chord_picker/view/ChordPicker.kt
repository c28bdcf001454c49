// Stand-in: Kotlin Android Extensions' generated view properties for layout chord_picker (the plugin is gone from Kotlin 2), each looking its view up by id.
package kotlinx.android.synthetic.main.chord_picker.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradario.guitar.game.player.R

val View.rv_left: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_left)!!

val View.rv_right: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_right)!!

val View.btn_listen: Button get() = findViewById<Button>(R.id.btn_listen)!!

val View.tv_revert: TextView get() = findViewById<TextView>(R.id.tv_revert)!!

val View.tv_clear: TextView get() = findViewById<TextView>(R.id.tv_clear)!!

val View.tv_done: TextView get() = findViewById<TextView>(R.id.tv_done)!!
