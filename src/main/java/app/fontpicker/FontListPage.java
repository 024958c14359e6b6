/*
 * Builds a scrolling grid of font choices from a fixed list of asset font paths, three cells per
 * row over three rows. Each cell shows a numbered label drawn in its own typeface. It also holds a
 * check mark that is visible only for the path equal to the theme's current font name. Tapping a
 * cell applies that font through Launcher.instance, restyles sampleText with the new typeface and
 * size, and swaps the container's second child for a freshly built grid so the check mark follows.
 * The caller must assign container and sampleText before any cell is tapped.
 */
package app.fontpicker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.about.OutlineIconView;
import app.about.PageBase;
import app.util.LauncherUtils;
import drawing.ArcPathHelper;

import java.util.ArrayList;

public final class FontListPage extends PageBase
{
  /**
   * Column that holds this grid; a tap replaces its child at index 1 with a rebuilt grid, so the
   * grid has to sit at that index.
   */
  public LinearLayout container;
  /**
   * Preview text restyled on every font tap.
   */
  public TextView sampleText;
  
  /**
   * Returns a new view tree on every call; nothing is cached, so each call reloads every typeface
   * from assets and re-evaluates which check mark shows.
   */
  public final RelativeLayout buildFontList()
  {
    // Nine paths fill the 3 by 3 grid exactly; a tenth entry would get no cell, and a shorter list
    // leaves trailing slots empty.
    final ArrayList<String> fontList = new ArrayList<>();
    fontList.add("fonts/Alata-Regular.ttf");
    fontList.add("fonts/digital.ttf");
    fontList.add("fonts/AccordAlternate.ttf");
    fontList.add("fonts/Mithella-Regular.otf");
    fontList.add("fonts/MohrRoundedAlt-Regular.ttf");
    fontList.add("fonts/OpenSans-Regular.ttf");
    fontList.add("fonts/OrionRoman.ttf");
    fontList.add("fonts/Roboto-Regular.ttf");
    fontList.add("fonts/SamsungOne.ttf");
    
    RelativeLayout scrView = new RelativeLayout(launcher);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, -1);
    scrView.setBackgroundColor(Color.parseColor("#00000000"));
    scrView.setLayoutParams(params);
    
    ScrollView scrollView = new ScrollView(launcher);
    LinearLayout.LayoutParams svParams = new LinearLayout.LayoutParams(screenWidth, -1);
    scrollView.setLayoutParams(svParams);
    scrView.addView(scrollView);
    
    LinearLayout scrContainer = new LinearLayout(launcher);
    LinearLayout.LayoutParams clParams = new LinearLayout.LayoutParams(screenWidth, -1);
    scrContainer.setLayoutParams(clParams);
    // Font labels are numbered across all rows
    int label = 1;
    scrContainer.setOrientation(LinearLayout.VERTICAL);
    scrollView.addView(scrContainer);
    
