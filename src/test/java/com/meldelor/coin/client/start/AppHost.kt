package com.meldelor.coin.client.start

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.lib.localstore.LocalStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The part of Android's activity manager that a start needs, on top of Robolectric: the app's
 * activities are started from the intents the app sends (startActivity), kept in one task, and
 * driven through their lifecycle as Android does: only the top one of the task is created and
 * resumed, the one below is paused and stopped, a finished one is destroyed and the one below it
 * comes back. CLEAR_TOP closes the screens above an existing instance; it gets the intent (onNewIntent)
 * with SINGLE_TOP or a launch mode other than standard, else it is finished and a new one created. A screen started for a
 * result hands it (setResult) to the one that started it when it finishes, before that one resumes.
 */
class AppHost(private val log: (String) -> Unit = { println(it) }) {

    /** A screen of the task; one started for a result ([requestCode] >= 0) hands it to [caller] when it finishes. */
    private class Record(var intent: Intent, val requestCode: Int = -1, val caller: Record? = null) {
        val startIntent = intent
        val cls: Class<out Activity> = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        var controller: ActivityController<out Activity>? = null
        var resumed = false
        var stopped = false
        val activity: Activity? get() = controller?.get()
    }

    private val task = ArrayList<Record>()

    /** Intents the app started that name no app screen (a share sheet, another app), in order. */
    val otherStarts = ArrayList<Intent>()

    /** Every activity that came to the front, in order (simple class names). */
    val foregroundHistory = ArrayList<String>()

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The activity in front, or null. */
    val top: Activity? get() = task.lastOrNull()?.activity

