package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/** A colour picker: hue, saturation and brightness bars over a preview; OK hands the colour to the listener. */
public final class ColorPickerDialog {

    public interface ColorPickerListener {
        void onCancel();

        void onColorSelected(int color);
    }

    public final AlertDialog dialog;
    public final ColorPickerListener listener;
    public final float[] hsv = {0f, 1f, 1f};
    public final View preview;
    public final SeekBar hueBar, saturationBar, valueBar;

    public ColorPickerDialog(Context context, ColorPickerListener listener) {
        this.listener = listener;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = context.getResources().getDisplayMetrics().widthPixels / 30;
        layout.setPadding(pad, pad, pad, pad);
        preview = new View(context);
        preview.setLayoutParams(new LinearLayout.LayoutParams(-1, pad * 4));
        layout.addView(preview);
        hueBar = addBar(context, layout, 360, 0);
        saturationBar = addBar(context, layout, 100, 100);
        valueBar = addBar(context, layout, 100, 100);
        updatePreview();
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ColorPickerDialog.this.listener.onColorSelected(getColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ColorPickerDialog.this.listener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        ColorPickerDialog.this.listener.onCancel();
                    }
                })
                .create();
    }

    private SeekBar addBar(Context context, LinearLayout layout, int max, int progress) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        layout.addView(bar);
        return bar;
    }

    public final void updatePreview() {
        if (valueBar == null) return;
        hsv[0] = hueBar.getProgress();
        hsv[1] = saturationBar.getProgress() / 100f;
        hsv[2] = valueBar.getProgress() / 100f;
        preview.setBackgroundColor(getColor());
    }

    public final int getColor() {
        return Color.HSVToColor(hsv);
    }

    public final void show() {
        dialog.show();
    }
}
