/*
 * Abstract hook that turns one resource into a transformed resource.
 */
package unnamed;

public abstract class ResourceTransformer {
    public abstract Resource applyTransform(Resource toTransform);
}