    /**
     * Starts the app as the launcher does: the MAIN/LAUNCHER activity that the manifest names,
     * with the launcher's intent.
     */
    fun launchFromLauncher(): Activity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: throw AssertionError("the manifest names no MAIN/LAUNCHER activity")
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        log("launcher: ${launch.component?.className}")
        push(launch)
        bringTopForward()
        return top!!
    }

    /** Waits (TheRouter starts on its own threads) until its routes, services and parsers are in. */
    fun awaitRouter() = com.meldelor.coin.awaitRouter()

    /**
     * A later launch (the onboarding done before): the process starts, the launcher opens the app,
     * and it goes on to the home tab of [MainActivity]. Returns it in front.
     */
    fun startAtMain(): MainActivity {
        app
        awaitRouter()
        LocalStore.getDefault().putBool("sp_is_first_launch_app_v2", true)
        launchFromLauncher()
        return awaitFront(MainActivity::class.java)
    }

    /**
     * Runs the main looper and the activity manager until [done] holds (checked between rounds),
     * letting the app's network calls (on their own threads) come back. Fails after the timeout.
     */
    fun runUntil(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            step()
            if (done()) return
            if (System.currentTimeMillis() > deadline) {
                throw AssertionError("timed out waiting for $what; in front: ${top?.javaClass?.simpleName}, " +
                        "task: ${task.map { it.cls.simpleName }}")
            }
            Thread.sleep(10)
        }
    }

    /** Runs for a while (real time, for network answers) without a goal. */
    fun runFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            step()
            Thread.sleep(10)
        }
    }

    /** Lets [d] of the app's clock pass on the main looper frame by frame (timers, count-downs, scrolls), then settles. */
    fun advanceClock(d: Duration) {
        var left = d.toMillis()
        while (left > 0) {
            frame(minOf(FRAME_MS, left), top?.window?.decorView)
            left -= FRAME_MS
        }
        step()
    }

    /**
     * The user leaves the app with Home: the screen in front pauses and stops (the process stays), and
     * [d] of the app's clock passes in the background. The next [step] brings the screen back.
     */
    fun pressHome(d: Duration) {
        pauseAndStop(task.last())
        shadowOf(Looper.getMainLooper()).idleFor(d)
    }

    /** Waits until the activity in front is of [cls]. */
    fun <T : Activity> awaitFront(cls: Class<T>, timeoutMs: Long = 20_000): T {
        runUntil("${cls.simpleName} in front", timeoutMs) { cls.isInstance(top) && task.last().resumed }
        top!!.window.decorView.let { frame(20, it); checkScreen(it) }
        return cls.cast(top)
    }

    /** Clicks the view of [id] in the activity in front, then settles. */
    fun click(id: Int) {
        val view = top!!.findViewById<View>(id) ?: throw AssertionError("no view ${name(id)} in ${top!!.javaClass.simpleName}")
        log("click ${name(id)} in ${top!!.javaClass.simpleName}")
        check(view.tap()) { "view ${name(id)} has no click listener" }
        step()
    }

    /**
     * Clicks the row that shows [text] in the activity in front (the nearest view with a click
     * listener around the text), then settles.
     */
    fun clickText(text: String) {
        var found: View? = null
        fun walk(v: View) {
            if (found != null || !v.isShown) return
            if (v is TextView && v.text?.toString()?.trim() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(top!!.window.decorView)
        var v: View? = found ?: throw AssertionError("no text \"$text\" on ${top!!.javaClass.simpleName}: ${textsOnScreen()}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        log("click \"$text\" in ${top!!.javaClass.simpleName}")
        check(v != null && v.tap()) { "nothing to click around \"$text\"" }
        step()
    }

    private val answers = ArrayList<Pair<(Intent) -> Boolean, (Intent) -> Instrumentation.ActivityResult>>()

    /**
     * A test's own answer for a screen outside the app (e.g. Google's sign-in): an intent that
     * [matches] is not started; [result] goes back to the activity in front that started it.
     */
    fun answer(matches: (Intent) -> Boolean, result: (Intent) -> Instrumentation.ActivityResult) {
        answers.add(matches to result)
    }

    /** One round: main looper, then started and finished activities, until nothing changes. */
    fun step() {
        var changed = true
        var rounds = 0
        while (changed && rounds++ < 50) {
            shadowOf(Looper.getMainLooper()).idle()
            changed = false
            // Robolectric hands out the started intents newest first; they are taken in the order
            // the app sent them.
            val started = ArrayList<Intent>()
            while (true) started.add(shadowOf(app).nextStartedActivity ?: break)
            // Robolectric keeps the starts with their request codes apart (newest last, the same intents).
            val requestCodes = java.util.IdentityHashMap<Intent, Int>()
            for (next in started) {
                val forResult = top?.let { shadowOf(it) } ?: break
                if (next.component == null || forResult.peekNextStartedActivityForResult()?.intent !== next) break
                requestCodes[next] = forResult.nextStartedActivityForResult.requestCode
            }
            val caller = task.lastOrNull { it.activity?.isFinishing == false }
            for (next in started.asReversed()) {
                val answer = answers.firstOrNull { it.first(next) }
                if (answer != null) {
                    val result = answer.second(next)
                    log("answered for the screen outside the app: $next")
                    shadowOf(top!!).receiveResult(next, result.resultCode, result.resultData)
                } else if (next.component == null) {
                    log("not an app screen, left alone: $next")
                    otherStarts.add(next)
                } else {
                    push(next, requestCodes[next] ?: -1, caller)
                }
            }
            if (started.isNotEmpty()) changed = true
            if (closeFinished()) changed = true
            if (bringTopForward()) changed = true
        }
    }

    private fun push(intent: Intent, requestCode: Int = -1, caller: Record? = null) {
        val cls = Class.forName(intent.component!!.className)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            // A finishing instance is not brought back: a new one is started.
            val i = task.indexOfLast { it.cls == cls && it.activity?.isFinishing != true }
            if (i >= 0) {
                // The screens above it close; it gets the intent (onNewIntent) if it exists.
                while (task.size > i + 1) {
                    val r = task.removeAt(task.size - 1)
                    destroy(r)
                }
                val r = task[i]
                val mode = app.packageManager.getActivityInfo(intent.component!!, 0).launchMode
                if (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP == 0 && mode == ActivityInfo.LAUNCH_MULTIPLE) {
                    task.removeAt(i)
                    destroy(r)
                    log("start ${cls.simpleName} (the existing one finished)")
                    task.add(Record(intent, requestCode, caller.takeIf { requestCode >= 0 }))
                    return
                }
                r.intent = intent
                r.controller?.let { c ->
                    if (r.resumed) { c.pause(); r.resumed = false }
                    c.newIntent(intent)
                }
                log("start ${cls.simpleName} (existing, onNewIntent)")
                return
            }
        }
        log("start ${cls.simpleName}")
        task.add(Record(intent, requestCode, caller.takeIf { requestCode >= 0 }))
    }

    /** Creates or brings back the top record, and moves the one below it to the background. */
    private fun bringTopForward(): Boolean {
        val top = task.lastOrNull() ?: return false
        if (top.resumed) return false
        // The activity that was in front pauses first, and stops once the new one shows.
        val below = task.dropLast(1).filter { it.controller != null && it.resumed }
        below.forEach { it.controller!!.pause(); it.resumed = false }
        val c = top.controller
        if (c == null) {
            top.controller = Robolectric.buildActivity(top.cls, top.intent).setup()
        } else {
            if (top.stopped) {
                c.restart()
                top.stopped = false
            }
            c.resume()
        }
        top.resumed = true
        foregroundHistory.add(top.cls.simpleName)
        log("in front: ${top.cls.simpleName}")
        task.dropLast(1).filter { it.controller != null && !it.stopped }.forEach {
            it.controller!!.stop(); it.stopped = true
        }
        return true
    }

    private fun closeFinished(): Boolean {
        val finished = task.filter { it.activity?.isFinishing == true }
        if (finished.isEmpty()) return false
        for (r in finished) {
            task.remove(r)
            log("finished: ${r.cls.simpleName}")
            // As the activity manager does: the result goes back before the caller comes back.
            val caller = r.caller?.takeIf { it in task }?.activity
            val child = shadowOf(r.activity!!)
            if (caller != null) {
                log("result of ${r.cls.simpleName} to ${caller.javaClass.simpleName}: ${child.resultCode}")
                shadowOf(caller).receiveResult(r.startIntent, child.resultCode, child.resultIntent)
            }
            destroy(r)
        }
        return true
    }

    private fun destroy(r: Record) {
        pauseAndStop(r)
        r.controller?.destroy()
    }

    private fun pauseAndStop(r: Record) {
        val c = r.controller ?: return
        if (r.resumed) { c.pause(); r.resumed = false }
        if (!r.stopped) { c.stop(); r.stopped = true }
    }

    /** The texts on screen (shown TextViews, depth first) of the activity in front. */
    fun textsOnScreen(): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) {
                val t = v.text?.toString()?.trim()
                if (!t.isNullOrEmpty()) out.add(t)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        top?.window?.decorView?.let { walk(it) }
        return out
    }

    /** Draws the window of the activity in front into a PNG (needs @GraphicsMode(NATIVE)). */
    fun screenshot(file: File) {
        val root = top!!.window.decorView
        val w = root.width.coerceAtLeast(1)
        val h = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        log("screenshot: ${file.absolutePath} (${w}x$h)")
    }

    private fun name(id: Int): String = runCatching { app.resources.getResourceEntryName(id) }.getOrDefault(id.toString())
}

