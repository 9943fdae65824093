/*
 * Reads and writes saved-picture rows: insert, lookup by address once or as a Flow, and all rows.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Access to tb_download_pic (implemented by DownloadPicDao).
 */
public interface DownloadDao {
    void insert(DownloadPic downloadPic);

    DownloadPic findByUrl(String url);

    Flow<DownloadPic> queryByUrl(String url);

    List<DownloadPic> getAll();
}
