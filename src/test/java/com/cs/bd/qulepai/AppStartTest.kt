/*
 * Starts the real MainApplication under Robolectric and checks four things. The router start-up
 * flow finishes, the home screen's clickable entries open the right activities, every route map
 * and service provider resolves through TheRouter, and the flow tasks carry the expected
 * dependencies. A @Before step polls until all twelve flow tasks are done, since the flow posts to
 * the main looper. The Compose helpers then collect clickable semantics nodes from the activity's
 * view tree and invoke their click actions directly.
 */
package com.cs.bd.qulepai

import a.*
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import app.config.AppHelper
import app.ui.ad.AdViewHelper
import com.cs.bd.business.buyChannel.BuySdkHelper
import app.storage.StoragePaths
import com.cs.bd.business.providers.IApplicationStateStatisticProvider
import com.cs.bd.business.providers.providerBuyInfoService
import com.cs.bd.buychannel.BuyChannelApi
import com.cs.bd.common.providers.providerAppConfigService
import com.cs.bd.flavors.provider.IAppConfigServiceProvider
import com.cs.bd.flavors.provider.IBuyInfoServiceProvider
import com.cs.bd.qulepai.main.MainActivity
import com.cs.bd.qulepai.main.ui.MainPage
import com.cs.bd.qulepai.providers.providerIApplicationStateStatistic
import com.therouter.TheRouter
import com.therouter.flow.Digraph
import com.therouter.flow.Task
import com.therouter.router.matchRouteMap
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class AppStartTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Polls check for up to 10 seconds, draining the main looper and sleeping 10 ms between
     * attempts so work from other threads can land, and fails with "timed out: what" once the
     * deadline passes.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun tasksOf(d: Digraph) = Digraph::class.java.getDeclaredField("tasks").apply { isAccessible = true }.get(d) as Map<String, Task>

    /** The start-up flow posts to the main looper: each test lets it finish, so that none of it is dropped. */
    @Before
    fun startUpFlowRuns() {
        // isDone is internal to the router module, so its JVM name carries the $router_release
        // suffix and is looked up by that name.
        val isDone = Task::class.java.getMethod("isDone\$router_release")
        // Twelve is three tasks before initialization, six after AgreePrivacy and three after
        // business_init_agreed, as listed in flowTasksDependInOrderAndRunOnStart.
        waitFor("flow") { tasksOf(TheRouter.digraph).let { it.size == 12 && it.values.all { t -> isDone(t) as Boolean } } }
    }

    /** Clickable nodes of the merged semantics tree, with their texts, in screen order. */
    private fun clickables(activity: ComponentActivity): List<Pair<String, SemanticsNode>> {
        // Idling first lets pending composition and layout finish, so semantics and bounds are
        // current.
        shadowOf(Looper.getMainLooper()).idle()
        // Finds the first ViewRootForTest depth-first below v; its semantics owner holds the
        // Compose tree.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val out = mutableListOf<Pair<String, SemanticsNode>>()
        fun walk(n: SemanticsNode) {
            if (n.config.getOrNull(SemanticsActions.OnClick) != null)
                // A node without Text gets an empty label; several texts are joined with ", ".
                out += (n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: "") to n
            n.children.forEach(::walk)
        }
        walk(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
        // sortedBy is stable, so nodes with the same top keep their tree order.
        return out.sortedBy { it.second.boundsInRoot.top }
    }

    private fun click(n: SemanticsNode) {
        // Invokes the action as a tap would, then drains the looper so posted navigation takes
        // place.
        n.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun appStartsAndHomeNavigatesByRoute() {
        assertTrue(app is MainApplication)
        // A null buy channel is the organic case, which shows four clickable entries.
        BuyChannelApi.setBuyChannel(null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nodes = clickables(activity)
        assertEquals(listOf("Settings", "Try it now", "Try it now", "Try it now"), nodes.map { it.first })
        val shadowApp = shadowOf(app)
        for ((i, target) in listOf(0 to "com.cs.bd.setting.SettingActivity", 1 to "com.cs.bd.oldface.FaceAnalyzeActivity",
            2 to "com.cs.bd.beanimal.PreBeAnimalActivity")) {
            click(nodes[i].second)
            // peek leaves the intent queued; nextStartedActivity then removes it, so each step
            // sees only its own start.
            waitFor(target) { shadowApp.peekNextStartedActivity() != null }
            assertEquals(target, shadowApp.nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun mainPageShowsCardsByBuyChannelAndCallsEachCallback() {
        for (organic in listOf(false, true)) {
            // A paid channel shows three entries, an organic one four; the first three must fire
            // their callbacks in screen order.
            BuyChannelApi.setBuyChannel(if (organic) null else "paid")
            val calls = mutableListOf<String>()
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                MainPage({ calls += "setting" }, { calls += "aging" }, { calls += "animal" }, { calls += "gender" })
            }
            val nodes = clickables(activity)
            assertEquals(if (organic) 4 else 3, nodes.size)
            nodes.take(3).forEach { click(it.second) }
            assertEquals(listOf("setting", "aging", "animal"), calls)
        }
    }

    @Test
    fun everyRouteResolvesToItsClass() {
        val maps = listOf(RouterMap__TheRouter__1593767947.ROUTERMAP, RouterMap__TheRouter__1882077096.ROUTERMAP,
            RouterMap__TheRouter__1952028272.ROUTERMAP, RouterMap__TheRouter__2063817722.ROUTERMAP,
            RouterMap__TheRouter__310473425.ROUTERMAP, RouterMap__TheRouter__647818102.ROUTERMAP,
            RouterMap__TheRouter__973068934.ROUTERMAP)
        // Each ROUTERMAP is a JSON array of route objects, eleven in all.
        val routes = maps.flatMap { m -> JSONArray(m).let { a -> (0 until a.length()).map { a.getJSONObject(it) } } }
        assertEquals(11, routes.size)
        for (r in routes) {
            val path = r.getString("path")
            // Routes may register after start-up, so each path is awaited before its class is
            // checked via the route map and via the built intent.
            waitFor(path) { matchRouteMap(path) != null }
            assertEquals(r.getString("className"), matchRouteMap(path)!!.className)
            assertEquals(r.getString("className"), TheRouter.build(path).createIntent(app).component!!.className)
        }
    }

    @Test
    fun servicesAreServedOnlyForTheirExactClassWithoutParams() {
        assertSame(providerBuyInfoService(), TheRouter.get(IBuyInfoServiceProvider::class.java))
        assertSame(providerAppConfigService(), TheRouter.get(IAppConfigServiceProvider::class.java))
        assertSame(providerIApplicationStateStatistic(), TheRouter.get(IApplicationStateStatisticProvider::class.java))
        // An extra parameter, or an unregistered class, yields null instead of a provider.
        assertNull(TheRouter.get(IBuyInfoServiceProvider::class.java, "param"))
        assertNull(TheRouter.get(String::class.java))
    }

    @Test
    fun buyTrackerCallbackReachesTheBuyChannelSdk() {
        AdViewHelper().l1IIIIlllIII()
        // The very same params object must be passed on.
        assertSame(BuySdkHelper.Api.params, BuyChannelApi.trackerCompleteParams)
    }

    @Test
    fun flowTasksDependInOrderAndRunOnStart() {
        // A fresh Digraph keeps this check apart from the one the app already ran.
        val digraph = Digraph()
        listOf(ServiceProvider__TheRouter__1248680381(), ServiceProvider__TheRouter__1258099619(),
            ServiceProvider__TheRouter__1364623168(), ServiceProvider__TheRouter__1415208040(),
            ServiceProvider__TheRouter__1593767947(), ServiceProvider__TheRouter__2063817722(),
            ServiceProvider__TheRouter__310473425(), ServiceProvider__TheRouter__376568330(),
            ServiceProvider__TheRouter__714691832(), ServiceProvider__TheRouter__930006389()
        ).forEach { it.initFlowTask(app, digraph) }
        val tasks = tasksOf(digraph)
        val before = "TheRouter_Before_Initialization"
        val expected = mapOf("framework_init" to before, "business_init" to before, "common_init" to before) +
            listOf("business_init_agreed", "face_detect_init", "album_init_agreed", "network_init", "common_init_agreed",
                "splash_init_ab").associateWith { "AgreePrivacy" } +
            listOf("init_video_lib", "animal_init_agreed", "splash_init").associateWith { "business_init_agreed" }
        // single() also demands exactly one dependency per task.
        assertEquals(expected, tasks.mapValues { it.value.dependencies.single() })
        // The app's start ran them all (see startUpFlowRuns): the framework's main handler, the common storage paths.
        assertEquals(expected.keys, tasksOf(TheRouter.digraph).keys)
        assertTrue(AppHelper.mainHandler != null && StoragePaths.debugIniPath != null)
    }
}
