package app.search2;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import allapps.DrawerApps;

import appicons.AppIconView;
import appicons.AppItem;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindAppFragmentTest {

    @Test
    public void changeAppPickerJumpsByLetterSearchesAndBindsThePickedApp() {
        java.util.List<String> labels = new java.util.ArrayList<>();
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            labels.add(letter + "app1");
            labels.add(letter + "app2");
        }
        Launcher launcher = DrawerApps.start(labels.toArray(new String[0]));
        AppIconView homeIcon = null;
        for (Object item : Launcher.appData.pendingEvents) {
            if ("ICON".equals(((AppItem) item).getIconType())) {
                homeIcon = (AppIconView) item;
                break;
            }
        }
        homeIcon.performLongClick();
        DrawerApps.row(launcher.fragmentHolder, launcher.getString(R.string.changeApp)).performClick();
        DrawerApps.idle();
        assertEquals("BIND_APP", Launcher.screenStack.peek());
        BindAppFragment picker = (BindAppFragment) launcher.currentDialog;
        assertEquals(Color.BLACK, ((ColorDrawable) picker.rootView.getBackground()).getColor());

        // the side index: touching "G" (7th letter) shows it and scrolls the grid to the row of Gapp1
        float letterHeight = (float) picker.sideIndex.getHeight() / picker.sectionSet.size();
        DrawerApps.tap(picker.sideIndex, picker.sideIndex.getWidth() / 2f, letterHeight * 6.5f);
        assertEquals("G", picker.alphabetLabel.getText().toString());
        assertEquals("Gapp1", picker.apps.get(picker.layoutManager.findFirstCompletelyVisibleItemPosition()).label);

        picker.rootView.findViewById(R.id.searchViewBack).performClick();
        picker.searchEdit.setText("capp2");
        assertEquals(1, picker.appAdapter.getItemCount());
        DrawerApps.idle();
        picker.appList.getChildAt(0).performClick();

        assertEquals("com.example.capp2", homeIcon.getPkgName());
        assertEquals("Capp2", homeIcon.getAppName());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }
}