/**
 * The one tap of the tests: after the next layout frame, the view must be one that a user can see
 * and tap: shown, at least partly inside the window (a list or scroll view scrolled to it first, as
 * a user would), wider and higher than 0, and it or a child showing a word, an image or a
 * background. Then it is clicked; returns what performClick returns (false: no click listener).
 */
fun View.tap(): Boolean {
    frame(20, rootView)
    checkScreen(rootView)
    val problems = ArrayList<String>()
    if (!isShown) problems.add("not shown")
    if (width <= 0 || height <= 0) problems.add("a size of ${width}x$height")
    if (isShown && width > 0 && height > 0 && !getGlobalVisibleRect(Rect())) problems.add("outside the window")
    if (problems.isEmpty() && !showsSomething(this)) problems.add("blank: no word, image or background")
    if (problems.isNotEmpty()) throw AssertionError("a user cannot tap ${describe(this)}: ${problems.joinToString()}")
    return performClick()
}

/**
 * Scrolls the lists and scroll views around the view until it is on screen, as a user's swipe would
 * (each asked for the view's rectangle), then lets a layout frame pass. Returns the view.
 */
fun <T : View> T.scrollIntoView(): T {
    requestRectangleOnScreen(Rect(0, 0, width, height), true)
    frame(20, rootView)
    return this
}

private const val FRAME_MS = 16L

/**
 * One frame: [ms] of the app's clock pass on the main looper, then the scrolls in progress move on as a
 * drawn frame moves them (computeScroll: a pager's or a list's animated scroll); nothing is drawn here.
 */
private fun frame(ms: Long, root: View? = null) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    fun scroll(v: View) {
        v.computeScroll()
        if (v is ViewGroup) for (i in 0 until v.childCount) scroll(v.getChildAt(i))
    }
    if (root != null) scroll(root)
}

private fun visible(d: Drawable?): Boolean = d != null && d.alpha != 0 && (d !is ColorDrawable || d.color ushr 24 != 0)

