/*
 * Drives a RecyclerView of settings rows built from ItemData, and opens the panel each row's
 * command names. getItemViewType maps an item's selected and expanded flags to one of three row
 * layouts: a plain header, or one of two identical icon-plus-label rows. Binding stores each
 * item's description on its row as a command string. A tap passes that string to the static
 * handleAction, which switches on it. It builds a dimmed overlay with radio options on the root
 * layout, an overlay with a notification-listener switch, or a separate dialog holding a grid of
 * color swatches. The overlays are kept in the presenter's firstOverlay and secondOverlay fields,
 * and the dialog is registered as Launcher.instance.currentDialog.
 */
package settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.utils.NLService;

import app.about.ItemData;
import app.about.OutlineIconView;
import app.about.PatternIndicatorView;
import app.about.StripedPatternView;
import app.theme.ColorSwatchView;
import app.util.AppPreferences;
import app.util.LauncherUtils;

import java.util.List;
import java.util.Objects;
import app.util.ColorStrings;
import app.util.ViewSteps;

/**
 * Extends the raw RecyclerView.Adapter, so binding casts each holder to the class chosen for its
 * view type.
 */
public final class SettingsAdapter extends RecyclerView.Adapter {
    
    public final List<ItemData> items;
    public final Context context;
    /**
     * Full list width in pixels; each row is 96% of it and rowHeight is a fifth of it.
     */
    public final int width;
    public final Typeface typeface;
    public final int textColor;
    public final int iconSize;
    /**
     * Computed as width/5 with integer division; for example, width 1080 gives 216 px rows. It
     * also sets the icon's x offset.
     */
    public final int rowHeight;
    /**
     * Passed to LauncherUtils.setTextStyle for each non-header row, in the same argument slot
     * where the header passes "A9A9A9".
     */
    public final String label;
    /**
     * prefKey and container go into every PatternIndicatorView row this adapter creates.
     */
    public final String prefKey;
    /**
     * Hex digits without '#'; the '#' is added before Color.parseColor, which throws
     * IllegalArgumentException on an invalid value when a row is created.
     */
    public final String colorHex;
    public final AppPreferences container;
    public final RelativeLayout rootLayout;
    /**
     * Supplies the screen sizes, fonts, theme and overlay fields that handleAction reads and
     * writes.
     */
    public final SettingsPanel presenter;
    public final String themeColor;
    
