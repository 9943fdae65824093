/*
 * Mutable property over one receiver; set writes a value for a receiver, and the returned Setter
 * is also a two-argument function.
 */
package unnamed;

public interface PropertyAccessor extends SingleReceiverProperty, MutableProperty {

    public interface Setter extends MutableProperty.Setter, TwoArgFunction {
    }

    Setter getSetter();

    void set(Object receiver, Object value);
}
