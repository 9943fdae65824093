/*
 * Holds one saved picture as an immutable value. Every field is final, set once by the constructor
 * and read through getters, so a changed picture needs a new DownloadPic rather than an update in
 * place. url is the value that DownloadDao's lookups match on.
 */
package unnamed;

/**
 * A row of tb_download_pic: the picture of address url saved to filePath in app storage.
 */
public final class DownloadPic {
    private final String url;
    private final String filePath;
    private final int fileType;
    private final int effectType;
    private final long saveTime;

    public DownloadPic(String url, String filePath, int fileType, int effectType, long saveTime) {
        this.url = url;
        this.filePath = filePath;
        this.fileType = fileType;
        this.effectType = effectType;
        this.saveTime = saveTime;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public int getEffectType() {
        return effectType;
    }

    public long getSaveTime() {
        return saveTime;
    }
}
