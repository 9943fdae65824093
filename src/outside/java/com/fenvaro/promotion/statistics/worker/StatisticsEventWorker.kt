/*
 * Uploads locally stored statistics events as a WorkManager job and deletes them once the server
 * confirms receipt. doWork reads the first stored user and the events grouped by key, then needs
 * an app_name input value. With more than one group it sends one batch request whose data field is
 * a JSON map of key to event count; with one group it sends that key and its count alone. A
 * missing user or app name gives retry, while an HTTP error, a head code other than 200 or any
 * exception gives failure. Only a confirmed upload removes events.
 */
package com.fenvaro.promotion.statistics.worker

import android.content.Context
import android.text.TextUtils
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fenvaro.promotion.statistics.db.StatisticsDatabase
import com.fenvaro.promotion.statistics.po.EventResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.AdapterFactory
import unnamed.AppUtils
import unnamed.EventEntity
import unnamed.StatisticsApi

internal class StatisticsEventWorker(
    private val context: Context,
    private val parameters: WorkerParameters
) : Worker(context, parameters) {


    /**
     * Opened on first use inside doWork, which WorkManager runs on a background thread.
     */
    private val database by lazy { StatisticsDatabase.getInstance(context) }

    override fun doWork(): Result {
        val userEntityList = database.statisticsDao().getUsers()
        if (userEntityList.isEmpty()) {
            return Result.retry()
        }
        // Only the first stored user is used; its uuid identifies the sender.
        val userEntity = userEntityList[0]
        val eventEntityGroupingMap = database.statisticsDao().getEventGroups()
        if (eventEntityGroupingMap.isEmpty()) {
            return Result.success()
        }
        var appName = parameters.inputData.getString("app_name")
        if (appName == null || TextUtils.isEmpty(appName)) {
            return Result.retry()
        }
        val versionName: String = AppUtils.getVersionName(context)
        // The request body is form-encoded and a JSON reply is expected.
        val head: Map<String, String> = hashMapOf(
            "Content-Type" to "application/x-www-form-urlencoded"
            , "Accept" to "application/json"
        )
        if (eventEntityGroupingMap.size > 1) {
            try {
                //事件组合
                val eventGroup = mutableMapOf<String, Int>()
                for (keyGroup in eventEntityGroupingMap) {
                    // Empty groups are left out of the counts: groups open with 3 events and share
                    // with none send {"open":3}.
                    if (keyGroup.value.isEmpty()) {
                        continue
                    }
                    eventGroup[keyGroup.key] = keyGroup.value.size
                }
                val moshi = Moshi.Builder()
                    .add(AdapterFactory()).build()
                val jsonAdapter: JsonAdapter<Map<*, *>> = moshi.adapter(Map::class.java)
                val eventData = jsonAdapter.toJson(eventGroup)
                val params: Map<String, String> = hashMapOf(
                    "uu" to userEntity.uuid, "ii" to appName, "app_ver" to versionName
                    , "data" to eventData
                )
                val response =
                    StatisticsApi.getService(context).statisticsEventList(head, params).execute()
                if (response.isSuccessful.not()) {
                    return Result.failure()
                }
                // A null body gives a null code, which is not 200, so it also fails.
                val responseBody = response.body() as EventResult?
                if (responseBody?.head?.code != 200) {
                    return Result.failure()
                }
                // Every group is deleted, including the empty ones left out of the counts.
                val entityList = eventEntityGroupingMap.values
                for (list in entityList) {
                    database.statisticsDao().deleteEvents(list)
                }
                return Result.success()
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.failure()
            }
        } else {
            var key = ""
            var eventEntityList: List<EventEntity> = mutableListOf()
            // The map holds exactly one entry here, so the loop reads it and stops.
            for (keyGroup in eventEntityGroupingMap) {
                key = keyGroup.key
                eventEntityList = keyGroup.value
                break
            }
            if (eventEntityList.isEmpty()) {
                return Result.success()
            }
            try {
                // The first event's uuid is sent; the user's uuid replaces it when it is empty.
                var uuid = eventEntityList[0].uuid
                if (TextUtils.isEmpty(uuid)) {
                    uuid = userEntity.uuid
                }
                // val carries the count as text: four events under one key send "4".
                val params: Map<String, String> = hashMapOf(
                    "uu" to uuid, "evn" to key, "ii" to appName
                    , "app_ver" to versionName, "val" to eventEntityList.size.toString()
                )
                val response =
                    StatisticsApi.getService(context).statisticsEvent(head, params).execute()
                if (response.isSuccessful.not()) {
                    return Result.failure()
                }
                val responseBody = response.body() as EventResult?
                if (responseBody?.head?.code != 200) {
                    return Result.failure()
                }
                // Deleted only after the server's 200 head code, so a failed upload leaves the
                // events for the next run.
                database.statisticsDao().deleteEvents(eventEntityList)
                return Result.success()
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.failure()
            }
        }
    }
}
