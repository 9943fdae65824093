/*
 * An immutable record of one favourite row; the getters expose url, fileType and saveTime under
 * the names getUri, getType and getTime, which CollectDaoImpl binds and reads.
 */
package unnamed;

/**
 * A row of tb_collect: a favourite, keyed by its address.
 */
public final class CollectBean {
    private final String url;
    private final int fileType;
    private final int effectType;
    private final long saveTime;

    public CollectBean(String url, int fileType, int effectType, long saveTime) {
        this.url = url;
        this.fileType = fileType;
        this.effectType = effectType;
        this.saveTime = saveTime;
    }

    public String getUri() {
        return url;
    }

    public int getType() {
        return fileType;
    }

    public int getEffectType() {
        return effectType;
    }

    public long getTime() {
        return saveTime;
    }
}
