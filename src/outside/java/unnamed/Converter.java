/*
 * Contract whose single method maps a TypeInfo to a ConvertedValue.
 */
package unnamed;

public interface Converter {
    ConvertedValue convert(TypeInfo parameterType);
}
