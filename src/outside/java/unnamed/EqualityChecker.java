/*
 * Singleton that checks both types with Intrinsics, then compares them through StrictTypeEquality
 * using the classic type context.
 */
package unnamed;

public final class EqualityChecker {

    public static final EqualityChecker INSTANCE = new EqualityChecker();

    public final boolean areEqual(ResolvedType a, ResolvedType b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return StrictTypeEquality.INSTANCE.strictEqualTypes(ClassicTypeContext.INSTANCE, a, b);
    }
}
