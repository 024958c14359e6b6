package launcher.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.LauncherTestSupport;
import com.alvaria.striplauncher4.R;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import app.about.MenuAdapter;
import app.pattern.BaseColorView;
import app.util.AppPreferences;
import app.util.IconCache;
import wallpaper.ItemViewFactory;

/** The wallpaper jobs, each from the program's own entry behind the package-name check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperJobsTest {

    private Launcher launcher;

    @Before
    public void setUp() {
        // the AsyncTasks (thumbnails, apply) run at once; their onPostExecute waits for the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        launcher = LauncherTestSupport.startBehindCheck();
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private RecyclerView openChooser() {
        MenuAdapter.openItem("WALLPAPER");
        idle();
        assertEquals("WALLPAPER", Launcher.screenStack.peek());
        return find(launcher.fragmentHolder, RecyclerView.class);
    }

    /** Opens the chooser and taps the wallpaper at position: its preview. */
    private WallpaperFragment openPreview(int position) {
        RecyclerView grid = openChooser();
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return (WallpaperFragment) launcher.currentDialog;
    }

    private Bitmap homeWallpaper() {
        return shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void chooserShowsThumbnailsOfAllWallpapersInThreeColumns() {
        RecyclerView grid = openChooser();
        assertTrue(grid.getAdapter() instanceof DialerScreen);
        assertEquals(152, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // the first cell shows wallpaper 1's thumbnail, rendered by the wallpaper factory into the cache
        Bitmap thumbnail = IconCache.getInstance().getBitmap("1_wallpaper");
        assertNotNull(thumbnail);
        ImageView cellImage = find(grid.getChildAt(0), ImageView.class);
        assertSame(thumbnail, ((BitmapDrawable) cellImage.getDrawable()).getBitmap());
    }

    @Test
    public void previewSetsBrightnessAndAppliesTheChosenWallpaper() {
        RecyclerView grid = openChooser();
        grid.getChildAt(1).performClick();
        idle();
        WallpaperFragment preview = (WallpaperFragment) launcher.currentDialog;
        assertEquals(2, preview.wallpaperId);
        int defaultBrightness = preview.wallpaperView.getDefaultBrightness();
        assertEquals(defaultBrightness, preview.brightnessBar.getProgress());

        Bitmap before = preview.previewView.icon;
        preview.brightnessBar.setProgress(80);
        assertEquals(80, preview.brightness);
        assertNotSame(before, preview.previewView.icon);
        Bitmap wallpaperBefore = homeWallpaper();
        preview.contentLayout.performClick();
        idle();

        AppPreferences prefs = AppPreferences.instance;
        assertEquals(2, prefs.getWallpaperNumber());
        assertEquals(0, prefs.getWallpaperColorIndex());
        assertEquals(80, prefs.getWallpaperBrightness());
        assertNotSame(wallpaperBefore, homeWallpaper());
        assertTrue(Launcher.screenStack.isEmpty());
    }

    @Test
    public void theDefaultWallpapersPreviewTakesTheWholeBrightnessRange() {
        WallpaperFragment preview = openPreview(11);
        assertEquals(12, preview.wallpaperId);
        for (int brightness : new int[]{0, 13, 100}) {
            Bitmap before = preview.previewView.icon;
            preview.brightnessBar.setProgress(brightness);
            assertNotSame(before, preview.previewView.icon);
        }
    }

    @Test
    public void everyWallpaperBuildsAndDrawsInItsFirstPaletteAsThePreviewDoes() {
        for (int id = 1; id <= 149; id++) {
            BaseColorView view = ItemViewFactory.createWallpaperView(id, launcher, 176, 260, launcher.getThemeColor(), 0, true);
            view.setColorAlpha(view.getDefaultBrightness());
            view.layout(0, 0, 176, 260);
            view.draw(new Canvas(Bitmap.createBitmap(176, 260, Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void resetPutsThePreviewBackToTheWallpapersOwnBrightness() {
        RecyclerView grid = openChooser();
        grid.getChildAt(0).performClick();
        WallpaperFragment preview = (WallpaperFragment) launcher.currentDialog;
        preview.brightnessBar.setProgress(90);
        ViewGroup buttons = (ViewGroup) preview.contentLayout.getParent();
        buttons.getChildAt(0).performClick();
        assertEquals(preview.wallpaperView.getDefaultBrightness(), preview.brightness);
        assertEquals(preview.brightness, preview.brightnessBar.getProgress());
    }

    @Test
    public void aWallpaperWithNoViewFallsBackToWallpaperOne() {
        WallpaperFragment preview = openPreview(149);
        assertEquals(150, preview.wallpaperId);
        assertEquals("ArcFlowView", preview.wallpaperView.getClass().getSimpleName());
        Bitmap before = homeWallpaper();
        preview.contentLayout.performClick();
        idle();
        assertEquals(150, AppPreferences.instance.getWallpaperNumber());
        assertNotSame(before, homeWallpaper());
    }

    @Test
    public void clockTickChangesTheWallpaperOnceADay() {
        AppPreferences prefs = AppPreferences.instance;
        prefs.putBoolean(R.string.pref_key__wallpaper_change, true);
        prefs.putString(R.string.pref_key__wallpaper_change_date, "03/05/2023");
        prefs.setWallpaperNumber(-5);
        Launcher.lastDayOfMonth = -1;
        Launcher.lastHour = -1;
        Launcher.lastMinute = -1;
        Bitmap before = homeWallpaper();
        launcher.clockTicker.run();
        idle();
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        assertEquals(today, prefs.getString(R.string.pref_key__wallpaper_change_date, ""));
        int drawn = prefs.getWallpaperNumber();
        assertTrue("daily wallpaper " + drawn, drawn >= 0 && drawn <= 128);
        assertNotSame(before, homeWallpaper());
    }

    @Test
    public void galleryRowCropsAnImageIntoTheWallpaper() throws Exception {
        File image = new File(launcher.getCacheDir(), "picked.png");
        Bitmap picked = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(image)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(launcher.getApplication()).checkActivities(true);
        MenuAdapter.openItem("GALLERY");
        ShadowActivity shadow = shadowOf(launcher);
        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());

        Intent result = new Intent();
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(
                null, Uri.fromFile(image), null, new float[0], new Rect(), 0, new Rect(), 1));
        shadow.receiveResult(cropIntent, Activity.RESULT_OK, result);
        idle();
        assertEquals(-1, AppPreferences.instance.getWallpaperNumber());
        assertEquals(40, homeWallpaper().getWidth());
        assertEquals(Color.BLUE, homeWallpaper().getPixel(20, 30));
    }

    @Test
    public void aCancelledCropLeavesTheWallpaperAlone() {
        AppPreferences.instance.setWallpaperNumber(7);
        Bitmap before = homeWallpaper();
        MenuAdapter.openItem("GALLERY");
        ShadowActivity shadow = shadowOf(launcher);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(7, AppPreferences.instance.getWallpaperNumber());
        assertSame(before, homeWallpaper());
    }
}
