/*
 * Deprecated, empty final subclass of BaseExpandBehavior that adds no members.
 */
package app.animation;

import expand.BaseExpandBehavior;

@Deprecated
public final class DeprecatedExpandableBehavior extends BaseExpandBehavior {
}
