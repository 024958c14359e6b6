package app.notes;

import static app.dialer.PanelTestSupport.click;
import static app.dialer.PanelTestSupport.findAll;
import static app.dialer.PanelTestSupport.idle;
import static app.dialer.PanelTestSupport.openTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.LauncherTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialer.HomePanel;
import app.util.LauncherState;

@RunWith(RobolectricTestRunner.class)
public class NotesTabTest {

    static EditText field(RelativeLayout holder) {
        return (EditText) ((RelativeLayout) holder.getChildAt(0)).getChildAt(0);
    }

    static View row(Launcher launcher, int position) {
        RecyclerView list = launcher.notesPanel.notesRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void type(NotesLayoutBase notes, String title, String description) {
        field(notes.getTitleEditTextBV()).setText(title);
        field(notes.getDescriptionEditTextBV()).setText(description);
        click(notes.getSaveNoteButtonBV());
    }

    @Test
    public void noteIsAddedEditedAndDeleted() {
        Launcher launcher = LauncherTestSupport.startBehindCheck();
        openTab(launcher, 4, HomePanel.NotesFragment.class);
        NotesLayoutBase notes = LauncherState.components.notesLayout;
        assertEquals(View.VISIBLE, notes.getAddNoteStartButtonBV().getVisibility());
        click(notes.getAddNoteStartButtonBV());
        assertEquals(View.VISIBLE, notes.getAddNotesDialogBV().getVisibility());
        type(notes, "Shopping", "milk, bread");
        assertEquals(View.VISIBLE, notes.getShowNotesBV().getVisibility());
        assertEquals(1, LauncherState.items.size());
        assertEquals("milk, bread", LauncherState.items.get(0).description);

        click(row(launcher, 0));
        assertEquals("Shopping", field(notes.getTitleEditTextBV()).getText().toString());
        type(notes, "Shopping", "milk, bread, eggs");
        assertEquals(1, LauncherState.items.size());
        assertEquals("milk, bread, eggs", LauncherState.items.get(0).description);

        row(launcher, 0).performLongClick();
        idle();
        assertEquals("NOTES", Launcher.screenStack.peek());
        for (View view : findAll(launcher.fragmentHolder, View.class)) {
            if (shadowOf(view).getOnClickListener() instanceof DeleteNoteClickListener) {
                click(view);
            }
        }
        assertEquals(0, LauncherState.items.size());
        assertEquals(View.VISIBLE, notes.getAddNoteStartButtonBV().getVisibility());
    }

    @Test
    public void noteWithoutTextIsNotSavedAndUntitledOneGetsADefaultTitle() {
        Launcher launcher = LauncherTestSupport.startBehindCheck();
        openTab(launcher, 4, HomePanel.NotesFragment.class);
        NotesLayoutBase notes = LauncherState.components.notesLayout;
        click(notes.getAddNoteStartButtonBV());
        type(notes, "Only a title", "");
        assertEquals(0, LauncherState.items.size());
        type(notes, "", "text");
        assertEquals(launcher.getString(com.alvaria.striplauncher4.R.string.no_title), LauncherState.items.get(0).title);
    }
}
