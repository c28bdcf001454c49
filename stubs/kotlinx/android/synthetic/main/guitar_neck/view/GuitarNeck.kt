// Stand-in: Kotlin Android Extensions' generated view properties for layout guitar_neck (the plugin is gone from Kotlin 2), each looking its view up by id.
package kotlinx.android.synthetic.main.guitar_neck.view

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.dradario.guitar.game.player.R
import com.dradario.guitar.ui.chordmode.neck.SwitchView
import com.dradario.guitar.ui.finder.view.FinderNutView

val View.rv_neck: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_neck)!!

val View.sv_mode: SwitchView get() = findViewById<SwitchView>(R.id.sv_mode)!!

val View.btn_note: Button get() = findViewById<Button>(R.id.btn_note)!!

val View.btn_fingers: Button get() = findViewById<Button>(R.id.btn_fingers)!!

// FinderNutView is internal to the module, and so is its property.
internal val View.nut_view: FinderNutView get() = findViewById<FinderNutView>(R.id.nut_view)!!