private fun showsSomething(v: View): Boolean {
    if (!v.isShown || v.width <= 0 || v.height <= 0) return false
    if (visible(v.background)) return true
    if (v is TextView && (!v.text.isNullOrBlank() || v.compoundDrawables.any { visible(it) })) return true
    if (v is ImageView && visible(v.drawable)) return true
    return v is ViewGroup && (0 until v.childCount).any { showsSomething(v.getChildAt(it)) }
}

/**
 * The screen checks, on the whole window of [root]: (a) no two shown words drawn over each other
 * (the boxes of their text lines, as far as they show, intersect); (b) no list row taller than its
 * list, no picture taller than the window; (c) no list or pager of which a part lies outside the
 * window or its parent where no scrolling parent (a scroll view, a list, a pager, a CoordinatorLayout
 * with an app bar or a bottom sheet) can bring that part on screen. Fails with the views, their
 * layouts and their sizes.
 */
fun checkScreen(root: View) {
    val problems = LinkedHashSet<String>()
    val texts = ArrayList<Pair<TextView, List<Rect>>>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE || v.alpha == 0f || v.width <= 0 || v.height <= 0) return
        val shown = Rect()
        if (!v.getGlobalVisibleRect(shown)) return
        if (v is TextView && !v.text.isNullOrBlank()) lineBoxes(v, shown).takeIf { it.isNotEmpty() }?.let { texts.add(v to it) }
        if (v is ImageView && v.height > root.height) problems.add("a picture taller than the window (${root.height} px): ${describe(v)}")
        if (v is ViewGroup) {
            val vertical = scrollsAlong(v, true)
            val horizontal = scrollsAlong(v, false)
            if (v is RecyclerView || v is AbsListView) for (i in 0 until v.childCount) {
                val row = v.getChildAt(i)
                if (row.visibility == View.VISIBLE && (vertical && row.height > v.height || horizontal && row.width > v.width)) {
                    problems.add("a list row taller than its list (${v.width}x${v.height}): ${describe(row)}")
                }
            }
            if ((v is RecyclerView && v.parent !is ViewPager2) || v is AbsListView || v is ViewPager || v is ViewPager2) {
                val cutV = shown.height() < v.height - 1 && !scrolledBy(v, true)
                val cutH = shown.width() < v.width - 1 && !scrolledBy(v, false)
                if (cutV || cutH) problems.add("a list cut off, ${shown.width()}x${shown.height()} of it on screen, " +
                        "and nothing scrolls the rest on: ${describe(v)}")
            }
            for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
    }
    walk(root)
    for (i in texts.indices) for (j in i + 1 until texts.size) {
        val (a, boxesA) = texts[i]
        val (b, boxesB) = texts[j]
        val overlap = boxesA.flatMap { x -> boxesB.mapNotNull { y -> Rect(x).takeIf { it.intersect(y) && !it.isEmpty } } }
        if (overlap.isNotEmpty() && !overlap.all { hiddenUnderCover(a, b, it) }) {
            problems.add("words over each other: '${a.text.take(30)}' ${describe(a)} and '${b.text.take(30)}' ${describe(b)}")
        }
    }
    if (problems.isNotEmpty()) throw AssertionError("a user cannot read or reach all of the screen:\n  " + problems.take(8).joinToString("\n  "))
}

/**
 * Whether, of [a] and [b], the one drawn first is hidden at [where] under a surface that the other brings:
 * the other one, or a view between it and their common parent, drawn later and covering [where] with an
 * opaque background (a drawer or a panel over the screen).
 */
private fun hiddenUnderCover(a: View, b: View, where: Rect): Boolean {
    val pathA = generateSequence(a) { it.parent as? View }.toList()
    val pathB = generateSequence(b) { it.parent as? View }.toList()
    val common = pathA.firstOrNull { it in pathB } as? ViewGroup ?: return false
    val childA = pathA[pathA.indexOf(common) - 1]
    val childB = pathB[pathB.indexOf(common) - 1]
    fun order(c: View) = c.z to common.indexOfChild(c)
    val (aFirst, bFirst) = order(childA) to order(childB)
    val upper = if (compareValuesBy(aFirst, bFirst, { it.first }, { it.second }) < 0) pathB else pathA
    return upper.takeWhile { it !== common }.any { v ->
        val shown = Rect()
        val d = v.background
        val opaque = d != null && d.alpha >= 0xF0 && when (d) {
            is ColorDrawable -> d.color ushr 24 >= 0xF0
            is android.graphics.drawable.GradientDrawable -> (d.color?.defaultColor ?: 0) ushr 24 >= 0xF0
            else -> d.opacity == android.graphics.PixelFormat.OPAQUE
        }
        opaque && v.getGlobalVisibleRect(shown) && shown.contains(where)
    }
}

