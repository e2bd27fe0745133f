/*
 * Exercises commerce helpers under Robolectric: request signing, the one-time debug.ini write,
 * argument checks, A/B switch statistics kept in preferences and uploaded through
 * StatisticsManager, the InitTask start-up path, and MediaFormat helpers. CommerceHelper.instance
 * and ServiceManager.instance outlive a single call, so tests reset them first. For the same
 * reason the shared upload list is cleared first, so state from earlier steps does not leak in.
 */
package app.commerce

import android.media.MediaFormat
import android.os.Looper
import app.config.AppHelper
import app.config.StatReporter
import app.init.InitTask
import app.storage.StoragePaths
import com.cs.bd.commerce.util.CommerceHelper
import com.cs.statistic.StatisticsManager
import database.DatabaseManager
import java.io.File
import java.util.Base64
import java.util.Properties
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import service.ServiceManager

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommerceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns null when f completes, or the message of a RuntimeException it throws; other
     * throwables still propagate.
     */
    private fun msg(f: () -> Unit) = try { f(); null } catch (e: RuntimeException) { e.message }

    @Test fun signRequest() {
        // doFinal resets the Mac to its keyed state, so this one instance computes every expected
        // signature in the loops.
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("k".toByteArray(), "HmacSHA256")) }
        for ((type, m) in listOf(0 to "GET", 1 to "POST")) {
            for ((url, q) in listOf("http://h/v1/x?a=1" to "a=1", "http://h/v1/x" to "null")) {
                val want = Base64.getUrlEncoder().encodeToString(mac.doFinal("$m\n/v1/x\n$q\nbody".toByteArray()))
                assertEquals(want, CommerceHelper.signRequest(type, url, "body", "k"))
            }
        }
        // Type 2 is neither GET nor POST, and signing then yields an empty string.
        assertEquals("", CommerceHelper.signRequest(2, "http://h/v1/x", "body", "k"))
    }

    @Test fun debugIniWrittenOnce() {
        StoragePaths.initPaths(app)
        CommerceHelper.instance = null
        CommerceHelper.ensureInstance()
        val f = File(StoragePaths.debugIniPath)
        assertTrue(f.path.endsWith("/CsAdSdk/debug/debug.ini"))
        val p = Properties().apply { f.inputStream().use { load(it) } }
        assertEquals("0,1,2,3,4,5,6,7,8,9", p.getProperty("virtualmoduleId_supportAds"))
        // Overwriting the file and building the instance again checks that an existing debug.ini
        // is left as it is.
        f.writeText("x=1")
        CommerceHelper.instance = null
        CommerceHelper.ensureInstance()
        assertEquals("x=1", f.readText())
    }

    @Test fun checks() {
        assertNull(msg { CommerceHelper.checkNonNegative(0, "n") })
        assertEquals("n cannot be negative but was: -1", msg { CommerceHelper.checkNonNegative(-1, "n") })
        assertEquals("null key in entry: null=v", msg { CommerceHelper.checkEntryNotNull(null, "v") })
        assertEquals("null value in entry: k=null", msg { CommerceHelper.checkEntryNotNull("k", null) })
    }

    @Test fun switchStatistics() {
        val prefs = AppHelper.getAbTestPrefs(app)
        val data = """{"message":"m","datas":{"sdk_stat_1":{"switch_request":1,"switch_alive":5},
            "sdk_stat_2":{"switch_request":2},"sdk_stat_3":{"switch_request":3}}}"""
        // With ids "1,4,2" only id 1's switch_request is stored; id 2 gets no key although the
        // data holds a value for it.
        StatReporter.saveSwitchRequest(app, "1,4,2", data)
        assertEquals(1, prefs.getInt("switch_request_1", -9))
        assertFalse(prefs.contains("switch_request_2"))
        StatReporter.saveSwitchAlive(app, "1,4", data)
        assertEquals(5, prefs.getInt("switch_alive_1", -9))
        // Id 4 has no entry in datas, yet a 0 is stored for it.
        assertEquals(0, prefs.getInt("switch_alive_4", -9))

        val sm = StatisticsManager.getInstance(app)
        // The singleton's upload list is cleared so that only this section's records are compared.
        sm.uploads.clear()
        StatReporter.saveSwitchRequest(app, "1,2,3", data)
        StatReporter.reportSwitchResults(app, "e", 5, "1,2,3,4", data, "r", true)
        // Four ids produce just two records, fields joined by ||; only the second ends with the
        // response message m.
        assertEquals(listOf("534||5||ab_request||1||1||||||r||||", "534||5||ab_request||1||2||||||r||||m"),
            sm.uploads.map { it.data })
        assertEquals(data, prefs.getString("switch_config_e", null))

        sm.uploads.clear()
        StatReporter.uploadStatistic(app, "7", 2, "3", "a", "b", "c", "x||y")
        val u = sm.uploads.single()
        // The || inside the last argument comes out as a comma, so it cannot be taken for a field
        // separator.
        assertEquals("534||7||ab_retention||1||3||a||b||c||||x,y", u.data)
        assertEquals(104 to 534, u.logId to u.funId)
        assertEquals("operationCode is null", msg { StatReporter.uploadStatistic(app, "7", 0, "3", "", "", "", "") })
    }

    @Test fun initTask() {
        shadowOf(app.packageManager).addServiceIfNotPresent(android.content.ComponentName(app, "S"))
        ServiceManager.instance = null // an earlier start may have run InitTask already
        // Draining the main looper first means any work pending there afterwards comes from this
        // run.
        shadowOf(Looper.getMainLooper()).idle()
        InitTask(app, true).run()
        val db = DatabaseManager.getInstance()
        assertTrue(db.database.isOpen && db.database.path.endsWith("ad_sdk.db"))
        assertNotNull(db.recordDao)
        // The looper has work again right after run, so InitTask also posts to the main thread.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle)
        val sm = ServiceManager.instance
        assertTrue(sm.controller.started)
        assertEquals("S", shadowOf(app).nextStartedService.component!!.className)
        // A second run keeps the same ServiceManager and starts no further service.
        InitTask(app, true).run()
        assertSame(sm, ServiceManager.instance)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test fun mediaFormat() {
        val f = MediaFormat()
        // -1 counts as unset and adds no key.
        AppHelper.putIntIfSet(f, "width", -1)
        AppHelper.putIntIfSet(f, "height", 5)
        assertFalse(f.containsKey("width"))
        assertEquals(5, f.getInteger("height"))
        // Each buffer becomes csd-N in list order, with remaining bytes equal to its array length.
        AppHelper.setCsdBuffers(f, listOf(byteArrayOf(1), byteArrayOf(2, 3)))
        assertEquals(1, f.getByteBuffer("csd-0")!!.remaining())
        assertEquals(2, f.getByteBuffer("csd-1")!!.remaining())
    }
}
