/*
 * Empty implementation that fills the section view's listener slot, which its touch handlers
 * require to be set.
 */
package launcher.sections;

public final class NoOpSectionClickListener implements AppSectionView.SectionClickListener {

}
