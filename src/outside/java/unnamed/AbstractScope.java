/*
 * Abstract base implementing Scope that adds no members and leaves Scope's methods to subclasses.
 */
package unnamed;

public abstract class AbstractScope implements Scope {

}
