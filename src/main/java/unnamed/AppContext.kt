/*
 * Finds the running Application reflectively through ActivityThread.currentApplication, so nothing
 * must be stored or initialized first.
 */
package unnamed

import android.content.Context

/**
 * The application's context, for the helpers whose callers hand none in (AppDataBase.getInstance,
 * NetworkUtil.isConnected, ListItem.localPath).
 */
object AppContext {
    fun get(): Context = Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication").invoke(null) as Context
}
