/*
 * Deprecation record for one declaration, held in target; whatever the declaration is, the
 * reported level is ERROR.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue;

public final class ErrorDeprecation extends DeprecationBase {
    public final Declaration target;

    public ErrorDeprecation(Declaration target) {
        Intrinsics.f(target, "target");
        this.target = target;
    }

    @Override
    public DeprecationLevelValue getDeprecationLevel() {
        return DeprecationLevelValue.ERROR;
    }
}
