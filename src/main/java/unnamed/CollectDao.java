/*
 * Declares the favourites operations: blocking insert, delete and lookup calls, plus Flow queries
 * that emit a single row or the whole table.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Access to tb_collect (implemented by CollectDaoImpl).
 */
public interface CollectDao {
    void insert(CollectBean collectBean);

    void delete(CollectBean collectBean);

    void deleteByUris(List<String> uris);

    CollectBean findByUrl(String url);

    Flow<CollectBean> queryByUrl(String url);

    Flow<List<CollectBean>> queryAll();
}
