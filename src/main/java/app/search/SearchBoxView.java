/*
 * Draws the app drawer's search bar as a custom ViewGroup with two modes chosen by searchOpen:
 * closed shows a rounded search box plus grid, list and refresh buttons, open shows a box with
 * back and clear buttons around a child EditText. onDraw both paints the current mode and
 * recomputes the hit rectangles, and the touch listener set in the constructor tests taps against
 * whatever rectangles the last draw left, so every mode change calls invalidate. Opening adds the
 * EditText, attaches a keyboard and swaps the list layout for a filtered results list;
 * closeSearchBox reverses this. The grid and list buttons store the chosen list type in the
 * Launcher singleton and its preferences.
 */
package app.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import allapps.AllAppsList;
import allapps.GestureTouchListener;
import allapps.SearchButtonsListener;
import allapps.SearchTextWatcher;

import androidx.core.content.res.ResourcesCompat;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.customkeyboard.CustomKeyboard;

import filter.AppFilter;

import app.util.AppPreferences;
import app.util.AppSetup;
import app.util.LauncherUtils;
import app.util.WordDrawable;

public final class SearchBoxView extends ViewGroup {

  /**
   * Has no methods; the listener stored through it is cast to SearchButtonsListener wherever it is
   * used, so any other implementation throws a ClassCastException on the first open, grid, list or
   * refresh tap.
   */
  public interface SearchBoxButtonsListener {
    }

    public TextPaint textPaint;
    public RectF searchBoxRect;
    public RectF backButtonRect;
    public RectF clearButtonRect;
    public RectF gridButtonRect;
    public RectF listButtonRect;
    public RectF refreshButtonRect;
    public Paint paint;
    public String searchHint;
    public Drawable searchIcon;
    public Drawable backIcon;
    public Drawable cancelIcon;
    public Drawable gridIcon;
    public Drawable listIcon;
    public Drawable gridActiveIcon;
    public Drawable listActiveIcon;
    public Drawable refreshIcon;
    public Context context;
    /**
     * Side in pixels of the back, search and clear icons, recomputed in onDraw from the box height
     * just before each of those icons is drawn.
     */
    public int iconPixelSize;
    /**
     * Side in pixels of the grid, list and refresh icons, 78% of one button's width.
     */
    public float iconSize;
    /**
     * Both paddings are recomputed at the start of every onDraw and reused by onLayout to place
     * the EditText.
     */
    public int verticalPadding;
    public int horizontalPadding;
    /**
     * Coordinates of the last ACTION_DOWN; the up handler hit-tests these, not the up position.
     */
    public float touchX;
    public float touchY;
    /**
     * Selects which layout onDraw paints and which buttons the touch handler checks; set true on
     * opening and false only in closeSearchBox.
     */
    public boolean searchOpen = false;
    /**
     * Null until the first open; a new EditText is created on every open and removed on close.
     */
    public EditText searchEditText;
    public SearchBoxButtonsListener listener;
    /**
     * Local copy of the list type that onDraw compares with "GRID_TYPE" and "LIST_TYPE" to pick
     * the active icon; a value matching neither shows both inactive, and null would throw in
     * onDraw.
     */
    public String currentListType;
    /**
     * Width reserved at the right for the three buttons while closed: 30% of the view width, split
     * into equal thirds.
     */
    public float buttonAreaWidth;

    public SearchBoxView(Context context){
        super(context);
        this.context = context;
        // ViewGroup skips onDraw by default; without this the bar and its buttons would not be
        // painted.
        setWillNotDraw(false);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // 14 dp converted to pixels and truncated, e.g. 42 px at a display density of 3.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());

        textPaint.setColor(Color.parseColor("#E8E8E8"));
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);

        searchBoxRect = new RectF();
        gridButtonRect = new RectF();
        listButtonRect = new RectF();
        refreshButtonRect = new RectF();
        clearButtonRect = new RectF();
        backButtonRect = new RectF();

