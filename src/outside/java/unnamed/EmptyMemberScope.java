/*
 * Implements DescriptorScope as a scope that holds nothing. The function, variable and descriptor
 * lookups check their arguments with Intrinsics and return CollectionUtils.emptyList(), and the
 * classifier lookup returns null. The function and variable name sets are built from
 * getContributedDescriptors, filtered by kind and by descriptor type. A subclass that overrides
 * only that method therefore changes both name sets as well.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class EmptyMemberScope implements DescriptorScope {
    @Override
    public Collection getContributedFunctions(DescriptorName name, LookupSource location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        return (Collection) CollectionUtils.emptyList();
    }

    @Override
    public Set getFunctionNames() {
        // Requests function descriptors, with a name predicate that accepts every name.
        Iterable iterable = (Iterable) getContributedDescriptors(DescriptorKinds.FUNCTIONS, Predicates.alwaysTrue());
        // A LinkedHashSet keeps the order in which descriptors arrive and collapses repeated
        // names, such as those of overloads, into one entry.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object element : iterable) {
            // Descriptors that are not simple functions are skipped, even if the kind filter let
            // them through.
            if (element instanceof kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor) {
                DescriptorName name = ((kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor) element).getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                linkedHashSet.add(name);
            }
        }
        return linkedHashSet;
    }

    @Override
    public Collection getContributedVariables(DescriptorName name, LookupSource location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        return (Collection) CollectionUtils.emptyList();
    }

    @Override
    public Set getVariableNames() {
        Iterable iterable = (Iterable) getContributedDescriptors(DescriptorKinds.VARIABLES, Predicates.alwaysTrue());
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object element : iterable) {
            if (element instanceof kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor) {
                DescriptorName name = ((kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor) element).getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                linkedHashSet.add(name);
            }
        }
        return linkedHashSet;
    }

    @Override
    public ClassifierInfo getContributedClassifier(DescriptorName name, LookupSource location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        return null;
    }

    @Override
    public Collection getContributedDescriptors(DescriptorKinds kindFilter, UnaryFunction nameFilter) {
        Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        return (Collection) CollectionUtils.emptyList();
    }

    @Override
    public Set getClassifierNames() {
        // Callers get null here rather than an empty set.
        return null;
    }
}
