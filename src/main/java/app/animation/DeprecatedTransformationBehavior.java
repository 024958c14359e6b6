/*
 * Deprecated, empty final subclass of BaseTransformBehavior that adds no members.
 */
package app.animation;

import transform.BaseTransformBehavior;

@Deprecated
public final class DeprecatedTransformationBehavior extends BaseTransformBehavior {
}
