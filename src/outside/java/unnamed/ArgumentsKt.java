/*
 * Reports a caller's argument count as the size of the parameter-type list it returns.
 */
package unnamed;

public abstract class ArgumentsKt {
    public static final int getArgumentCount(kotlin.reflect.jvm.internal.calls.Caller caller) {
        Intrinsics.checkNotNullParameter(caller, "<this>");
        return caller.getParameterTypes().size();
    }
}
