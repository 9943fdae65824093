/*
 * Declares lookups of functions, variables and classifiers by an ei1 name, plus sets of the names
 * of each kind. EmptyMemberScope is a shared singleton that finds nothing: its classifier and
 * variable lookups return null, its function lookup returns im.j(), and each name set is x72.e().
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface MemberScope {
    Collection getFunctions(ei1 name);

    Set getFunctionNames();

    Set getVariableNames();

    as0 getClassifier(ei1 name);

    Set getClassifierNames();

    rs0 getVariable(ei1 name);

    /**
     * Every lookup passes name to hq0.f and otherwise ignores it.
     */
    public static final class EmptyMemberScope implements MemberScope {
        public static final EmptyMemberScope INSTANCE = new EmptyMemberScope();

        @Override // unnamed.MemberScope
        public as0 getClassifier(ei1 name) {
            hq0.f(name, "name");
            // No classifier is found for any name.
            return null;
        }

        @Override // unnamed.MemberScope
        public Set getClassifierNames() {
            return x72.e();
        }

        @Override // unnamed.MemberScope
        public List getFunctions(ei1 name) {
            hq0.f(name, "name");
            return im.j();
        }

        @Override // unnamed.MemberScope
        public Set getFunctionNames() {
            return x72.e();
        }

        @Override // unnamed.MemberScope
        public rs0 getVariable(ei1 name) {
            hq0.f(name, "name");
            // No variable is found for any name.
            return null;
        }

        @Override // unnamed.MemberScope
        public Set getVariableNames() {
            return x72.e();
        }
    }
}
