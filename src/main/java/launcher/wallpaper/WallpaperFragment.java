/*
 * Shows a preview of one wallpaper with a brightness slider and applies it. buildView draws
 * wallpaperView offscreen into a rounded bitmap shown by previewView; the slider and reset
 * listeners write the shared brightness field and call applyBrightness, which redraws that bitmap.
 * The apply button runs ApplyWallpaperTask, which shows a dimmed progress card on
 * overlayContainer, calls renderWallpaper on a worker thread to draw the same wallpaper at full
 * display size and pass it to LauncherUtils.setWallpaperFromView, then either returns home on
 * Android 12 and later or shows a confirmation card whose OK closes the overlay. wallpaperId and
 * wallpaperMode must hold the chosen values before buildView runs.
 */
package launcher.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import app.about.OutlineIconView;
import app.about.PageBase;
import app.about.StripedPatternView;
import app.pattern.BaseColorView;
import app.util.IconFrameView;
import app.util.LauncherUtils;
import app.util.NoOpClickListener;
import app.util.PageNavigation;
import wallpaper.ItemViewFactory;
import app.util.ColorStrings;

public final class WallpaperFragment extends PageBase implements PageNavigation {
    /**
     * Dark backdrop row, full screen width and bitmapHeight tall, in which the preview is
     * centered.
     */
    public RelativeLayout pickerLayout;
    /**
     * Displays previewBitmap; applyBrightness swaps its icon and invalidates it.
     */
    public IconFrameView previewView;
    /**
     * Latest rounded snapshot of wallpaperView; a new bitmap replaces it on every brightness
     * change.
     */
    public Bitmap previewBitmap;
    /**
     * Offscreen view that is never attached here; createRoundedBitmap measures and lays it out by
     * hand at bitmapWidth by bitmapHeight.
     */
    public BaseColorView wallpaperView;
    /**
     * Current slider value, shared by the seek listener, the reset button and renderWallpaper,
     * which saves it to the theme.
     */
    public int brightness;
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * Wallpaper number given to ItemViewFactory by both buildView and renderWallpaper; when
     * creating that view throws, wallpaper 1 is drawn instead.
     */
    public int wallpaperId;
    /**
     * Color index passed to the factory and saved through setWallpaperColorIndex; 0 unless set
     * beforehand.
     */
    public int wallpaperMode = 0;
    public SeekBar brightnessBar;
    /**
     * Full-page dim layer, added after the content so it draws above it; hidden until
     * ApplyWallpaperTask shows it.
     */
    public RelativeLayout overlayContainer;
    /**
     * The apply button; addCheckItem fills it, and onPostExecute empties it to change its label.
     */
    public OutlineIconView contentLayout;