    // For a 1080 px wide screen, checkSize is 108, so the check icon is 54 px square and sits 108
    // px below the cell's top.
    int checkSize = screenWidth / 10;
    int count = 0;
    int row = 0;
    while (row < 3) {
      LinearLayout cellContainer = new LinearLayout(launcher);
      // Each row is four units narrower than the screen, and setX shifts it right by two units,
      // centring it.
      LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(screenWidth - unit * 4, ArcPathHelper.scaledOffset(unit, 2, 3, screenWidth / 5));
      cellContainer.setLayoutParams(rowParams);
      cellContainer.setBackgroundColor(Color.parseColor("#00000000"));
      cellContainer.setOrientation(LinearLayout.HORIZONTAL);
      scrContainer.addView(cellContainer);
      int space = unit * 2;
      cellContainer.setX((float)space);
      
      // The outline item is a quarter of the screen plus two units wide, e.g. 270 + 2*unit on a
      // 1080 px screen, inside a cell a third of the screen minus half a unit wide.
      int cellWidth = screenWidth;
      cellWidth /= 4;
      cellWidth += unit * 2;
      int cellHeight = screenWidth / 6;
      int col = 0;
      while (col < 3) {
        // count walks the list across rows and columns and grows for every slot, but label only
        // grows for slots that got a cell.
        if (count < fontList.size()) {
          RelativeLayout cell = new RelativeLayout(launcher);
          RelativeLayout.LayoutParams cellParams = new RelativeLayout.LayoutParams(screenWidth / 3 - unit / 2, cellHeight);
          cell.setLayoutParams(cellParams);
          cellContainer.addView(cell);
          cell.setBackgroundColor(Color.parseColor("#00000000"));
          
          OutlineIconView cellItem = new OutlineIconView(launcher, cellWidth, cellHeight, themeColorHex);
          RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
          cellItem.setLayoutParams(itemParams);
          cellItem.setBackgroundColor(Color.parseColor("#00000000"));
          cell.addView(cellItem);
          cellItem.setY(0.0F);
          
          // Loaded per cell on every rebuild; a path that does not exist in assets makes
          // createFromAsset throw.
          Typeface tf = Typeface.createFromAsset(launcher.getAssets(), fontList.get(count));
          
          TextView txtName = new TextView(launcher);
          RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(cellWidth, cellHeight / 2);
          nameParams.addRule(14);
          txtName.setLayoutParams(nameParams);
          txtName.setY(unit);
          txtName.setText(launcher.getResources().getString(R.string.font) + " " + label);
          
          txtName.setGravity(Gravity.CENTER);
          cellItem.addView(txtName);
          Launcher.LauncherAccessor accessor = Launcher.accessor;
          // Each label is drawn in its own font, so the cell previews it.
          LauncherUtils.setTextStyle(txtName, 15, Launcher.instance.getFontSize(), textColor, tf, Typeface.NORMAL);
          
          ImageView checkBox = new ImageView(launcher);
          RelativeLayout.LayoutParams chkParams = new RelativeLayout.LayoutParams(checkSize / 2, checkSize / 2);
          chkParams.addRule(14);
          chkParams.setMargins(0, checkSize, 0, 0);
          checkBox.setLayoutParams(chkParams);
          checkBox.setImageResource(R.drawable.right_check);
          checkBox.setColorFilter(Color.parseColor("#" + themeColorHex));
          
          // Compares the full asset path with the theme's stored font name, so both must use the
          // same form, e.g. "fonts/digital.ttf".
          if (fontList.get(count).equals(theme.getFontName())) {
            checkBox.setVisibility(View.VISIBLE);
          } else {
            checkBox.setVisibility(View.INVISIBLE);
          }
          cellItem.addView(checkBox);
          
          // Effectively final copy for the listener, since count keeps changing as the loops
          // continue.
          final int index = count;
          cellItem.setOnClickListener(new View.OnClickListener()
          {
            @Override
            public final void onClick(View view)
            {
              String fontPath = fontList.get(index);
              Launcher.LauncherAccessor accessor = Launcher.accessor;
              // The path is applied before the typeface and size are read back, so tf reflects the
              // chosen font.
              Launcher.instance.applyFontPath(fontPath);
              
              Typeface tf = Launcher.instance.getTypeface();
              
              int fontSize = Launcher.instance.getFontSize();
              Launcher.instance.applyFont();
              LauncherUtils.setTextStyle(sampleText, 22, fontSize, textColor, tf, Typeface.NORMAL);
              // Integer.MAX_VALUE lifts any line limit on the preview.
              sampleText.setMaxLines(2147483647);
              
              // Rebuild the font list so the check mark follows the selection
              if (container.getChildAt(0) != null)
              {
                // Replaces the grid in place by calling buildFontList again from inside its own
                // cell listener; the new cells carry fresh listeners and the check mark on the
                // tapped font.
                container.removeViewAt(1);
                container.addView(buildFontList(), 1);
              }
            }
          });
          
          label++;
        }
        count++;
        col++;
      }
      row++;
    }
    return scrView;
  }
}
