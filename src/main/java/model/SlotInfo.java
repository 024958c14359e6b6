/*
 * Immutable pair of a slot index and whether that slot is locked.
 */
package model;

public final class SlotInfo {
    public final int index;
    public final boolean locked;

    public SlotInfo(final int index, final boolean locked) {
        this.index = index;
        this.locked = locked;
    }
}
