// Stand-in: Kotlin Android Extensions' generated view properties for layout activity_more_apps (the plugin is gone from Kotlin 2), each looking its view up by id.
package kotlinx.android.synthetic.main.activity_more_apps.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradario.guitar.game.player.R
import com.dradario.moreapps.android.view.CircleIndicator

val View.ivBackButton: ImageView get() = findViewById<ImageView>(R.id.ivBackButton)!!

val View.rvApps: RecyclerView get() = findViewById<RecyclerView>(R.id.rvApps)!!

val View.tvTitle: TextView get() = findViewById<TextView>(R.id.tvTitle)!!

val View.circleIndicator: CircleIndicator get() = findViewById<CircleIndicator>(R.id.circleIndicator)!!