    // The preview of the wallpaper chosen in the grid (DialerScreen): its brightness, reset and apply.
    public final View buildView() {
        init();
        Launcher.instance.currentDialog = this;
        RelativeLayout root = new RelativeLayout(launcher);
        root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        root.setY(rowHeight);
        pageLayout.addView(root);
        // Setting a listener makes the root clickable, so taps on empty parts of the page are
        // consumed here rather than reaching views underneath.
        root.setOnClickListener(new NoOpClickListener());
        LinearLayout content = new LinearLayout(launcher);
        content.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#" + headerColor));
        root.addView(content);
        overlayContainer = new RelativeLayout(launcher);
        overlayContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        overlayContainer.setBackgroundColor(Color.parseColor("#D9000000"));
        // Being clickable, the overlay swallows taps while visible, blocking the controls during
        // and after applying.
        overlayContainer.setClickable(true);
        pageLayout.addView(overlayContainer);
        overlayContainer.setVisibility(View.GONE);
        addHeader(launcher.getResources().getString(R.string.wallpaper));

        ScrollView scrollView = new ScrollView(launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        content.addView(scrollView);
        LinearLayout list = new LinearLayout(launcher);
        list.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        list.setOrientation(LinearLayout.VERTICAL);
        list.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(list);

        // the preview is a 55% copy of the full screen
        bitmapWidth = screenWidth * 55 / 100;
        // Example: screenWidth 1080, screenHeight 2160 and an 80 px status bar give bitmapWidth
        // 594 and bitmapHeight (2160 + 120) * 55 / 100 = 1254.
        bitmapHeight = (screenHeight + LauncherUtils.getStatusBarHeight() * 3 / 2) * 55 / 100;
        pickerLayout = new RelativeLayout(launcher);
        pickerLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, bitmapHeight));
        pickerLayout.setBackgroundColor(Color.parseColor("#B3000000"));
        list.addView(pickerLayout);
        // If building the chosen wallpaper throws, wallpaper 1 is used with the same size, color
        // and mode, so wallpaperView is set unless that call throws as well.
        try {
            wallpaperView = ItemViewFactory.createWallpaperView(wallpaperId, launcher, bitmapWidth, bitmapHeight, themeColorHex, wallpaperMode, true);
        } catch (Exception e) {
            wallpaperView = ItemViewFactory.createWallpaperView(1, launcher, bitmapWidth, bitmapHeight, themeColorHex, wallpaperMode, true);
        }
        wallpaperView.setBackgroundColor(0);
        // The slider starts at the view's default, and the alpha is applied before the first
        // snapshot so the preview matches the slider.
        brightness = wallpaperView.getDefaultBrightness();
        wallpaperView.setColorAlpha(brightness);
        previewBitmap = createRoundedBitmap(wallpaperView, bitmapWidth, bitmapHeight);
        previewView = new IconFrameView(launcher, bitmapWidth, bitmapHeight, previewBitmap);
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(bitmapWidth, bitmapHeight);
        previewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        previewView.setLayoutParams(previewParams);
        previewView.setBackgroundColor(0);
        pickerLayout.addView(previewView);

