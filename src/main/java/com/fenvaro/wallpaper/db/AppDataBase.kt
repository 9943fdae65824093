/*
 * Gives the process one Room database file, wallpaper.db, built on the first getInstance with the
 * application context and exposing the download and favourite DAOs.
 */
package com.fenvaro.wallpaper.db

import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.AppContext
import unnamed.CollectDao
import unnamed.DownloadDao

/**
 * The favourites (tb_collect) and downloads (tb_download_pic) database; AppDataBase_Impl is its
 * Room implementation.
 */
abstract class AppDataBase : RoomDatabase() {

    abstract fun downloadDao(): DownloadDao

    abstract fun collectDao(): CollectDao

    companion object {
        @Volatile
        private var instance: AppDataBase? = null

        fun getInstance(): AppDataBase = instance ?: synchronized(this) {
            // Checked again under the lock so that two threads racing past the first check build
            // only one database.
            instance ?: Room.databaseBuilder(AppContext.get(), AppDataBase::class.java, "wallpaper.db")
                .build().also { instance = it }
        }
    }
}
