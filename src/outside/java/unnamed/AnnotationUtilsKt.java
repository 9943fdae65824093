/*
 * Looks up and wraps Java reflection annotations. findAnnotation walks the array in order and
 * stops at the first annotation whose class, mapped to a class ID and then to a qualified name, is
 * tested equal to fqName. It returns that annotation in a JavaAnnotationWrapper, or null when
 * nothing matches or the array is empty.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public abstract class AnnotationUtilsKt {
    public static final JavaAnnotationWrapper findAnnotation(Annotation[] annotationArr, final QualifiedName fqName) {
        Intrinsics.f(annotationArr, "<this>");
        Intrinsics.f(fqName, "fqName");
        Annotation annotation = null;
        for (Annotation annotation2 : annotationArr) {
            if (Intrinsics.a(ReflectClassUtils.classIdOf(ClassMapping.javaClassOf(ClassMapping.annotationClass(annotation2))).asQualifiedName(), fqName)) {
                annotation = annotation2;
                break;
            }
        }
        if (annotation != null) {
            return new JavaAnnotationWrapper(annotation);
        }
        return null;
    }

    public static final List wrapAnnotations(Annotation[] annotationArr) {
        Intrinsics.f(annotationArr, "<this>");
        // The list is sized to the array, and wrappers are added in array order, one per
        // annotation.
        ArrayList arrayList = new ArrayList(annotationArr.length);
        for (Annotation annotation : annotationArr) {
            arrayList.add(new JavaAnnotationWrapper(annotation));
        }
        return arrayList;
    }
}
