/*
 * Declares one method, getAnnotations, which returns an untyped List.
 */
package unnamed;

import java.util.List;

public interface Annotated {
    List getAnnotations();
}