/** The boxes (in the window) of the text lines of [tv] that show inside [shown], from ascent to descent. */
private fun lineBoxes(tv: TextView, shown: Rect): List<Rect> {
    val layout = tv.layout ?: return emptyList()
    val at = IntArray(2).also { tv.getLocationInWindow(it) }
    val box = tv.height - tv.extendedPaddingTop - tv.extendedPaddingBottom
    val gravity = tv.gravity and Gravity.VERTICAL_GRAVITY_MASK
    val offset = if (layout.height >= box || tv is EditText) 0 else when (gravity) {
        Gravity.BOTTOM -> box - layout.height
        Gravity.CENTER_VERTICAL -> (box - layout.height) / 2
        else -> 0
    }
    val x0 = at[0] + tv.compoundPaddingLeft - tv.scrollX
    val y0 = at[1] + tv.extendedPaddingTop + offset - tv.scrollY
    val metrics = tv.paint.fontMetricsInt
    return (0 until layout.lineCount).mapNotNull { line ->
        if (layout.getLineStart(line) == layout.getLineEnd(line) || layout.getLineRight(line) <= layout.getLineLeft(line)) return@mapNotNull null
        val base = y0 + layout.getLineBaseline(line)
        Rect(x0 + layout.getLineLeft(line).toInt(), base + metrics.ascent, x0 + layout.getLineRight(line).toInt(), base + metrics.descent)
            .takeIf { it.intersect(shown) && !it.isEmpty }
    }
}

/** Whether [v] itself scrolls its content along the vertical (or the horizontal) axis. */
private fun scrollsAlong(v: View, vertical: Boolean): Boolean = when (v) {
    is RecyclerView -> v.layoutManager?.let { if (vertical) it.canScrollVertically() else it.canScrollHorizontally() } ?: false
    is AbsListView, is ScrollView, is NestedScrollView -> vertical
    is HorizontalScrollView, is ViewPager -> !vertical
    is ViewPager2 -> (v.orientation == ViewPager2.ORIENTATION_VERTICAL) == vertical
    is CoordinatorLayout -> vertical && (0 until v.childCount).any {
        val child = v.getChildAt(it)
        child is AppBarLayout || (child.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is BottomSheetBehavior<*>
    }
    else -> false
}

/** Whether a parent of [v] can scroll a part of it on screen along the axis. */
private fun scrolledBy(v: View, vertical: Boolean): Boolean =
    generateSequence(v.parent as? View) { it.parent as? View }.any { scrollsAlong(it, vertical) }

/** The view's id and class, the layouts that declare the id (or the nearest id above it), its size and screen. */
private fun describe(v: View): String {
    val res = v.resources
    val named = generateSequence(v) { it.parent as? View }.firstOrNull { it.id != View.NO_ID }
    val id = named?.let { runCatching { res.getResourceEntryName(it.id) }.getOrNull() }
    // of the layouts that declare the id, those that declare the most ids of the views around it
    val near = HashSet<String>()
    fun ids(x: View) {
        if (x.id != View.NO_ID) runCatching { res.getResourceEntryName(x.id) }.getOrNull()?.let { near.add(it) }
        if (x is ViewGroup) for (i in 0 until x.childCount) ids(x.getChildAt(i))
    }
    ids((named?.parent as? View) ?: v)
    val layouts = id?.let { n ->
        val scored = File("src/main/res").walkTopDown().filter { it.isFile && it.name.endsWith(".xml") }
            .map { it.name to it.readText() }.filter { it.second.contains("@+id/$n\"") }
            .map { (name, text) -> name to near.count { text.contains("@+id/$it\"") } }.toList()
        scored.filter { it.second == scored.maxOf { s -> s.second } }.map { it.first }
    }.orEmpty()
    val where = if (named === v) "#$id" else "a ${v.javaClass.simpleName} under #$id"
    return "$where (${v.javaClass.simpleName}, ${v.width}x${v.height}, layout ${layouts.ifEmpty { listOf("?") }.joinToString(" or ")}) " +
            "in ${generateSequence(v.context) { (it as? android.content.ContextWrapper)?.baseContext }.firstOrNull { it is Activity }?.javaClass?.simpleName}"
}
