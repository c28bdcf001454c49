package com.dradario.guitar.host

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.InputMultiplexer
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.dradario.guitar.feedback.FeedbackView
import com.dradario.guitar.ui.feedback.StringHitActor
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.fakes.RoboMenu
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The start: runs the program in Robolectric as Android would (the manifest's application, then
 * its launcher activity), with the local server stand-ins, prints what the screen holds and takes
 * the actions of the system property "actions", separated by ";":
 * `wait:MS`, `tap:TEXT`, `tap:@ID`, `menu:TITLE`, `game:ACTOR`, `game:TEXT`, `swipe:ACTOR`, `start:CLASS [-d URL] KEY=VALUE...`,
 * `back`, `show`.
 * Not a test: surefire runs it only when asked for by name (-Dtest=Start).
 */
@RunWith(RobolectricTestRunner::class)
// A landscape phone, as the launcher holds the screen (the game's world is 1280 by 720).
@Config(qualifiers = "w1280dp-h720dp-land")
class Start {
    private val activities = ArrayDeque<ActivityController<out Activity>>()
    private val current: Activity get() = activities.last().get()

    companion object {
        /** The servers start before the application does, which reads their settings. */
        @BeforeClass
        @JvmStatic
        fun startServers() {
            AppHost.shared
        }
    }

    @Test
    fun start() {
        AppHost.setUpProviders()
        println("== started " + RuntimeEnvironment.getApplication().javaClass.name)
        activities.addLast(AppHost.startLauncher())
        AppHost.runFor(1500)
        show()
        val actions = System.getProperty("actions", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (action in actions) {
            if (activities.isEmpty()) break
            println("\n>> $action")
            act(action)
            AppHost.runFor(300)
            closeFinished()
            if (activities.isEmpty()) break
            followStartedActivities()
            show()
        }
        while (activities.isNotEmpty()) {
            activities.removeLast().pause().stop().destroy()
        }
    }

    private fun act(action: String) {
        val (verb, arg) = action.split(':', limit = 2).let { it[0].trim() to it.getOrElse(1) { "" }.trim() }
        when (verb) {
            "wait" -> AppHost.runFor(arg.toLong())
            "tap" -> tapView(arg)
            "touch" -> touchView(arg)
            "menu" -> tapMenu(arg)
            "game" -> tapActor(arg)
            "swipe" -> swipeActor(arg)
            "start" -> startActivity(arg)
            "back" -> back()
            "show" -> {}
            else -> println("?? unknown action $verb (wait:MS, tap:TEXT, tap:@ID, touch:@ID X,Y, menu:TITLE, game:ACTOR, game:TEXT, swipe:ACTOR, start:CLASS [-d URL] KEY=VALUE..., back, show)")
        }
    }

    /** An activity the program started comes to the front, as Android would bring it. */
    private fun followStartedActivities() {
        while (true) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return
            val name = intent.component?.className
            if (name == null) {
                println("-- started outside the app: $intent")
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<Activity>
            activities.last().pause().stop()
            activities.addLast(Robolectric.buildActivity(cls, intent).setup())
            AppHost.runFor(300)
        }
    }

    private fun back() {
        val dialog = shownDialogs().lastOrNull()
        if (dialog != null) {
            dialog.onBackPressed()
            return
        }
        current.onBackPressed()
    }

    /** An activity that the action finished (back, a dialog's quit) goes; the one below comes back. */
    private fun closeFinished() {
        if (current.isFinishing) {
            activities.removeLast().pause().stop().destroy()
            if (activities.isEmpty()) {
                println("-- the app has closed")
            } else {
                activities.last().restart().resume()
            }
        }
    }

    /** Touches the view at X,Y, fractions of its width and height from its top left corner. */
    private fun touchView(arg: String) {
        val (target, at) = arg.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "0.5,0.5" } }
        val view = findView(current.window.decorView) { matches(it, target) } ?: return println("?? no visible view $target")
        val (x, y) = at.split(',').map { it.trim().toFloat() }.let { it[0] * view.width to it[1] * view.height }
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun tapView(target: String) {
        val roots = shownDialogs().map { it.window!!.decorView }.reversed() + current.window.decorView
        for (root in roots) {
            val view = findView(root) { matches(it, target) }
            if (view != null) {
                clickable(view).performClick()
                return
            }
        }
        println("?? no visible view $target")
    }

