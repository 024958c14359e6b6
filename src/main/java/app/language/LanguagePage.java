/*
 * Builds the language settings page and decides how leaving it behaves. buildView fills an ordered
 * list of display-name and locale-code pairs, and places a panel below the header. The panel holds
 * a vertical RecyclerView backed by LanguageAdapter over that same list. The back button and both
 * navigation callbacks check the preference flag the adapter sets on a tap. If a language was
 * chosen they refresh the whole launcher; otherwise they leave the page, by popping the screen or
 * by going home.
 */
package app.language;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.util.ArrayList;

import app.about.PageBase;

import app.util.LauncherUtils;
import app.util.PageNavigation;
import app.util.ViewSteps;

public final class LanguagePage extends PageBase implements PageNavigation {

    /**
     * Filled by buildView and shared by reference with the adapter, whose rows index into it by
     * position; buildView does not clear it first.
     */
    public ArrayList<LanguageEntry> languages = new ArrayList<>();

    public final View buildView() {
        // Runs before any of the inherited fields used below are read.
        super.init();
        // Each entry pairs a display name with the code later stored as the language preference.
        // Codes such as "zh-rCN" use Android's region-qualifier form, and "iw" and "in" are the
        // legacy Java codes for Hebrew and Indonesian.
        ViewSteps.addLanguage("\u0627\u0644\u0639\u0631\u0628\u064a\u0629(Arabic) ","ar",languages);
        ViewSteps.addLanguage("Az\u0259rbaycan (Azerbaijani)","az",languages);
        ViewSteps.addLanguage("\u7b80\u4f53\u4e2d\u6587 (Chinese simplified)","zh-rCN",languages);
        ViewSteps.addLanguage("\u4e2d\u570b\u50b3\u7d71\u7684 (Chinese traditional)","zh-rTW",languages);
        ViewSteps.addLanguage("Hrvatski (Croatian)","hr",languages);
        ViewSteps.addLanguage("\u010de\u0161tina (Czech)","cs",languages);
        ViewSteps.addLanguage("dansk (Danish)","da",languages);
        ViewSteps.addLanguage("English","en",languages);
        ViewSteps.addLanguage("Pilipino (Filipino)","fil",languages);
        ViewSteps.addLanguage("Vied\u00e4 loppuun (Finish)","fi",languages);
        ViewSteps.addLanguage("fran\u00e7ais (French)","fr",languages);
        ViewSteps.addLanguage("\u10e5\ufffd?\u10e0\u10d7\u10e3\u10da\u10d8 (Georgian)","ka",languages);
        ViewSteps.addLanguage("Deutsche (German)","de",languages);
        ViewSteps.addLanguage("\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac (Greek)","el",languages);
        ViewSteps.addLanguage("\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea (Hebrew)","iw",languages);
        ViewSteps.addLanguage("\u0939\u093f\u0902\u0926\u0940 (Hindi)","hi",languages);
        ViewSteps.addLanguage("Magyar (Hungarian)","hu",languages);
        ViewSteps.addLanguage("bahasa Indonesia (Indonesian)","in",languages);
        ViewSteps.addLanguage("italiano (Italian)","it",languages);
        ViewSteps.addLanguage("\u65e5\u672c\u8a9e (Japanese)","ja",languages);
        ViewSteps.addLanguage("\ud55c\uad6d\uc5b4 (Korean)","ko",languages);
        ViewSteps.addLanguage("\u0ea5\u0eb2\u0ea7 (Lao)","lo",languages);
        ViewSteps.addLanguage("Latvietis (Latvian)","lv",languages);
        ViewSteps.addLanguage("Lietuvis (Lithuanian)","lt",languages);
        ViewSteps.addLanguage("\u041c\u0430\u043a\u0435\u0434\u043e\u043d\ufffd?\u043a\u0438 (Macedonian)","mk",languages);
        ViewSteps.addLanguage("Melayu (Malay)","ms",languages);
        ViewSteps.addLanguage("norsk (Norwegian)","no",languages);
        ViewSteps.addLanguage("\ufffd?\u0627\u0631\u0633\u06cc(Persian)","fa",languages);
        ViewSteps.addLanguage("Polskie (Polish)","pl",languages);
        ViewSteps.addLanguage("portugu\u00eas (Portugues)","pt",languages);
        ViewSteps.addLanguage("Rom\u00e2n\u0103 (Romanian)","ro",languages);
        ViewSteps.addLanguage("\u0440\u0443\ufffd?\ufffd?\u043a\u0438\u0439 (Russian)","ru",languages);
        ViewSteps.addLanguage("\u0421\u0440\u043f\ufffd?\u043a\u0438 (Serbian)","sr",languages);
        ViewSteps.addLanguage("slovensk\u00fd (Slovak)","sk",languages);
        ViewSteps.addLanguage("svenska (Swedish)","sv",languages);
        ViewSteps.addLanguage("\u0ba4\u0bae\u0bbf\u0bb4\ufffd? (Tamil)","ta",languages);
        ViewSteps.addLanguage("\u0c24\u0c46\u0c32\ufffd?\u0c17\ufffd? (Telugu)","te",languages);
        ViewSteps.addLanguage("Espa\u00f1ol (Spanish)","es",languages);
        ViewSteps.addLanguage("\u0e44\u0e17\u0e22 (Thai)","th",languages);
        ViewSteps.addLanguage("T\u00fcrk (Turkish)","tr",languages);
        ViewSteps.addLanguage("\u0443\u043a\u0440\u0430\u0457\u043d\ufffd?\u044c\u043a\u0438\u0439 (Ukrainian)","uk",languages);
        // The last entry is appended to the list directly through the LanguageEntry constructor.
        languages.add(new LanguageEntry("Ti\u1ebfng Vi\u1ec7t (Vietnamese)","vi"));

        RelativeLayout z = new RelativeLayout(launcher);
        // 96% of the screen width, for example 1036 on a 1080-wide screen, at full height. It sits
        // rowHeight below the top so the header added next stays visible.
        RelativeLayout.LayoutParams zParams = new RelativeLayout.LayoutParams(screenWidth*96/100,-1);
        z.setLayoutParams(zParams);
        zParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        zParams.setMargins(0,rowHeight,0,0);
        // headerColor is expected as bare hex digits, since '#' is prefixed here; Color.parseColor
        // throws IllegalArgumentException on anything it cannot parse.
        z.setBackgroundColor(Color.parseColor("#"+headerColor));
        pageLayout.addView(z);
        super.addHeader(launcher.getResources().getString(R.string.language));
        RecyclerView view =new RecyclerView(Launcher.instance, null);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        z.addView(view);
        // A span count of 1 makes the grid a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(Launcher.instance, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        view.setLayoutManager(layoutManager);
        // The launcher copy becomes the activity finished on errors, the theme hex is passed as
        // the row label, the font size offset as the text style, and the theme as the preferences.
        view.setAdapter(new LanguageAdapter(launcher,launcherCopy,screenWidth,themeColorHex,fontSizeOffset,languages,theme,typeface));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // After a language was picked the launcher is refreshed so its texts follow the
                // new language. Otherwise the page is just removed from the screen stack.
                if(theme.isLanguageChanged()) {
                    Launcher.instance.refresh();
                }else{
                    Launcher.instance.popScreen();
                }
            }
        });
        return pageLayout;
    }

    @Override
    public final boolean hasPrevious() {
        // Refreshes when the language changed, then always goes back home. It returns false in
        // both cases.
        if(theme.isLanguageChanged()) {
            Launcher.instance.refresh();
        }
            LauncherUtils.resetToHome();
        return false;

    }

    @Override
    public final boolean hasNext() {
        // Same choice as the back button, and it always reports true.
        if(theme.isLanguageChanged()) {
            Launcher.instance.refresh();
        }else{
            Launcher.instance.popScreen();
        }
        return true;
    }

    /**
     * name is the row text and is saved as the language name preference; code is what
     * applyLanguage stores as the language code.
     */
    public static final class LanguageEntry{
        public String name;
        public String code;

        public LanguageEntry(String name, String code){
            this.name=name;
            this.code=code;
        }

    }
}
