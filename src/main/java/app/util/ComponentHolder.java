/*
 * Plain holder for the quotes, music player and notes layouts, kept in LauncherState.components.
 */
package app.util;

import app.music.MusicPlayerLayout;
import app.notes.NotesLayoutBase;
import quotes.QuotesLayout;

public final class ComponentHolder {
    public QuotesLayout quotesLayout;
    public MusicPlayerLayout musicLayout;
    public NotesLayoutBase notesLayout;
}