        searchHint = context.getResources().getString(R.string.search);
        searchIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.search, null);
        cancelIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_cancel, null);
        // Every button icon except the plain search icon is wrapped in a WordDrawable with its
        // label string, and the wrapper replaces the raw drawable in the same field.
        cancelIcon = new WordDrawable(cancelIcon, context.getString(R.string.clear));
        backIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_back, null);       
        backIcon = new WordDrawable(backIcon, context.getString(R.string.back));
        gridActiveIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_grid_apps_active, null);
        gridActiveIcon = new WordDrawable(gridActiveIcon, context.getString(R.string.grid));
        gridIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_grid_apps, null);
        gridIcon = new WordDrawable(gridIcon, context.getString(R.string.grid));
        listActiveIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_list_apps_active, null);
        listActiveIcon = new WordDrawable(listActiveIcon, context.getString(R.string.list));
        listIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_list_apps, null);
        listIcon = new WordDrawable(listIcon, context.getString(R.string.list));
        refreshIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_refresh, null);    
        refreshIcon = new WordDrawable(refreshIcon, context.getString(R.string.refresh));
        
        // Launcher.instance must already exist when this view is built.
        currentListType = Launcher.instance.getSelectedAppListType();
        
        setOnTouchListener(new GestureTouchListener(context) {
        @Override
        public final void preProcessTouch(MotionEvent event) {
            int action = event.getAction();

            switch (action) {

                case MotionEvent.ACTION_DOWN:
                    touchX = event.getX();
                    touchY = event.getY();
                    break;

                case MotionEvent.ACTION_UP:
                    float upX = event.getX();
                    float upY = event.getY();
                    // A tap counts only if the up point stays within the slop of the down point;
                    // drags fall through with no action.
                    boolean isClick =  LauncherUtils.isClickWithinSlop(touchX, upX, touchY, upY, false, false);
                    if (isClick) {
                        float clickX = touchX;
                        float clickY = touchY;

                        // Hit tests use strict inequalities against rectangles from the latest
                        // onDraw, so a tap exactly on an edge matches no button; while open only
                        // clear and back respond.
                        if(searchOpen){
                            if(clickX > clearButtonRect.left && clickX < clearButtonRect.right && clickY > clearButtonRect.top && clickY < clearButtonRect.bottom){
                                // Clears the query but keeps the box open and the keyboard
                                // attached.
                                searchEditText.setText("");
                            }
                            
                            else if(clickX > backButtonRect.left && clickX < backButtonRect.right && clickY > backButtonRect.top && clickY < backButtonRect.bottom){
                                closeSearchBox();
                            }
                        }
                        else{                  
                            if(clickX > searchBoxRect.left && clickX < searchBoxRect.right && clickY > searchBoxRect.top && clickY < searchBoxRect.bottom){
                                // Set before addView and invalidate so the next layout places the
                                // EditText and the next draw switches to the open layout and its
                                // back and clear rectangles.
                                searchOpen = true;
                                
                                searchEditText = new EditText(context);
                                searchEditText.setBackgroundColor(Color.TRANSPARENT);
                                searchEditText.setTypeface(Launcher.instance.getTypeface());
                                searchEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                                searchEditText.setMaxLines(1);
                                searchEditText.setTextSize(14);
                                searchEditText.setPadding(searchEditText.getPaddingLeft(), (int)(searchEditText.getPaddingTop() * 0.7f), searchEditText.getPaddingRight(), 0);

                                addView(searchEditText);                                
                                invalidate();

                                // The custom keyboard is used only on API 24 or later when the
                                // default-keyboard preference is off; otherwise the field takes
                                // focus and the system input method is asked to show, skipped if
                                // the service is unavailable.
                                if (LauncherUtils.isApi24OrLater() && !AppPreferences.instance.isUseDefaultKeyboard()) {
                                    
                                    CustomKeyboard mCustomKeyboard= new CustomKeyboard(Launcher.instance, context, R.xml.qwerty_layout);
                                    mCustomKeyboard.registerEditText(searchEditText);

                                } else {
                                    searchEditText.setText("");
                                    searchEditText.requestFocus();
                                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                                    }

                                }

                                // Runs after either keyboard path, so the field always starts
                                // empty and focused.
                                searchEditText.setText("");
                                searchEditText.requestFocus();

                                // Swap the app list for the search results and filter them as the user types
                                SearchButtonsListener buttonsListener = (SearchButtonsListener) listener;
                                Log.d("Marlow", "Search box searchBoxOpen");
                                // Requires the listener to be a SearchButtonsListener; a null
                                // listener throws here after the EditText has already been added.
                                AllAppsList allApps = buttonsListener.allAppsList;
                                // Replaces the AllAppsList's allApps with AppFilter.filterApps
                                // applied to the app list manager's full list, which the recent
                                // adapter then shows before any typing.
                                allApps.allApps = AppFilter.filterApps(allApps.launcher, AppSetup.getAppListManager().apps);
                                buttonsListener.allAppsList.listLayout.setVisibility(View.INVISIBLE);
                                buttonsListener.allAppsList.recentLayout.setVisibility(View.VISIBLE);
                                AllAppsList appsList = buttonsListener.allAppsList;
                                appsList.recentAdapter.setApps(appsList.allApps);
                                // Attached after the field was cleared, so the watcher sees only
                                // text typed after opening.
                                searchEditText.addTextChangedListener(new SearchTextWatcher(buttonsListener));
                            }
                            else if(clickX > gridButtonRect.left && clickX < gridButtonRect.right && clickY > gridButtonRect.top && clickY < gridButtonRect.bottom){
                                // Acts only when the launcher's stored type differs, so tapping
                                // the active button does nothing; the new type goes to this view,
                                // the Launcher field and preferences in that order, then the
                                // adapter is refreshed and the bar redrawn to move the active
                                // icon.
                                if(!Launcher.instance.getSelectedAppListType().equals("GRID_TYPE")){
                                    currentListType = "GRID_TYPE";
                                    Launcher launcher = Launcher.instance;
                                    launcher.selectedAppListType = "GRID_TYPE";
                                    launcher.prefs.putString(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
                                    SearchButtonsListener buttonsListener = (SearchButtonsListener) listener;
                                    Log.d("Marlow", "Grid button clicked");
                                    buttonsListener.allAppsList.refreshAdapter();
                                    invalidate();
                                }
                            }
                            else if(clickX > listButtonRect.left && clickX < listButtonRect.right && clickY > listButtonRect.top && clickY < listButtonRect.bottom){
                                // Same sequence as the grid button, with "LIST_TYPE".
                                if(!Launcher.instance.getSelectedAppListType().equals("LIST_TYPE")){
                                    currentListType = "LIST_TYPE";
                                    Launcher launcher = Launcher.instance;
                                    launcher.selectedAppListType = "LIST_TYPE";
                                    launcher.prefs.putString(R.string.pref_key__selected_app_list_type, "LIST_TYPE");
                                    SearchButtonsListener buttonsListener = (SearchButtonsListener) listener;
                                    Log.d("Marlow", "List button clicked");
                                    buttonsListener.allAppsList.refreshAdapter();
                                    invalidate();
                                }
                            }
                            else if(clickX > refreshButtonRect.left && clickX < refreshButtonRect.right && clickY > refreshButtonRect.top && clickY < refreshButtonRect.bottom){
                                SearchButtonsListener buttonsListener = (SearchButtonsListener) listener;
                                Log.d("Marlow", "Refresh button clicked");
                                // Shows the loading view, then starts reloading through the app
                                // list manager; this view itself is not redrawn.
                                buttonsListener.allAppsList.loadingView.setVisibility(View.VISIBLE);
                                AppSetup.getAppListManager().reloadApps();
                            }
                            
                        }
                    }
                    break;
            }
            }
        });
    }

    /**
     * Does nothing when already closed; otherwise empties the field, drops it from the view, hides
     * the keyboard, redraws in closed mode and restores listLayout over recentLayout, requiring a
     * SearchButtonsListener just as opening does.
     */
    public final void closeSearchBox(){
        if(searchOpen){
            // Cleared while the SearchTextWatcher is still attached, so the watcher is notified of
            // the change to empty text.
            searchEditText.setText("");
            searchOpen = false;
            removeView(searchEditText);
            LauncherUtils.hideKeyboard();
            invalidate();
            SearchButtonsListener buttonsListener = (SearchButtonsListener) listener;
            Log.d("Marlow", "Search box searchBoxClose");
            buttonsListener.allAppsList.listLayout.setVisibility(View.VISIBLE);
            buttonsListener.allAppsList.recentLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Integer percentages of the current size: a 150 by 1000 view gives verticalPadding 21 and
        // horizontalPadding 50.
        verticalPadding = (int) getHeight() * 14 / 100;
        horizontalPadding = (int) getWidth() * 5 / 100;

        if(searchIcon != null){
            // Color filters are reapplied on each draw, so a changed theme color shows on the next
            // redraw.
            searchIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY); 
        }

        if(cancelIcon != null){
            cancelIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY); 
        }

        if(backIcon != null){
            backIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY); 
        }

        if(gridActiveIcon != null){
            // getThemeColor must return hex digits without '#' that parseColor accepts; the fill
            // below prefixes 80 as alpha, which forms a valid color only with exactly six digits.
            gridActiveIcon.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY); 
        }
        if(gridIcon != null){
            gridIcon.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY); 
        }

        if(listActiveIcon != null){
            listActiveIcon.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY); 
        }
        if(listIcon != null){
            listIcon.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY); 
        }

        if(refreshIcon != null){
            refreshIcon.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY); 
        }

       

        textPaint.setTypeface(Launcher.instance.getTypeface());

        if(searchOpen){
            // Open mode: the box takes the full width minus padding, since the buttons are hidden.
            searchBoxRect.set(horizontalPadding, verticalPadding, getWidth() - horizontalPadding, getHeight() - verticalPadding);


            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#80" + Launcher.instance.getThemeColor()));
            // The shared Paint is used twice, for a half-transparent fill and then an opaque
            // 4-pixel outline, so style, width and color are set before each pass.
            canvas.drawRoundRect(searchBoxRect, searchBoxRect.width() / 2f, searchBoxRect.width() / 2f, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4f);
            paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(searchBoxRect, searchBoxRect.width() / 2f, searchBoxRect.width() / 2f, paint);


            // Back and clear buttons are each 2.2 paddings wide at the ends of the box; for a
            // 1000-wide view the box spans 50 to 950, back 50 to 160 and clear 840 to 950.
            backButtonRect.set(searchBoxRect.left, searchBoxRect.top, searchBoxRect.left + horizontalPadding * 2.2f, searchBoxRect.bottom);

            iconPixelSize = (int) (searchBoxRect.height() * 0.5f);
            
            canvas.save();
            // Centers the icon in its button by subtracting half the icon size (integer halving)
            // from the button center; translating lets bounds start at 0,0, and save/restore
            // undoes the shift.
            float x = (backButtonRect.width() / 2f + backButtonRect.left) - iconPixelSize/2;
            float y = (backButtonRect.height()/ 2f + backButtonRect.top) - iconPixelSize/2 ;
            
            canvas.translate(x,y);
            backIcon.setBounds(0,0,iconPixelSize,iconPixelSize);
            backIcon.draw(canvas);
            canvas.restore();

            clearButtonRect.set(searchBoxRect.right - horizontalPadding * 2.2f, searchBoxRect.top, searchBoxRect.right, searchBoxRect.bottom);
            // The clear icon is drawn larger, at 60% of the box height against 50% for back.
            iconPixelSize = (int) (searchBoxRect.height() * 0.6f);
            canvas.save();
             x = (clearButtonRect.width() / 2f + clearButtonRect.left) - iconPixelSize/2;
             y = (clearButtonRect.height()/ 2f + clearButtonRect.top) - iconPixelSize/2 ;
            
            canvas.translate(x,y);
            cancelIcon.setBounds(0,0,iconPixelSize,iconPixelSize);
            cancelIcon.draw(canvas);
            canvas.restore();

        }
        else {
            
            // Closed-mode example for a 1000 by 150 view: buttonAreaWidth 300, box 50 to 650, then
            // after a half-padding gap grid 675 to 775, list 775 to 875 and refresh 875 to 975.
            buttonAreaWidth = (getWidth() * 0.3f);

            searchBoxRect.set(horizontalPadding, verticalPadding, getWidth() - buttonAreaWidth - horizontalPadding, getHeight() - verticalPadding);

            gridButtonRect.set(searchBoxRect.right + horizontalPadding * 0.5f, verticalPadding, searchBoxRect.right + horizontalPadding * 0.5f + buttonAreaWidth / 3f, getHeight() - verticalPadding);
            listButtonRect.set(gridButtonRect.right, verticalPadding, gridButtonRect.right + buttonAreaWidth / 3f, getHeight() - verticalPadding);
            refreshButtonRect.set(listButtonRect.right, verticalPadding, listButtonRect.right + buttonAreaWidth / 3f, getHeight() - verticalPadding);


            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#80" + Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(searchBoxRect, searchBoxRect.width() / 2f, searchBoxRect.width() / 2f, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(searchBoxRect, searchBoxRect.width() / 2f, searchBoxRect.width() / 2f, paint);


            // Reused as the search icon's area, so it also fixes where the hint text starts; a tap
            // there still falls inside searchBoxRect and opens search.
            backButtonRect.set(searchBoxRect.left, searchBoxRect.top, searchBoxRect.left + horizontalPadding * 2.2f, searchBoxRect.bottom);

            iconPixelSize = (int) (searchBoxRect.height() * 0.5f);
            canvas.save();
            float x = (backButtonRect.width() / 2f + backButtonRect.left) - iconPixelSize/2;
            float y = (backButtonRect.height()/ 2f + backButtonRect.top) - iconPixelSize/2 ;
            
            canvas.translate(x,y);
            searchIcon.setBounds(0,0,iconPixelSize,iconPixelSize);
            searchIcon.draw(canvas);
            
            canvas.restore();


            // Centers the text vertically: half the height plus half the text height minus
            // descent; height 150, ascent -30 and descent 8 give 75 + 19 - 8 = 86.
            float baseline = (float) ((getHeight() / 2) + (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent());
            canvas.drawText(searchHint, backButtonRect.right, baseline, textPaint);


            // 78% of one button width, 78 px for 100-px buttons, shared by all three button icons.
            iconSize = gridButtonRect.width() * 0.78f; 

            canvas.save();

            float gridButtonIconX = (gridButtonRect.width() / 2f + gridButtonRect.left) - iconSize/2;
            float gridButtonIconY = (gridButtonRect.height()/ 2f + gridButtonRect.top) - iconSize/2 ;
            
            canvas.translate(gridButtonIconX,gridButtonIconY);
            
            // The active icon follows the type this view last recorded, not a value re-read from
            // the launcher.
            if (currentListType.equals("GRID_TYPE")){
                gridActiveIcon.setBounds(0,0,(int)iconSize,(int)iconSize);
                gridActiveIcon.draw(canvas);
            }
            else {
                gridIcon.setBounds(0,0,(int)iconSize,(int)iconSize);
                gridIcon.draw(canvas);
            }
            
            
            canvas.restore();

            paint.setColor(Color.WHITE);
            canvas.save();

            float listButtonIconX = (listButtonRect.width() / 2f + listButtonRect.left) - iconSize/2;
            float listButtonIconY = (listButtonRect.height()/ 2f + listButtonRect.top) - iconSize/2 ;
            
            canvas.translate(listButtonIconX,listButtonIconY);
            
            if (currentListType.equals("LIST_TYPE")){
                listActiveIcon.setBounds(0,0,(int)iconSize,(int)iconSize);
                listActiveIcon.draw(canvas);
            }
            else {
                listIcon.setBounds(0,0,(int)iconSize,(int)iconSize);
                listIcon.draw(canvas);
            }
            canvas.restore();

            canvas.save();

            float refreshButtonIconX = (refreshButtonRect.width() / 2f + refreshButtonRect.left) - iconSize/2;
            float refreshButtonIconY = (refreshButtonRect.height()/ 2f + refreshButtonRect.top) - iconSize/2 ;
            
            canvas.translate(refreshButtonIconX,refreshButtonIconY);
            
            refreshIcon.setBounds(0,0,(int)iconSize,(int)iconSize);
            refreshIcon.draw(canvas);
            canvas.restore();

            
        }

    }

    /**
     * Places the EditText only while open, using rectangles and paddings saved by the latest
     * onDraw.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        if(searchOpen && (searchEditText != null)){
            searchEditText.measure((int)searchBoxRect.width() - horizontalPadding * 3, (int)searchBoxRect.height());

            // Spans from the back button's right edge to the box width minus 1.3 paddings; in the
            // 1000-wide example that is 160 to 835, just left of the clear button at 840.
            searchEditText.layout((int) backButtonRect.right, (int) searchBoxRect.top, (int)(searchBoxRect.width()-horizontalPadding * 1.3f), (int) searchBoxRect.bottom);
        }

    }

    /**
     * Must be called with a SearchButtonsListener before any tap that opens search, switches list
     * type or refreshes.
     */
    public void setOnSearchBoxButtonsListener(SearchBoxButtonsListener listener){
        this.listener = listener;
    }
}