    /**
     * Starts the app's activity of this class name by an intent, as `am start` does, with the
     * extras that follow it (a value with commas is a string list, digits a number); without
     * extras, by the intent its Companion's start(Context) builds, where it has one.
     */
    private fun startActivity(command: String) {
        val words = command.split(' ').filter { it.isNotEmpty() }
        val companion = runCatching { Class.forName(words[0]).getField("Companion").get(null) }.getOrNull()
        val start = companion?.javaClass?.methods?.firstOrNull { it.name == "start" && it.parameterTypes.contentEquals(arrayOf(Context::class.java)) }
        if (words.size == 1 && start != null) {
            start.invoke(companion, current)
            return
        }
        val intent = Intent().setClassName(current, words[0])
        val extras = words.drop(1).toMutableList()
        val data = extras.indexOf("-d")
        if (data >= 0) {
            intent.data = Uri.parse(extras[data + 1])
            extras.subList(data, data + 2).clear()
        }
        for (extra in extras) {
            val (key, value) = extra.split('=', limit = 2)
            when {
                ',' in value -> intent.putStringArrayListExtra(key, ArrayList(value.split(',')))
                value.toIntOrNull() != null -> intent.putExtra(key, value.toInt())
                else -> intent.putExtra(key, value)
            }
        }
        current.startActivity(intent)
    }

