package app.prefs

import android.content.Context
import app.base.ui.WeekDataAccess
import com.google.gson.Gson
import com.google.gson.o_2
import config.CacheFlags
import jsonstream.JsonReader
import prefs.PreferenceNames
import java.io.StringReader
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Each key holds one serialized week, and the freshness timestamp is kept per cache type.
 */
class NotificationSource(
  val context: Context
) : WeekDataAccess() {
  override fun fetchWeek(cacheType: CacheType, masterId: Long, week: Int, departmentId: Int): o_2? {
    val prefs = context.getSharedPreferences(
      PreferenceNames.defaultSharedPreferencesName(context),
      Context.MODE_PRIVATE
    )

    // The key is the prefix followed by the three numbers with no separator; storeWeek builds the
    // same string, so the two must stay in step.
    val key = cacheType.prefix + masterId + week + departmentId
    val serialized = prefs.getString(key, "") ?: ""

    val jsonReader = JsonReader(StringReader(serialized))
    jsonReader.lenient = true
    val data = Gson().fromJson<Any>(jsonReader, o_2::class.java)
    // A value that does not parse as o_2 yields null rather than a cast failure.
    return if (data is o_2) data else null
  }

  override fun hasWeek(cacheType: CacheType): Boolean {
    val prefs = context.getSharedPreferences(
      PreferenceNames.defaultSharedPreferencesName(context),
      Context.MODE_PRIVATE
    )

    // A missing timestamp reads as 0, so the elapsed time is huge and the week counts as stale.
    val lastRequestDate = prefs.getLong(cacheType.timestampKey, 0L)
    val differenceDate = Calendar.getInstance().timeInMillis - lastRequestDate

    // With bypassCache the limit is 0. toMinutes truncates, so data younger than one whole minute
    // still counts as fresh.
    var maxCacheTimeInMinutes = if (CacheFlags.bypassCache)
      0
    else
      cacheType.maxAgeMinutes

    val isDifferenceToLong =
      TimeUnit.MILLISECONDS.toMinutes(differenceDate) > maxCacheTimeInMinutes
    return !isDifferenceToLong
  }

  /**
   * A null cacheType stores nothing.
   */
  override fun storeWeek(data: o_2, cacheType: CacheType?, masterId: Long, week: Int, departmentId: Int) {
    if (cacheType != null) {
      context
        .getSharedPreferences(
          PreferenceNames.defaultSharedPreferencesName(context),
          Context.MODE_PRIVATE
        )
        .edit()
        .putString(
          cacheType.prefix + masterId + week + departmentId,
          Gson().toJson(data)
        ).apply()
      // The timestamp is per cache type, so storing any week marks every week of that type as
      // fresh.
      context
        .getSharedPreferences(
          PreferenceNames.defaultSharedPreferencesName(context),
          Context.MODE_PRIVATE
        )
        .edit()
        .putLong(
          cacheType.timestampKey,
          Calendar.getInstance().timeInMillis
        ).apply()
    }
  }
}
