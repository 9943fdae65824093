/*
 * Static shortcuts that ask AppDataBase.Companion.getInstance() for its collect or download DAO on
 * every call, keeping no state of their own.
 */
package com.fenvaro.wallpaper.db;

import unnamed.CollectDao;
import unnamed.DownloadDao;

public final class DaoProvider {

  public static final DaoProvider INSTANCE = new DaoProvider();

  public static CollectDao getCollectDao() {
    return AppDataBase.Companion.getInstance().collectDao();
  }

  public static DownloadDao getDownloadDao() {
    return AppDataBase.Companion.getInstance().downloadDao();
  }
}