    private fun tapMenu(title: String) {
        val menu = RoboMenu(current)
        current.onCreateOptionsMenu(menu)
        current.onPrepareOptionsMenu(menu)
        val items = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }
        val item = items.firstOrNull { it.title.toString().equals(title, ignoreCase = true) }
        if (item == null) {
            println("?? no menu item $title (" + items.joinToString { it.title.toString() } + ")")
            return
        }
        current.onOptionsItemSelected(item)
    }

    private fun tapActor(name: String) = withActor(name) { input, stage, actor ->
        // a note at its head, its x (a hold's bar trails behind it), anything else at its centre
        val point = actor.localToStageCoordinates(Vector2(if (actor is FeedbackView) 0f else actor.width / 2, actor.height / 2))
        stage.stageToScreenCoordinates(point)
        input.touchDown(point.x.toInt(), point.y.toInt(), 0, 0)
        input.touchUp(point.x.toInt(), point.y.toInt(), 0, 0)
    }

    /**
     * A finger drags across the strings at the actor (a swipe note: FlareTailNote): down above its
     * top string at its x, through each string, up below its bottom one.
     */
    private fun swipeActor(name: String) = withActor(name) { input, stage, actor ->
        val top = actor.localToStageCoordinates(Vector2(0f, actor.height))
        val bottom = actor.localToStageCoordinates(Vector2(0f, 0f))
        val strings = stage.actors.filterIsInstance<StringHitActor>().map { it.y + it.height / 2 }
        val points = (strings.filter { it < top.y && it > bottom.y } + top.y + bottom.y).sortedDescending()
            .map { stage.stageToScreenCoordinates(Vector2(top.x, it)) }
        input.touchDown(points.first().x.toInt(), points.first().y.toInt(), 0, 0)
        for (point in points) input.touchDragged(point.x.toInt(), point.y.toInt(), 0)
        input.touchUp(points.last().x.toInt(), points.last().y.toInt(), 0, 0)
    }

    /**
     * On the game thread, the gesture at the actor that findActor finds, through the screen's input,
     * as a finger's touch comes (the stage and the game's touch routers).
     */
    private fun withActor(name: String, gesture: (InputMultiplexer, Stage, Actor) -> Unit) {
        val screen = gameScreen() ?: return println("?? no game on screen")
        onGameThread {
            val actor = findActor(screen.stage, name)
            if (actor == null) println("?? no actor $name") else gesture(screen.inputMultiplexer, screen.stage, actor)
        }
    }

    /** By its name, else the first touchable one of that class (a note: SpinningNote...), else the button whose label has that text. */
    private fun findActor(stage: Stage, name: String): Actor? =
        stage.root.findActor<Actor>(name) ?: stage.actors.firstOrNull { it.javaClass.simpleName == name && it.isTouchable }
            ?: labelled(stage.root, name)

    private fun labelled(actor: Actor, text: String): Actor? = when {
        !actor.isVisible -> null
        actor is Label && actor.text.toString().equals(text, ignoreCase = true) -> actor.parent
        actor is Group -> actor.children.firstNotNullOfOrNull { labelled(it, text) }
        else -> null
    }

    private fun show() {
        val activity = current
        val screen = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it.isVisible }
        println("== ${activity.javaClass.simpleName}" + (screen?.let { " / " + it.javaClass.simpleName } ?: "") +
            (activity.title?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""))
        printViews(activity.window.decorView, "  ")
        for (dialog in shownDialogs()) {
            println("== dialog")
            printViews(dialog.window!!.decorView, "  ")
        }
        gameScreen()?.stage?.let { stage ->
            onGameThread {
                println("== game stage (${stage.actors.size} actors)")
                for (actor in stage.actors) printActor(actor, "  ")
            }
        }
    }

    private fun printViews(view: View, indent: String) {
        if (!view.isShown) return
        val id = idName(view)?.let { "@$it" }
        // An image button's word is its content description; a web page's, the url it has loaded.
        val text = ((view as? TextView)?.text ?: (view as? WebView)?.url ?: view.contentDescription)?.toString()?.takeIf { it.isNotEmpty() }
        // The app's own views by id, every view that shows a text, and what can be tapped.
        val appId = id != null && view.id ushr 24 == 0x7f && view !is ViewGroup
        if (text != null || appId || (id != null && view.isClickable)) {
            println(indent + listOfNotNull(view.javaClass.simpleName, id, text?.let { "\"$it\"" }).joinToString(" ") +
                if (view.isClickable) " [tap]" else "")
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printViews(view.getChildAt(i), indent)
        }
    }

    private fun printActor(actor: Actor, indent: String) {
        if (!actor.isVisible) return
        val text = when (actor) {
            is Label -> actor.text.toString()
            is TextButton -> actor.text.toString()
            else -> null
        }
        if (actor.name != null || text != null) {
            println(indent + listOfNotNull(actor.javaClass.simpleName, actor.name, text?.let { "\"$it\"" }).joinToString(" "))
        }
        if (actor is Group) {
            for (child in actor.children) printActor(child, "$indent  ")
        }
    }

    private fun matches(view: View, target: String): Boolean {
        if (!view.isShown) return false
        if (target.startsWith("@")) {
            return idName(view) == target.substring(1)
        }
        return ((view as? TextView)?.text ?: view.contentDescription)?.toString()?.equals(target, ignoreCase = true) == true
    }

    /** The view's id as its resource name; generated ids have none. */
    private fun idName(view: View): String? =
        if (view.id == View.NO_ID || view.id ushr 24 == 0) null
        else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun findView(view: View, predicate: (View) -> Boolean): View? {
        if (predicate(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findView(view.getChildAt(i), predicate)?.let { return it }
        }
        return null
    }

    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view
    }

    private fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The libGDX screen on display, when the game fragment is shown. */
    private fun gameScreen(): app.screen.BaseScreen<*, *>? {
        val host = (current as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.firstOrNull { it.isVisible && it.javaClass.simpleName == "FinishScreenFragment" } ?: return null
        val game = host.javaClass.getField("game").get(host) as? lib.core.game.GameApp ?: return null
        val switcher = game.screenManager
        val field = switcher.javaClass.getDeclaredField("current").apply { isAccessible = true }
        return field.get(switcher) as? app.screen.BaseScreen<*, *>
    }

    /** Runs on the game loop's thread and waits for it, the main looper running meanwhile. */
    private fun onGameThread(block: () -> Unit) {
        val done = CountDownLatch(1)
        Gdx.app.postRunnable {
            try {
                block()
            } finally {
                done.countDown()
            }
        }
        val end = System.currentTimeMillis() + 5000
        while (!done.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            AppHost.runFor(20)
        }
    }
}