        TextView label = new TextView(launcher);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-1, -2);
        labelParams.setMargins(unit * 2, unit * 2, unit, unit);
        label.setLayoutParams(labelParams);
        label.setText(launcher.getString(R.string.wallpaper_brightness));
        LauncherUtils.setTextStyle(label, 17, fontSizeOffset, textColor, typeface, 1);
        list.addView(label);
        brightnessBar = new SeekBar(launcher);
        brightnessBar.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        brightnessBar.setMax(100);
        // Progress is set before the listener is attached, so this initial value does not trigger
        // a redraw.
        brightnessBar.setProgress(brightness);
        brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        list.addView(brightnessBar);

        LinearLayout buttonRow = new LinearLayout(launcher);
        buttonRow.setLayoutParams(new LinearLayout.LayoutParams(-1, unit * 11));
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.CENTER);
        list.addView(buttonRow);
        // Reset button: a third of the screen wide and six units tall, with a three-unit right
        // margin that, with the apply button's three-unit left margin, separates the pair.
        OutlineIconView resetButton = new OutlineIconView(launcher, screenWidth / 3, unit * 6, themeColorHex);
        LinearLayout.LayoutParams resetParams = new LinearLayout.LayoutParams(screenWidth / 3, unit * 6);
        resetParams.setMargins(unit, unit, unit * 3, unit);
        resetButton.setLayoutParams(resetParams);
        resetButton.setGravity(Gravity.CENTER);
        resetButton.setBackgroundColor(0);
        resetButton.setOnClickListener(new BrightnessResetClickListener(this));
        TextView resetText = new TextView(launcher);
        resetText.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        resetText.setText(launcher.getString(R.string.reset_brightness));
        resetText.setGravity(Gravity.CENTER);
        LauncherUtils.setTextStyle(resetText, 12, fontSizeOffset, "FFFFFF", typeface, 1);
        resetButton.addView(resetText);
        buttonRow.addView(resetButton);
        // contentLayout must be assigned before addCheckItem below, which adds its row into this
        // field.
        contentLayout = new OutlineIconView(launcher, screenWidth / 3, unit * 6, themeColorHex);
        LinearLayout.LayoutParams applyParams = new LinearLayout.LayoutParams(screenWidth / 3, unit * 6);
        applyParams.setMargins(unit * 3, unit, unit, unit);
        contentLayout.setLayoutParams(applyParams);
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setBackgroundColor(0);
        contentLayout.setOnClickListener(new WallpaperApplyClickListener(this));
        // Puts the check icon and the apply label inside contentLayout.
        addCheckItem(launcher, typeface, unit, launcher.getString(R.string.apply));
        buttonRow.addView(contentLayout);
        list.addView(createDivider());

        // Back from the preview makes the banner visible and pops the screen.
        backButton.setOnClickListener(new LauncherRefreshClickListener());
        Launcher.instance.showInterstitialAd();
        return pageLayout;
    }

    public static void applyBrightness(final WallpaperFragment fragment, int progress) {
        // Each call re-renders the whole offscreen view into a brand-new bitmap at the preview
        // size, then points previewView at it and requests a redraw.
        fragment.wallpaperView.setColorAlpha(progress);
        fragment.previewBitmap = fragment.createRoundedBitmap(fragment.wallpaperView, fragment.bitmapWidth, fragment.bitmapHeight);

        fragment.previewView.icon = fragment.previewBitmap;
        fragment.previewView.invalidate();
    }

    public static void renderWallpaper(final WallpaperFragment fragment, Context context) {
        // The choice is stored before any drawing, so it is saved even if rendering below throws.
        fragment.theme.setWallpaperNumber(fragment.wallpaperId);
        fragment.theme.setWallpaperColorIndex(fragment.wallpaperMode);

        DisplayMetrics metrics = new DisplayMetrics();
        Display display = fragment.launcher.getWindowManager().getDefaultDisplay();
        // Real metrics give the full display size including system bar areas.
        display.getRealMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // Integer division: a portrait display gives 0 and a 2400 x 1080 landscape display gives
        // 2.
        int widthOffset = width / height;

        // Example: portrait 1080 x 2400 with an 80 px status bar draws 1080 x 2480; landscape 2400
        // x 1080 draws 2560 x 1160.
        int constHeight = LauncherUtils.getStatusBarHeight() + height;
        int constWidth = LauncherUtils.getStatusBarHeight() * widthOffset + width;

        // Any exception in this block, including one from setting the wallpaper, repeats the same
        // steps with wallpaper 1; an exception in the catch block reaches the caller.
        try {
            BaseColorView parentLayout = ItemViewFactory.createWallpaperView(fragment.wallpaperId, context, constWidth, constHeight,fragment.themeColorHex, fragment.wallpaperMode,false);
            parentLayout.setLayoutParams(new RelativeLayout.LayoutParams(constWidth, constHeight));
            parentLayout.setBackgroundColor(0);

            parentLayout.setColorAlpha(fragment.brightness);
            // Brightness is saved only after the view exists, just before the wallpaper is set.
            fragment.theme.putInt(R.string.pref_key__wallpaper_brightness, fragment.brightness);

            LauncherUtils.setWallpaperFromView(parentLayout, context, constWidth, constHeight);
        } catch (Exception e) {
            BaseColorView parentLayout = ItemViewFactory.createWallpaperView(1, context, constWidth, constHeight,fragment.themeColorHex, fragment.wallpaperMode,false);
            parentLayout.setLayoutParams(new RelativeLayout.LayoutParams(constWidth, constHeight));
            parentLayout.setBackgroundColor(0);

            parentLayout.setColorAlpha(fragment.brightness);
            fragment.theme.putInt(R.string.pref_key__wallpaper_brightness, fragment.brightness);

            LauncherUtils.setWallpaperFromView(parentLayout, context, constWidth, constHeight);
        }
    }

    @Override
    public final boolean hasPrevious() {
        LauncherUtils.resetToHome();
        return false;
    }

    @Override
    public final boolean hasNext() {
        Launcher.instance.ensureBannerVisible();
        return false;
    }

    public final Bitmap createRoundedBitmap(View vw, int w, int h) {
        // ARGB_4444 keeps an alpha channel, needed for the transparent corners, at 16 bits per
        // pixel.
        Bitmap outputImage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(outputImage);
        vw.setDrawingCacheEnabled(true);
        // Exact measure specs force the view to lay out at w by h whatever its own layout params,
        // so its drawing cache matches the output bitmap size.
        vw.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        vw.layout(0, 0, vw.getMeasuredWidth(), vw.getMeasuredHeight());


        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, w, h);
        final RectF rectF = new RectF(rect);
        // Corner radius is a twentieth of the width: 594 px wide gives 29.7 px.
        final float roundPx = w / 20f;

        paint.setAntiAlias(true);
        paint.setColor(0xff424242);
        // Only this shape's alpha matters; its gray color is discarded by the SRC_IN step below.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps the view's pixels only where the rounded rectangle was drawn, leaving the
        // corners transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Source and destination are the same rectangle, so the cache is copied one to one without
        // scaling.
        canvas.drawBitmap(vw.getDrawingCache(), rect, rect, paint);

        return outputImage;
    }

    /**
     * Appends a centered row with a check icon and a label to contentLayout; buildView calls it
     * with the apply label, and onPostExecute calls it again with the applied label after emptying
     * contentLayout.
     */
    public final void addCheckItem(Context context, Typeface typeface, int unit, String content){
        LinearLayout linay2 = new LinearLayout(context);
        linay2.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linay2.setOrientation(LinearLayout.HORIZONTAL);
        linay2.setGravity(Gravity.CENTER);
        contentLayout.addView(linay2);

        ImageView imageView = new ImageView(context);
        // The check icon is a square three units on a side, vertically centered.
        RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(3*unit,3*unit);
        relParam.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setLayoutParams(relParam);
        imageView.setImageResource(R.drawable.right_check);
        linay2.addView(imageView);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams relParam2 = new RelativeLayout.LayoutParams(-1, -1);
        // A half-unit left margin separates the label from the icon.
        relParam2.setMargins(unit/2,0,0,0);
        textView.setLayoutParams(relParam2);
        textView.setText(content);
        textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        LauncherUtils.setTextStyle(textView, 12, fontSizeOffset, "FFFFFF", typeface, 1);
        linay2.addView(textView);
    }

    /**
     * Inner task that reads the fragment's fields; onPreExecute and onPostExecute run on the main
     * thread, doInBackground on a worker thread.
     */
    public final class ApplyWallpaperTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // The overlay is emptied first so repeated applies never stack cards.
            overlayContainer.removeAllViews();
            overlayContainer.setVisibility(View.VISIBLE);

            ViewGroup parentLayout = overlayContainer;

            Launcher.instance.clearAdLayout();
            // The system bars take the overlay's own dim color.
            LauncherUtils.setSystemBarColors("D9000000", "D9000000");

            // Example for screenWidth 1080: 1080 / 40 = 27, times 4 is 108, so the card is 972
            // wide and 972 / 5 + 972 / 2 = 680 tall.
            int patternWidth = screenWidth - (((screenWidth/40)*4));
            int patternHeight = (patternWidth / 5) + patternWidth/2;

            StripedPatternView iv = new StripedPatternView(launcher,
                    patternWidth, patternHeight,
                    themeColorHex);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    patternWidth, patternHeight);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv.setLayoutParams(layoutParams);
            iv.setClickable(true);
            iv.setBackgroundColor(Color.parseColor("#" + headerColor));

            ProgressBar progressBar = new ProgressBar(launcher);
            // The spinner is a sixth of the screen width square (180 px for 1080) and is raised by
            // half that size, 90 px, above center.
            RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(screenWidth/6,screenWidth/6);
            relParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            progressBar.getIndeterminateDrawable().setColorFilter(
                    ColorStrings.parse(ColorStrings.builder("#"), textColor),
                    PorterDuff.Mode.MULTIPLY);
            progressBar.setLayoutParams(relParam);
            progressBar.setY(-screenWidth/12f);
            iv.addView(progressBar);


            TextView appNameText = new TextView(launcher);
            RelativeLayout.LayoutParams relParam2 = new RelativeLayout.LayoutParams(-1, -2);
            relParam2.addRule(RelativeLayout.CENTER_IN_PARENT);
            appNameText.setLayoutParams(relParam2);
            appNameText.setPadding(30,0,30,0);
            appNameText.setText(launcher.getString(R.string.applying_wallpaper));
            LauncherUtils.setTextStyle(appNameText, 16, fontSizeOffset, textColor, typeface, 1);
            appNameText.setGravity(Gravity.CENTER);
            // The text is lowered by the same half spinner size plus one unit, placing it below
            // the spinner.
            appNameText.setY(screenWidth/12f + (unit));
            iv.addView(appNameText);

            parentLayout.addView(iv);
        }

        @Override
        public final Void doInBackground(Void... voids) {
            // Exceptions are printed and swallowed, so onPostExecute always runs and removes the
            // progress card.
            try {
                renderWallpaper(WallpaperFragment.this, launcher);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // On Android 12 and later the overlay is emptied but left visible, the apply button is
            // cleared and the launcher goes straight home without a confirmation card.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ViewGroup parentLayout = overlayContainer;

                parentLayout.removeAllViews();
                parentLayout.setVisibility(View.VISIBLE);

                contentLayout.removeAllViews();

                LauncherUtils.resetToHome();
                return;
            }
            ViewGroup parentLayout = overlayContainer;

            parentLayout.removeAllViews();
            parentLayout.setVisibility(View.VISIBLE);

            contentLayout.removeAllViews();

            // The apply button now shows the applied label.
            addCheckItem(launcher, typeface, unit, launcher.getString(R.string.applied));
            String message = launcher.getString(R.string.wallpaper_applied);

            Launcher.instance.clearAdLayout();
            LauncherUtils.setSystemBarColors("D9000000", "D9000000");

            // Example for screenWidth 1080: card 972 x 486, messageMargin 27, message top margin
            // 108.
            int patternWidth = screenWidth - (((screenWidth/40)*4));
            int patternHeight = patternWidth / 2;
            int messageMargin = screenWidth/40;
            int messageTopMargin = messageMargin * 4;

            int bottomButtonHeight = patternWidth/8;
            // Example: bottomButtonHeight 972 / 8 = 121 and buttonWidth 486 - 121 = 365.
            int buttonWidth = patternHeight - bottomButtonHeight;

            StripedPatternView iv = new StripedPatternView(launcher,
                    patternWidth, patternHeight,
                    themeColorHex);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    patternWidth, patternHeight);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv.setLayoutParams(layoutParams);
            iv.setClickable(true);
            iv.setBackgroundColor(Color.parseColor("#" + headerColor));

            TextView messageView = new TextView(launcher);
            RelativeLayout.LayoutParams relParam2 = new RelativeLayout.LayoutParams(-1, -2);
            relParam2.setMargins(messageMargin * 2,messageTopMargin,messageMargin * 2,messageMargin);
            messageView.setLayoutParams(relParam2);
            messageView.setText( message );
            messageView.setGravity(Gravity.CENTER);
            LauncherUtils.setTextStyle(messageView, 16, fontSizeOffset, textColor, typeface, 1);
            messageView.setMaxLines(Integer.MAX_VALUE);
            iv.addView(messageView);


            OutlineIconView contentView = new OutlineIconView(launcher, buttonWidth, bottomButtonHeight,
                    themeColorHex);
            RelativeLayout.LayoutParams headParam = new RelativeLayout.LayoutParams(buttonWidth, bottomButtonHeight);
            contentView.setLayoutParams(headParam);
            headParam.addRule(RelativeLayout.CENTER_VERTICAL);
            contentView.setBackgroundColor(0);
            // Centers the outline box horizontally: 486 - 182.5 = 303.5 px; its y is 486 / 6 = 81
            // px.
            contentView.setX((patternWidth)/2f - buttonWidth /2f);
            contentView.setY(patternHeight/6);
            iv.addView(contentView);

            TextView okTextView = new TextView(launcher);
            okTextView.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, bottomButtonHeight));
            okTextView.setText( launcher.getString(R.string.ok) );
            okTextView.setGravity(Gravity.CENTER);
            // Example: 365 - 27 * 3.5 = 270.5 px from the card's top, at the same x of 303.5 px.
            okTextView.setY(buttonWidth - (messageMargin*3.5f));
            okTextView.setX((patternWidth)/2f - buttonWidth /2f);
            LauncherUtils.setTextStyle(okTextView, 15, fontSizeOffset, textColor, typeface, 1);
            iv.addView(okTextView);

            // OK hides the overlay, returns home and resets the system bar colors.
            okTextView.setOnClickListener(new WallpaperCancelClickListener(WallpaperFragment.this));
            parentLayout.addView(iv);
        }
    }
}
