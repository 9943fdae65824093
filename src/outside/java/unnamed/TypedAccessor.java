/*
 * Read-write delegate that adds setValue(thisRef, property, value) beside the inherited getValue.
 */
package unnamed;

public interface TypedAccessor extends ReadOnlyDelegate {
    @Override
    Object getValue(Object obj, PropertyRef property);

    void setValue(Object thisRef, PropertyRef property, Object value);
}
