/*
 * Uploads locally stored statistics events and deletes them once the server accepts them. It reads
 * pending events for a user id, then reads events grouped by name. With more than one group it
 * sends a JSON map of name to count in one request; with a single group it sends that name and its
 * count. Rows are deleted only after an HTTP success whose head code is 200, so any failure leaves
 * them in the database.
 */
package com.fenvaro.promotion.statistics.worker

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fenvaro.promotion.statistics.db.StatisticsDatabase
import com.squareup.moshi.Moshi

/**
 * @Desc: 统计worker，上传事件
 */
class StatisticsEventWorker2(
    val context: Context,
    val parameters: WorkerParameters
) : Worker(context, parameters) {

    // 数据库
    private val database by lazy {
        StatisticsDatabase.getInstance(context)
    }

    override fun doWork(): Result {
        Log.d("StatisticsEventWorker1", "doWork: $id")
        val pendingEvents = database.eventDao.pendingEvents()
        // No pending events means no user id to send, so the work asks to be retried rather than
        // finishing.
        if (pendingEvents.isEmpty()) {
            return Result.retry()
        }

        // The first pending event supplies the fallback user id for both request shapes.
        val user = pendingEvents[0]

        val groupedEvents = database.eventDao.groupedEvents()

        if (groupedEvents.isEmpty()) {
            return Result.success()
        }

        val appName = parameters.inputData.getString("app_name")

        // The app name comes from the work's input data; a missing or empty value retries instead
        // of failing.
        if (appName == null || TextUtils.isEmpty(appName)) {
            return Result.retry()
        }

        val versionName = VersionUtil.getVersionName(context)

        val header = hashMapOf(
            "Content-Type" to "application/x-www-form-urlencoded",
            "Accept" to "application/json"
        )

        if (groupedEvents.size > 1) {
            return try {
                // Keys keep the grouped map's iteration order and empty groups are skipped; for
                // example, groups open with three items and click with one give
                // {"open":3,"click":1}.
                val param = linkedMapOf<String, Int>()
                groupedEvents.forEach { (eventName, eventList) ->
                    if (eventList.isEmpty()) {
                        return@forEach
                    }
                    param.put(eventName, eventList.size)
                }
                val moshi: Moshi = Moshi.Builder()
                    .add(MapAdapter()).build()
                val jsonAdapter = moshi.adapter(Map::class.java)
                val eventData = jsonAdapter.toJson(param)
                val parameter = hashMapOf(
                    "uu" to user.userId,
                    "ii" to appName,
                    "app_ver" to versionName,
                    "data" to eventData
                )
                val eventResult = ServiceFactory.get(context).statisticsEventList(header, parameter).execute()
                if (!eventResult.isSuccessful) {
                    return Result.failure()
                }

                val body = eventResult.body() ?: return Result.failure()

                val head = body.head
                if (head.code != 200) {
                    return Result.failure()
                }

                // Every group is deleted, including any empty ones that were left out of the
                // payload.
                groupedEvents.values.forEach {
                    database.eventDao.delete(it)
                }
                Result.success()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, from the network call or from parsing, ends as failure with no
                // rows deleted.
                Result.failure()
            }
        } else {
            var eventList: List<EventItem> = mutableListOf()
            var eventName = ""
            // Takes only the first entry of the grouped map, which here is its only one.
            for ((key, value) in groupedEvents) {
                eventName = key
                eventList = value
                break
            }
            if (eventList.isNotEmpty()) {
                return try {
                    val dataLen = eventList.size

                    // An empty user id on the group's first event falls back to the first pending
                    // event's id.
                    val uid = if (TextUtils.isEmpty(eventList[0].userId)) user.userId else eventList[0].userId
                    val parameter = hashMapOf(
                        "uu" to uid,
                        "evn" to eventName,
                        "ii" to appName,
                        "app_ver" to versionName,
                        "val" to dataLen.toString()
                    )
                    val eventResult = ServiceFactory.get(context).statisticsEvent(header, parameter).execute()
                    if (!eventResult.isSuccessful) {
                        return Result.failure()
                    }
                    val body = eventResult.body() ?: return Result.failure()
                    val head = body.head
                    if (head.code != 200) {
                        return Result.failure()
                    }

                    database.eventDao.delete(eventList)
                    Result.success()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Result.failure()
                }
            } else {
                return Result.success()
            }
        }
    }
}
