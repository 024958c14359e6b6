package app.language;

import android.graphics.Color;
import android.support.v4.media.b_2;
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

public final class LanguagePage extends PageBase implements PageNavigation {

    public ArrayList<LanguageEntry> languages = new ArrayList<>();

    public final View buildView() {
        super.init();
        b_2.k("\u0627\u0644\u0639\u0631\u0628\u064a\u0629(Arabic) ","ar",languages);
        b_2.k("Az\u0259rbaycan (Azerbaijani)","az",languages);
        b_2.k("\u7b80\u4f53\u4e2d\u6587 (Chinese simplified)","zh-rCN",languages);
        b_2.k("\u4e2d\u570b\u50b3\u7d71\u7684 (Chinese traditional)","zh-rTW",languages);
        b_2.k("Hrvatski (Croatian)","hr",languages);
        b_2.k("\u010de\u0161tina (Czech)","cs",languages);
        b_2.k("dansk (Danish)","da",languages);
        b_2.k("English","en",languages);
        b_2.k("Pilipino (Filipino)","fil",languages);
        b_2.k("Vied\u00e4 loppuun (Finish)","fi",languages);
        b_2.k("fran\u00e7ais (French)","fr",languages);
        b_2.k("\u10e5\ufffd?\u10e0\u10d7\u10e3\u10da\u10d8 (Georgian)","ka",languages);
        b_2.k("Deutsche (German)","de",languages);
        b_2.k("\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac (Greek)","el",languages);
        b_2.k("\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea (Hebrew)","iw",languages);
        b_2.k("\u0939\u093f\u0902\u0926\u0940 (Hindi)","hi",languages);
        b_2.k("Magyar (Hungarian)","hu",languages);
        b_2.k("bahasa Indonesia (Indonesian)","in",languages);
        b_2.k("italiano (Italian)","it",languages);
        b_2.k("\u65e5\u672c\u8a9e (Japanese)","ja",languages);
        b_2.k("\ud55c\uad6d\uc5b4 (Korean)","ko",languages);
        b_2.k("\u0ea5\u0eb2\u0ea7 (Lao)","lo",languages);
        b_2.k("Latvietis (Latvian)","lv",languages);
        b_2.k("Lietuvis (Lithuanian)","lt",languages);
        b_2.k("\u041c\u0430\u043a\u0435\u0434\u043e\u043d\ufffd?\u043a\u0438 (Macedonian)","mk",languages);
        b_2.k("Melayu (Malay)","ms",languages);
        b_2.k("norsk (Norwegian)","no",languages);
        b_2.k("\ufffd?\u0627\u0631\u0633\u06cc(Persian)","fa",languages);
        b_2.k("Polskie (Polish)","pl",languages);
        b_2.k("portugu\u00eas (Portugues)","pt",languages);
        b_2.k("Rom\u00e2n\u0103 (Romanian)","ro",languages);
        b_2.k("\u0440\u0443\ufffd?\ufffd?\u043a\u0438\u0439 (Russian)","ru",languages);
        b_2.k("\u0421\u0440\u043f\ufffd?\u043a\u0438 (Serbian)","sr",languages);
        b_2.k("slovensk\u00fd (Slovak)","sk",languages);
        b_2.k("svenska (Swedish)","sv",languages);
        b_2.k("\u0ba4\u0bae\u0bbf\u0bb4\ufffd? (Tamil)","ta",languages);
        b_2.k("\u0c24\u0c46\u0c32\ufffd?\u0c17\ufffd? (Telugu)","te",languages);
        b_2.k("Espa\u00f1ol (Spanish)","es",languages);
        b_2.k("\u0e44\u0e17\u0e22 (Thai)","th",languages);
        b_2.k("T\u00fcrk (Turkish)","tr",languages);
        b_2.k("\u0443\u043a\u0440\u0430\u0457\u043d\ufffd?\u044c\u043a\u0438\u0439 (Ukrainian)","uk",languages);
        languages.add(new LanguageEntry("Ti\u1ebfng Vi\u1ec7t (Vietnamese)","vi"));

        RelativeLayout z = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams zParams = new RelativeLayout.LayoutParams(screenWidth*96/100,-1);
        z.setLayoutParams(zParams);
        zParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        zParams.setMargins(0,rowHeight,0,0);
        z.setBackgroundColor(Color.parseColor("#"+headerColor));
        pageLayout.addView(z);
        super.addHeader(launcher.getResources().getString(R.string.language));
        RecyclerView view =new RecyclerView(Launcher.instance, null);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        z.addView(view);
        GridLayoutManager layoutManager = new GridLayoutManager(Launcher.instance, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        view.setLayoutManager(layoutManager);
        view.setAdapter(new LanguageAdapter(launcher,launcherCopy,screenWidth,fontFamily,fontStyle,languages,theme,typeface));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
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
        if(theme.isLanguageChanged()) {
            Launcher.instance.refresh();
        }
            LauncherUtils.resetToHome();
        return false;

    }

    @Override
    public final boolean hasNext() {
        if(theme.isLanguageChanged()) {
            Launcher.instance.refresh();
        }else{
            Launcher.instance.popScreen();
        }
        return true;
    }

    public static final class LanguageEntry{
        public String name;
        public String code;

        public LanguageEntry(String name, String code){
            this.name=name;
            this.code=code;
        }

    }
}
