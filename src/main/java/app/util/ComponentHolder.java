package app.util;

import app.music.MusicPlayerLayout;
import app.notes.NotesLayoutBase;
import app.widget.WidgetLayout;

public final class ComponentHolder {
    public WidgetLayout helper;
    public MusicPlayerLayout dataSource;
    public NotesLayoutBase appManager;
}
