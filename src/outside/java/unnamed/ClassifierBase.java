/*
 * Adds no members of its own; everything comes from DescriptorBase.
 */
package unnamed;

public abstract class ClassifierBase extends DescriptorBase
{
}
