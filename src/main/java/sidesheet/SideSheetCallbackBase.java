/*
 * Abstract base implementing SheetStateListener that declares no members of its own.
 */
package sidesheet;

public abstract class SideSheetCallbackBase implements SheetStateListener {
}
