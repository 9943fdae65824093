// Stand-in for the ads library's banner placement (not served): a plain named placement.
package unnamed;

public final class BannerPlacementProvider {
    private static final BannerPlacementProvider instance = new BannerPlacementProvider();

    public static BannerPlacementProvider getInstance() {
        return instance;
    }

    public Object getPlacement() {
        return "banner";
    }
}
