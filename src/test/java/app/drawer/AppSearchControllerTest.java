package app.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import allapps.DrawerApps;
import appicons.AppIconView;

import com.alvaria.striplauncher4.Launcher;

import model.AppNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSearchControllerTest {

    @Test
    public void swipeDownSearchMatchesWhileTypingLaunchesAndLongPressOffersAppInfo() {
        Launcher launcher = DrawerApps.start("Alpha", "Bravo", "Charlie");
        launcher.handleGesture(1);
        AppSearchController search = (AppSearchController) launcher.currentDialog;
        assertEquals("SEARCH", Launcher.screenStack.peek());

        search.searchInput.setText("arl");
        assertEquals(1, search.adapter.getItemCount());
        assertEquals("Charlie", ((AppNode) search.adapter.apps.get(0)).label);
        assertEquals(View.VISIBLE, search.resultsHolder.getVisibility());
        DrawerApps.idle();
        View charlie = search.resultsRecycler.getChildAt(0);
        Drawable icon = ((AppIconView) charlie).getConfiguredApp().icon;
        icon.setBounds(0, 0, 0, 0);
        charlie.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        assertFalse(icon.getBounds().isEmpty());

        charlie.performLongClick();
        DrawerApps.row(search.overlay, launcher.getString(com.alvaria.striplauncher4.R.string.appInfo)).performClick();
        assertEquals("package:com.example.charlie", shadowOf(launcher).getNextStartedActivity().getDataString());
        assertEquals(null, search.overlay);

        charlie.performClick();
        assertEquals("com.example.charlie/.MainActivity",
                shadowOf(launcher).getNextStartedActivity().getComponent().flattenToShortString());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }
}
