package adload;

/** The record of an ad id and module key: how many loads were made. */
public final class AdRecord {
    public final int adId;
    public final String key;
    public final int count;

    public AdRecord(int adId, String key, int count) {
        this.adId = adId;
        this.key = key;
        this.count = count;
    }
}
