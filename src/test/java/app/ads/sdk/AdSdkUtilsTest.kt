/*
 * Tests the ad load limits, the dilute alarm schedule and the AB check time of AdSdkUtils on
 * Robolectric. fresh() clears the singletons and the database handle before every test, so stored
 * counts and schedules start anew each time. Timestamps are compared with near(), which allows 2 s
 * of drift, because the code reads the clock itself. Alarms are told apart by their PendingIntent
 * request codes.
 */
package app.ads.sdk

import android.app.AlarmManager
import android.app.Application
import android.net.ConnectivityManager
import adload.LoadScheduler
import app.ads.util.AdSdkUtils
import config.AdPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.tensorflow.lite.DataType
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdSdkUtilsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val day = 86400000L

    @Before
    fun fresh() {
        AdPreferences.sInstance = null; dilute.DiluteManager.sInstance = null; alarm.AlarmScheduler.sInstance = null
        LoadScheduler.sInstance = null; supply.SupplyDiluteManager.sInstance = null
        adrecord.AdRecordStore.sInstance = null; adrecord.AdLimitConfig.sInstance = null
        database.DatabaseManager.getInstance().database = null
    }

    private fun near(expected: Long, actual: Long) = assertTrue("$expected ~ $actual", abs(expected - actual) < 2000)

    @Test
    fun loadGate() {
        val real = app.getSystemService(ConnectivityManager::class.java)!!
        val cm = shadowOf(real)
        val net = real.activeNetworkInfo
        AdPreferences.getInstance(app).sharedPreferences.edit()
            .putInt("ad_sdk_load_limit_0", 2).putInt("ad_sdk_load_limit_6", 1).commit()
        fun load(id: Int = 0, key: String = "k") = AdSdkUtils.loadAdIfNeeded(app, id, key, false).toList()
        val no = listOf(false, false)
        val yes = listOf(true, true)
        // An empty key turns the load down before any limit is checked.
        assertEquals(no, load(key = ""))
        assertEquals(no, load(id = 9)) // limit 0
        assertEquals(yes, load()) // first load
        assertEquals(yes, load()) // under the limit
        assertEquals(no, load()) // at the limit
        // Data saver: limited, only the readiness of ad 0 (loaded above) is reported.
        cm.setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED)
        assertEquals(listOf(true, false), load(id = 6))
        cm.setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED)
        // No network: disabled, and the load is not counted.
        cm.setActiveNetworkInfo(null)
        assertEquals(no, load(id = 6))
        cm.setActiveNetworkInfo(net)
        // Id 6 still loads with its limit of 1, so neither the data-saver attempt nor the offline
        // attempt used it up.
        assertEquals(yes, load(id = 6))
    }

    @Test
    fun schedulers() {
        val am = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Alarms are picked by request code; alarm() also requires exactly one match that repeats
        // daily.
        fun alarms(id: Int) = am.scheduledAlarms.filter { shadowOf(it.operation).requestCode == id }
        fun alarm(id: Int) = alarms(id).single().also { assertEquals(day, it.interval) }
        val prefs = AdPreferences.getInstance(app).prefs
        fun get(k: String) = prefs.getLong("ad_sdk_mopub_$k", -1)
        // Each write is committed at once through PreferencesWrapper, so the next scheduling run
        // reads it.
        fun put(k: String, v: Long) { prefs.putLong("ad_sdk_mopub_$k", v); prefs.commit() }
        var now = System.currentTimeMillis()
        AdSdkUtils.scheduleMopubDilute(app)
        // Daily check run: next check time 1 h out, alarm 6 at it; alarm 7 at the stored time (none: at once).
        near(now, get("dilute_last_check_time"))
        near(now + 3600000, get("dilute_next_check_time"))
        near(now + 3600000, alarm(6).triggerAtTime)
        near(-1, alarm(7).triggerAtTime)
        assertTrue(AdSdkUtils.INSTANCE.getCheckTime(app) > 0) // supply manager started
        // Same day, pending next check time: kept, daily check not run again.
        put("dilute_next_check_time", now + 600000)
        AdSdkUtils.scheduleMopubDilute(app)
        // The stored time reads back exactly, so this run did not rewrite it.
        assertEquals(now + 600000, get("dilute_next_check_time"))
        near(now + 600000, alarm(6).triggerAtTime)
        near(now + 600000, alarm(7).triggerAtTime)
        // Passed next check time, no supply check today: one 5 s out.
        put("dilute_next_check_time", now - 1000)
        now = System.currentTimeMillis()
        AdSdkUtils.scheduleMopubDilute(app)
        near(now, get("supply_dilute_last_check_time"))
        // alarm(6) still finds a single alarm, so the 5 s alarm took the place of the earlier one.
        near(now + 5000, alarm(6).triggerAtTime)
        // Last check yesterday: the daily check runs again.
        put("dilute_last_check_time", now - day)
        AdSdkUtils.scheduleMopubDilute(app)
        near(now, get("dilute_last_check_time"))

        AdSdkUtils.initScheduler(app)
        val scheduler = LoadScheduler.sInstance
        // A second call keeps the same LoadScheduler and leaves a single alarm 8, which repeats
        // hourly.
        AdSdkUtils.initScheduler(app)
        assertSame(scheduler, LoadScheduler.sInstance)
        assertEquals(3600000L, alarms(8).single().interval)
    }

    @Test
    fun abCheckAndDataTypes() {
        val ab = AdSdkUtils.INSTANCE
        // With nothing stored, the check time reads -1.
        assertEquals(-1L, ab.getCheckTime(app))
        ab.saveCheckTime(app)
        near(System.currentTimeMillis(), ab.getCheckTime(app))
        assertEquals(9, ab.id)
        // The DataType values are mapped in declaration order, and two of them come out as "byte".
        assertEquals(listOf("float", "int", "byte", "long", "string", "bool", "short", "byte"),
            DataType.values().map(AdSdkUtils::dataTypeToString))
        assertNotSame(ab.create(), ab.create())
        // '/' and ':' sit just outside '0'–'9' in ASCII and are rejected.
        assertEquals("09", "/09:".filter(AdSdkUtils::isDigit))
        // '@', '[', '`' and '{' sit just outside A–Z and a–z in ASCII and are rejected.
        assertEquals("AZaz", "@AZ[`az{".filter(AdSdkUtils::isAsciiLetter))
    }
}
