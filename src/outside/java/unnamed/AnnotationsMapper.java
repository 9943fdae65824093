package unnamed;

/**
 * 注解的映射器
 */
public final class AnnotationsMapper implements TypeAttributeMapper {
    // 单例实例
    public static final AnnotationsMapper INSTANCE = new AnnotationsMapper();

    /**
     * 将注解集合映射为类型属性
     * @param annotations 注解集合
     * @param typeConstructor 类型构造信息
     * @param declaration 声明信息
     * @return 映射后的类型属性
     */
    @Override
    public AttributeSet toAttributes(AnnotationSet annotations, TypeConstructorInfo typeConstructor, Declaration declaration) {
        // Empty annotations give the shared empty set rather than one holding an empty
        // AnnotationsAttribute; only annotations affect the result.
        Intrinsics.f(annotations, "annotations");  // 验证非空
        // 根据注解是否为空返回不同结果
        return annotations.isEmpty()
                ? AttributeSet.Companion.empty()  // 空集合返回空属性
                : AttributeSet.Companion.create(CollectionUtils.listOf(new AnnotationsAttribute(annotations)));  // 否则包装为单个注解属性
    }
}