    /**
     * Stores the arguments as given; rowHeight is the only value computed here.
     */
    public SettingsAdapter(List items,Context ctx,int width,Typeface t,int tc,int is,String label,String key,String ch,AppPreferences tt,RelativeLayout dl,SettingsPanel fragment,String themeColor){
        this.items=items;
        context=ctx;
        this.width=width;
        typeface=t;
        textColor=tc;
        iconSize=is;
        rowHeight=width/5;
        this.label=label;
        prefKey=key;
        colorHex=ch;
        container=tt;
        rootLayout=dl;
        presenter=fragment;
        this.themeColor=themeColor;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup par,int type){
        // View types come from getItemViewType: 0 builds a header, -1 an icon row, and any other
        // value an action row.
        if(type==0){
            LinearLayout l=new LinearLayout(context);
            l.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,0));
            l.setGravity(Gravity.CENTER);
            l.setBackgroundColor(Color.TRANSPARENT);
            TextView tv=new TextView(context);
            RelativeLayout.LayoutParams rl=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,0);
            // The header text is inset by iconSize on both sides.
            tv.setPadding(iconSize,0,iconSize,0);
            rl.addRule(RelativeLayout.CENTER_VERTICAL);
            tv.setLayoutParams(rl);
            tv.setGravity(Gravity.START);
            tv.setBackgroundColor(Color.TRANSPARENT);
            LauncherUtils.setTextStyle(tv,13, textColor,"A9A9A9",typeface,Typeface.NORMAL);
            // The TextView must be child 0, because HeaderHolder fetches it with getChildAt(0).
            l.addView(tv);
            return new HeaderHolder(l);
        }else if(type==-1){
            // The row is 96% of width and shifted right by 2%, leaving 2% on each side; width 1080
            // gives a 1036 px row at x 21.6.
            PatternIndicatorView l=new PatternIndicatorView(context,width*96/100,rowHeight,themeColor,prefKey,container);
            l.setLayoutParams(new RelativeLayout.LayoutParams(width*96/100,rowHeight));
            l.setOrientation(LinearLayout.HORIZONTAL);
            l.setBackgroundColor(Color.TRANSPARENT);
            l.setX((float)width*2f/100f);
            l.setGravity(Gravity.CENTER);
            ImageView iv=new ImageView(context);
            iv.setLayoutParams(new RelativeLayout.LayoutParams(iconSize,iconSize));
            // Icon x is 27.5% of rowHeight, about 59.4 px for a 216 px row.
            iv.setX((float)rowHeight*27.5f/100f);
            // The icon is added first and the text second; both item holders rely on this order
            // through getChildAt(0) and getChildAt(1).
            l.addView(iv);
            iv.setColorFilter(Color.parseColor("#"+colorHex));
            TextView tv=new TextView(context);
            // Weight 1 lets the label fill the space left after the icon.
            tv.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT,1.0f));
            // Left padding is twice iconSize and right padding one and a half times it; iconSize
            // 40 gives 80 and 60 px.
            tv.setPadding(iconSize*2,0,iconSize*3/2,0);
            tv.setGravity(Gravity.START);
            LauncherUtils.setTextStyle(tv,14, textColor,label,typeface,Typeface.NORMAL);
            l.addView(tv);
            return new IconItemHolder(l);
        }else{
            // Same layout as the icon row; only the holder class differs, and both holders bind
            // and dispatch clicks the same way.
            PatternIndicatorView l=new PatternIndicatorView(context,width*96/100,rowHeight,themeColor,prefKey,container);
            l.setLayoutParams(new RelativeLayout.LayoutParams(width*96/100,rowHeight));
            l.setOrientation(LinearLayout.HORIZONTAL);
            l.setBackgroundColor(Color.TRANSPARENT);
            l.setX((float)width*2f/100f);
            l.setGravity(Gravity.CENTER);
            ImageView iv=new ImageView(context);
            iv.setLayoutParams(new RelativeLayout.LayoutParams(iconSize,iconSize));
            iv.setX((float)rowHeight*27.5f/100f);
            l.addView(iv);
            iv.setColorFilter(Color.parseColor("#"+colorHex));
            TextView tv=new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT,1.0f));
            tv.setPadding(iconSize*2,0,iconSize*3/2,0);
            tv.setGravity(Gravity.START);
            LauncherUtils.setTextStyle(tv,14, textColor,label,typeface,Typeface.NORMAL);
            l.addView(tv);
            return new ActionItemHolder(l);
        }
    }
    
    @Override
    public int getItemViewType(int p){
        // selected is tested before expanded, so an item with both flags renders as a header.
        if(items.get(p).selected)return 0;
        else if(items.get(p).expanded)return -1;
        else return 1;
    }
    
    @Override
    public int getItemCount(){
        return items.size();
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder p,int pos){
        // Uses the holder's current adapter position rather than pos. Binding is skipped when that
        // position is NO_POSITION (-1) or outside the list.
        int ps=p.getAdapterPosition();
        if(items!=null && ps>=0 && ps<items.size()){
            // Each cast matches the holder that onCreateViewHolder made for the same flags;
            // changing one side alone causes a ClassCastException.
            if(items.get(ps).selected)((HeaderHolder)p).titleView.setText(items.get(ps).title);
            else if(items.get(ps).expanded){
                ((IconItemHolder)p).labelView.setText(items.get(ps).title);
                ((IconItemHolder)p).iconView.setImageResource(items.get(ps).index);
                // description becomes the row's command; the holder's onClick reads this tag back
                // and hands it to handleAction.
                p.itemView.setTag(R.string.TAG_CLICK,items.get(ps).description);
            }else{
                ((ActionItemHolder)p).labelView.setText(items.get(ps).title);
                ((ActionItemHolder)p).iconView.setImageResource(items.get(ps).index);
                p.itemView.setTag(R.string.TAG_CLICK,items.get(ps).description);
            }
        }
    }
    
    public final class HeaderHolder extends RecyclerView.ViewHolder {
        
        public TextView titleView;
        
        public HeaderHolder(LinearLayout l){
            super(l);
            // Assumes the header layout's first child is its TextView.
            titleView=(TextView)l.getChildAt(0);
        }
        
    }
    
    public final class ActionItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        
        public ImageView iconView;
        public TextView labelView;
        
        public ActionItemHolder(LinearLayout l){
            super(l);
            iconView=(ImageView)l.getChildAt(0);
            labelView=(TextView)l.getChildAt(1);
            // The holder itself is the row's click listener, so a tap uses whichever command was
            // bound to that row most recently.
            l.setOnClickListener(this);
        }
        
        @Override
        public final void onClick(View v){
            // The tag is cast to String; a row with no bound tag yields null, and handleAction's
            // requireNonNull then throws.
            handleAction(SettingsAdapter.this,(String)v.getTag(R.string.TAG_CLICK));
        }
        
    }
    
    public final class IconItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        
        public ImageView iconView;
        public TextView labelView;
        
        public IconItemHolder(LinearLayout l){
            super(l);
            iconView=(ImageView)l.getChildAt(0);
            labelView=(TextView)l.getChildAt(1);
            l.setOnClickListener(this);
        }
        
        @Override
        public final void onClick(View v){
            // Same dispatch as ActionItemHolder: the bound command string decides which panel
            // opens.
            handleAction(SettingsAdapter.this,(String)v.getTag(R.string.TAG_CLICK));
        }
        
    }
    
    /**
     * Commands other than the three cases match no branch and do nothing.
     */
    public static final void handleAction(final SettingsAdapter adapter,final String cmd) {
        Objects.requireNonNull(adapter);
        // A null command fails here with an explicit NullPointerException before the string switch
        // is reached.
        Objects.requireNonNull(cmd);
        switch(cmd) {
            case "NOTIFICATION_TYPE":{
                final ViewGroup parent=adapter.rootLayout;
                final SettingsPanel presenter=adapter.presenter;
                Objects.requireNonNull(presenter);
                // The two overlay panels call clearAdLayout before building their views.
                Launcher.instance.clearAdLayout();
                // Sizes scale with screen width. For screenWidth 1080: lm is 27, inset 162, card
                // width cwx 918, and card height cwy 734 (918*4/5 with integer division).
                int lm=presenter.screenWidth / 40;
                int inset=lm*6;
                int cwx=presenter.screenWidth-inset;
                int cwy=(cwx*4)/5;
                // Stored in presenter.secondOverlay, replacing any reference held there before.
                presenter.secondOverlay=new RelativeLayout(presenter.launcher);
                ViewSteps.setRelativeSize(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT,presenter.secondOverlay);
                presenter.secondOverlay.setBackgroundColor(Color.parseColor("#D9000000"));
                // Taps on the dimmed area outside the card go to RemoveColorViewListener.
                presenter.secondOverlay.setOnClickListener(new RemoveColorViewListener(presenter));
                StripedPatternView pv1=new StripedPatternView(presenter.launcher,cwx,cwy,presenter.themeColorHex);
                RelativeLayout.LayoutParams pl1=new RelativeLayout.LayoutParams(cwx,cwy);
                pv1.setLayoutParams(pl1);
                // Adding the rule after setLayoutParams still works, because it is written into
                // the same params object the card holds.
                pl1.addRule(RelativeLayout.CENTER_IN_PARENT);
                // A clickable card consumes its own touches, so taps on it do not reach the
                // overlay's listener.
                pv1.setClickable(true);
                pv1.setBackgroundColor(Color.TRANSPARENT);
                presenter.secondOverlay.addView(pv1);
                TextView t1=new TextView(presenter.launcher);
                // The title is cwx/6 tall (153 px for cwx 918), moved down by screenWidth/35 and
                // limited to one ellipsized line.
                t1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,cwx/6));
                ViewSteps.setTextRes(presenter.launcher,R.string.notification_type,t1);
                t1.setY(presenter.screenWidth/35.0f);
                t1.setGravity(Gravity.CENTER);
                t1.setEllipsize(TextUtils.TruncateAt.END);
                t1.setMaxLines(1);
                // hp is 2*lm (54 px in the example); it pads the title and is also the x offset of
                // both radio buttons.
                int hp=lm*2;
                t1.setPadding(hp,0,hp,0);
                LauncherUtils.setTextStyle(t1,20, presenter.fontSizeOffset,"FFFFFF",presenter.typeface,Typeface.NORMAL);
                pv1.addView(t1);
                RadioGroup rg=new RadioGroup(presenter.launcher);
                // The group is cwx minus inset wide and half the card tall: 756 by 367 in the
                // example. It sits at x 121.5 and y 367 - 135 = 232.
                rg.setLayoutParams(new RadioGroup.LayoutParams(cwx-inset,cwy/2));
                rg.setX(lm*9/2.0f);
                rg.setY(cwy/2.0f-lm*5);
                rg.setBackgroundColor(Color.TRANSPARENT);
                pv1.addView(rg);
                // Each option sits in its own OutlineIconView, 70% of screen width by 7% of screen
                // height, shifted left by 2*lm.
                OutlineIconView dotRow=new OutlineIconView(presenter.launcher,(presenter.screenWidth*70)/100,(presenter.screenHeight*7)/100,presenter.themeColorHex);
                RelativeLayout.LayoutParams drl=new RelativeLayout.LayoutParams((presenter.screenWidth*70)/100,(presenter.screenHeight*7)/100);
                dotRow.setLayoutParams(drl);
                drl.addRule(RelativeLayout.CENTER_VERTICAL);
                float rowX=-lm*2;
                dotRow.setX(rowX);
                rg.addView(dotRow);
                dotRow.setBackgroundColor(Color.TRANSPARENT);
                // The buttons are nested inside row views, not direct RadioGroup children, so the
                // group's built-in single choice does not cover them. Instead, each button gets a
                // listener holding both buttons.
                AppCompatRadioButton dot=new AppCompatRadioButton(presenter.launcher);
                RadioGroup.LayoutParams dbl=new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,RadioGroup.LayoutParams.WRAP_CONTENT);
                float buttonX=hp;
                dot.setX(buttonX);
                float buttonY=lm*3/2.0f;
                dot.setY(buttonY);
                dot.setLayoutParams(dbl);
                dot.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                dot.setText(R.string.dot);
                dot.setPadding(0,0,0,0);
                LauncherUtils.setTextStyle(dot,14, presenter.fontSizeOffset,"FFFFFF",presenter.typeface,Typeface.NORMAL);
                dotRow.addView(dot);
                OutlineIconView badgeRow=new OutlineIconView(presenter.launcher,(presenter.screenWidth*70)/100,(presenter.screenHeight*7)/100,presenter.themeColorHex);
                RelativeLayout.LayoutParams brl=new RelativeLayout.LayoutParams((presenter.screenWidth*70)/100,(presenter.screenHeight*7)/100);
                badgeRow.setLayoutParams(brl);
                brl.addRule(RelativeLayout.CENTER_VERTICAL);
                badgeRow.setX(rowX);
                // The badge row is moved down by 2.5*lm (67.5 px in the example).
                badgeRow.setY(lm*2.5f);
                rg.addView(badgeRow);
                badgeRow.setBackgroundColor(Color.TRANSPARENT);
                AppCompatRadioButton badge=new AppCompatRadioButton(presenter.launcher);
                badge.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,RadioGroup.LayoutParams.WRAP_CONTENT));
                badge.setX(buttonX);
                badge.setY(buttonY);
                badge.setButtonTintList(ColorStateList.valueOf(Color.DKGRAY));
                badge.setText(R.string.badge_count);
                badge.setPadding(0,0,0,0);
                LauncherUtils.setTextStyle(badge,14, presenter.fontSizeOffset,"FFFFFF",presenter.typeface,Typeface.NORMAL);
                badgeRow.addView(badge);
                // A true notification type checks the badge option and false checks the dot, so
                // exactly one starts checked.
                if(presenter.theme.getNotificationType()){
                    dot.setChecked(false);
                    badge.setChecked(true);
                }else{
                    dot.setChecked(true);
                    badge.setChecked(false);
                }
                // Listeners are attached only after the initial setChecked calls, so opening the
                // panel does not fire them.
                dot.setOnCheckedChangeListener(new FirstRadioListener(presenter,dot,badge));
                badge.setOnCheckedChangeListener(new SecondRadioListener(presenter,badge,dot));
                // ColorStateList takes the first matching state set: disabled buttons use
                // themeColorHex with '#' added, and enabled buttons use white.
                ColorStateList buttonStates=new ColorStateList(
                                                new int[][]{
                        { -android.R.attr.state_enabled },
                        { android.R.attr.state_enabled }
                    },
                                                new int[]{
                        ColorStrings.parse(ColorStrings.builder("#"),presenter.themeColorHex),
                        Color.WHITE
                    });
                // This state-based tint is applied after the plain grey tints set on each button
                // above.
                badge.setSupportButtonTintList(buttonStates);
                dot.setSupportButtonTintList(buttonStates);
                // The overlay is attached to the root layout only once the card and both options
                // are in place.
                parent.addView(presenter.secondOverlay);
                break;
            }
            case "NOTIFICATION":{
                final ViewGroup parent=adapter.rootLayout;
                final SettingsPanel presenter=adapter.presenter;
                Objects.requireNonNull(presenter);
                Launcher.instance.clearAdLayout();
                int lm=presenter.screenWidth / 40;
                // The card is screen width minus a sixth, and half that tall. screenWidth 1080
                // gives cwx 900, cwy 450, td 60 and lm 27.
                int cwx=presenter.screenWidth-presenter.screenWidth / 6;
                int cwy=(cwx*50)/100;
                int td=(cwx/15);
                // Kept in presenter.firstOverlay, replacing any earlier reference there.
                presenter.firstOverlay=new RelativeLayout(presenter.launcher);
                ViewSteps.setRelativeSize(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT,presenter.firstOverlay);
                presenter.firstOverlay.setBackgroundColor(Color.parseColor("#B9000000"));
                StripedPatternView pv1=new StripedPatternView(presenter.launcher,cwx,cwy,presenter.themeColorHex);
                RelativeLayout.LayoutParams pl1=new RelativeLayout.LayoutParams(cwx,cwy);
                pl1.addRule(RelativeLayout.CENTER_IN_PARENT);
                pv1.setLayoutParams(pl1);
                pv1.setClickable(true);
                pv1.setBackgroundColor(Color.TRANSPARENT);
                presenter.firstOverlay.addView(pv1);
                // Taps outside the clickable card go to RemoveNotificationViewListener.
                presenter.firstOverlay.setOnClickListener(new RemoveNotificationViewListener(presenter));
                TextView t1=new TextView(presenter.launcher);
                // The title takes 60% of the card width (540 px in the example), with left margin
                // 3*lm and top margin 3*lm+td (81 and 141 px).
                RelativeLayout.LayoutParams lp3=new RelativeLayout.LayoutParams((cwx*60)/100,RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp3.setMargins(lm * 3,lm * 3+td,lm,lm);
                t1.setLayoutParams(lp3);
                lp3.addRule(RelativeLayout.CENTER_VERTICAL);
                ViewSteps.setTextRes(presenter.launcher,R.string.notification,t1);
                LauncherUtils.setTextStyle(t1,16, presenter.fontSizeOffset,presenter.titleColor,presenter.typeface,Typeface.NORMAL);
                pv1.addView(t1);
                TextView t2=new TextView(presenter.launcher);
                RelativeLayout.LayoutParams lp4=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The right-aligned status text starts as the disabled string and is switched to
                // the enabled string below when the listener is on.
                lp4.setMargins(lm,lm * 3+td,lm * 3/2,lm);
                t2.setLayoutParams(lp4);
                t2.setY(td);
                lp4.addRule(RelativeLayout.CENTER_VERTICAL);
                lp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ViewSteps.setTextRes(presenter.launcher,R.string.disabled,t2);
                LauncherUtils.setTextStyle(t2,12, presenter.fontSizeOffset,presenter.titleColor,presenter.typeface,Typeface.NORMAL);
                pv1.addView(t2);
                SwitchCompat sw=new SwitchCompat(presenter.launcher);
                RelativeLayout.LayoutParams spl=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                sw.setLayoutParams(spl);
                // Pulls the right-aligned switch lm pixels in from the card's right edge.
                sw.setX(-lm);
                spl.addRule(RelativeLayout.CENTER_VERTICAL);
                spl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                pv1.addView(sw);
                // The switch reflects whether NLService is an enabled notification listener
                ComponentName cn=new ComponentName(presenter.launcher,NLService.class);
                // This secure setting holds the flattened names of enabled listener components and
                // can be null, hence the null check before contains.
                String flat=Settings.Secure.getString(presenter.launcher.getContentResolver(),"enabled_notification_listeners");
                final boolean enabled=flat!=null && flat.contains(cn.flattenToString());
                if(!enabled){
                    sw.setChecked(false);
                }else{
                    t2.setText(presenter.launcher.getResources().getString(R.string.enabled));
                    sw.setChecked(true);
                }
                sw.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
                // Thumb color follows the first matching state: disabled is blue, checked is
                // titleColor, anything else is #D0D0D0. The empty state set matches every state,
                // so it must stay last.
                ColorStateList thumbStates=new ColorStateList(
                                                new int[][]{
                        { -android.R.attr.state_enabled },
                        { android.R.attr.state_checked },
                        new int[0]
                    },
                                                new int[]{
                        Color.BLUE,
                        ColorStrings.parse(ColorStrings.builder("#"),presenter.titleColor),
                        Color.parseColor("#D0D0D0")
                    });
                // The track is blue when disabled and grey whether checked or not.
                ColorStateList trackStates=new ColorStateList(
                                                new int[][]{
                        { -android.R.attr.state_enabled },
                        { android.R.attr.state_checked },
                        new int[0]
                    },
                                                new int[]{
                        Color.BLUE,
                        Color.GRAY,
                        Color.GRAY
                    });
                // These tint lists go straight onto the thumb and track drawables, after the plain
                // light grey thumb tint set above.
                sw.getThumbDrawable().setTintList(thumbStates);
                sw.getTrackDrawable().setTintList(trackStates);
                // Set after the initial setChecked, so opening the panel does not trigger
                // ToggleCheckListener.
                sw.setOnCheckedChangeListener(new ToggleCheckListener(presenter));
                parent.addView(presenter.firstOverlay);
                break;
            }
            case "NOTIFICATION_COLOR":{
                // This branch builds a separate dialog and reads none of the adapter's fields.
                PagerTransformer8 fragment=new PagerTransformer8();
                // init runs before any fragment field is used below.
                fragment.init();
                // Exactly 35 colors are added. The 7-by-5 swatch loop reads indices 0 to 34, so
                // the list and the grid size must change together, or colors.get throws
                // IndexOutOfBoundsException.
                fragment.colors.add("FF0000");
                fragment.colors.add("FFCD02");
                fragment.colors.add("0BD318");
                fragment.colors.add("87CEFA");
                fragment.colors.add("01FDD7");
                fragment.colors.add("FF2D55");
                fragment.colors.add("C86EDF");
                fragment.colors.add("808000");
                fragment.colors.add("E91E63");
                fragment.colors.add("F0A30A");
                fragment.colors.add("A04000");
                fragment.colors.add("647687");
                fragment.colors.add("EF4DB6");
                fragment.colors.add("b3ffb3");
                fragment.colors.add("6A00FF");
                fragment.colors.add("A20025");
                fragment.colors.add("FFFFFF");
                fragment.colors.add("CCCCCC");
                fragment.colors.add("76608A");
                fragment.colors.add("87794E");
                fragment.colors.add("D80073");
                fragment.colors.add("6D8764");
                fragment.colors.add("825A2C");
                fragment.colors.add("4d79ff");
                fragment.colors.add("ff6600");
                fragment.colors.add("AA00FF");
                fragment.colors.add("1BA1E2");
                fragment.colors.add("026911");
                fragment.colors.add("82305f");
                fragment.colors.add("9e8c00");
                fragment.colors.add("f5b66e");
                fragment.colors.add("d3fc19");
                fragment.colors.add("b0e69a");
                fragment.colors.add("217f8a");
                fragment.colors.add("abe7eb");
                // Registered on the launcher as its current dialog before its views are built.
                Launcher.instance.currentDialog=fragment;
                LinearLayout ll=new LinearLayout(fragment.context);
                ll.setLayoutParams(fragment.container.getLayoutParams());
                ll.setOrientation(LinearLayout.VERTICAL);
                // Content is padded by topPadding at the top and one unit at the bottom.
                ll.setPadding(0,fragment.topPadding,0,fragment.unit);
                fragment.container.addView(ll);
                // A loading overlay with the please-wait text is added and hidden at once with
                // GONE.
                View lv=LauncherUtils.createLoadingOverlay(fragment.width,fragment.unit,fragment.context.getResources().getString(R.string.please_wait),"#BFFFFFFF","#000000");
                fragment.container.addView(lv);
                lv.setVisibility(View.GONE);
                fragment.setTitle(fragment.context.getResources().getString(R.string.notification_color));
                // The dialog's close button gets a CloseAndRefreshListener.
                fragment.closeButton.setOnClickListener(new CloseAndRefreshListener());
                // The dimming overlay covers the container. Being clickable, it absorbs taps
                // whenever it is shown; it starts hidden.
                fragment.overlay=new RelativeLayout(fragment.context);
                RelativeLayout.LayoutParams ll5=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                fragment.overlay.setLayoutParams(ll5);
                fragment.overlay.setBackgroundColor(Color.parseColor("#D9000000"));
                fragment.overlay.setClickable(true);
                fragment.container.addView(fragment.overlay);
                fragment.overlay.setVisibility(View.GONE);
                ScrollView scrollView=new ScrollView(fragment.context);
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // The grid leaves 2*unit on each side, each of the 5 cells per row is cp/5 square,
                // and each swatch is a cell minus 3*unit. For width 1000 and unit 20: cp 920, cell
                // 184, swatch 124.
                int cp=fragment.width-fragment.unit*4;
                LinearLayout l=new LinearLayout(fragment.context);
                RelativeLayout.LayoutParams l2=new RelativeLayout.LayoutParams(cp, RelativeLayout.LayoutParams.WRAP_CONTENT);
                l.setLayoutParams(l2);
                // The x offset of 2*unit equals the grid's side margin.
                l.setX(fragment.unit*2);
                l.setY(fragment.unit);
                l2.addRule(RelativeLayout.CENTER_IN_PARENT);
                l.setOrientation(LinearLayout.VERTICAL);
                l.setBackgroundColor(Color.TRANSPARENT);
                scrollView.addView(l);
                int per=cp/5;
                int insetSize=per-(fragment.unit*3);
                // count is the running index into colors across all rows, from 0 through 34.
                int count=0;
                // 7 rows of 5 swatches, one per predefined color
                for(int i=0;i<7;i++){
                    LinearLayout pl=new LinearLayout(fragment.context);
                    pl.setLayoutParams(new LinearLayout.LayoutParams(cp,per));
                    l.addView(pl);
                    pl.setBackgroundColor(Color.TRANSPARENT);
                    for(int j=0;j<5;j++){
                        RelativeLayout r=new RelativeLayout(fragment.context);
                        r.setLayoutParams(new RelativeLayout.LayoutParams(per,per));
                        r.setBackgroundColor(Color.TRANSPARENT);
                        ColorSwatchView swatch=new ColorSwatchView(fragment.context,insetSize,insetSize,fragment.themeColor,fragment.colorSource);
                        RelativeLayout.LayoutParams rl=new RelativeLayout.LayoutParams(insetSize,insetSize);
                        // The swatch is centred inside its square cell.
                        rl.addRule(RelativeLayout.CENTER_IN_PARENT);
                        swatch.setLayoutParams(rl);
                        swatch.setBackgroundColor(Color.TRANSPARENT);
                        r.addView(swatch);
                        // Fills the swatch as an oval with the color at the current index.
                        LauncherUtils.setOvalBackground(swatch,fragment.colors.get(count),"00000000",fragment.unit);
                        pl.addView(r);
                        // Each swatch's listener receives its own index into colors, taken before
                        // count increments.
                        swatch.setOnClickListener(new ItemClickListener(fragment,count));
                        count++;
                    }
                }
                // The more-colors button is 60% of width wide and width/7 tall, placed at x 15% of
                // width.
                int fw=fragment.width/7;
                OutlineIconView outlineView=new OutlineIconView(fragment.context,(fragment.width*60)/100,fw,fragment.themeColor);
                LinearLayout.LayoutParams outlineLP=new LinearLayout.LayoutParams((fragment.width*60)/100,fw);
                outlineLP.setMargins(fragment.unit/2,fragment.unit*2,fragment.unit/2,fragment.unit);
                outlineView.setLayoutParams(outlineLP);
                outlineView.setX((float)fragment.width*15f/100f);
                outlineView.setBackgroundColor(Color.TRANSPARENT);
                TextView t=new TextView(fragment.context);
                RelativeLayout.LayoutParams lp2=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,fw);
                lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
                t.setLayoutParams(lp2);
                // The label joins two string resources with a space.
                t.setText(fragment.context.getResources().getString(R.string.more)+" "+fragment.context.getResources().getString(R.string.color));
                t.setGravity(Gravity.CENTER);
                t.setPadding(10,10,10,10);
                LauncherUtils.setTextStyle(t,16, fragment.textColor,fragment.iconSize, fragment.typeface,Typeface.NORMAL);
                outlineView.addView(t);
                // Only the text view inside the outline row is clickable and opens the color
                // picker listener.
                t.setOnClickListener(new ColorPickerClickListener(fragment));
                l.addView(outlineView);
                // The scroll view is attached only after the grid and the button are inside it.
                ll.addView(scrollView);
                // Shows the built container as the page keyed by the same command string.
                LauncherUtils.showPage(fragment.container,"NOTIFICATION_COLOR");
                break;
            }
        }
    }
        
}
