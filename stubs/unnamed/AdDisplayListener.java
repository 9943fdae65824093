// Stand-in for the ads library's display listener (not served).
package unnamed;

public interface AdDisplayListener {
    void onAdDisplayed();

    void onAdDismissed();
}
