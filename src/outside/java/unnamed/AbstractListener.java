/*
 * Empty abstract base for Listener implementations; declares no members.
 */
package unnamed;

public abstract class AbstractListener implements Listener {
}
