// Stand-in for the ads library's consent callback (not served).
package unnamed;

public interface ConsentCallback {
    void onConsentInfoUpdateSuccess();

    void onConsentInfoUpdateFailure(String errorMessage);
}
