/*
 * Abstract base for consent listeners, adding no members of its own.
 */
package unnamed;

public abstract class AbstractConsentListener implements ConsentListener {
}
