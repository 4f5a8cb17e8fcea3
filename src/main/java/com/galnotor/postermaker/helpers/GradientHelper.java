/*
 * Runs a dialog in which the user builds a linear, radial or sweep gradient from two or more
 * colors and previews it. A second, translucent dialog picks each color. All state lives in static
 * fields: the color list, the GradientDrawable being edited, the preview ImageView, and a
 * GradientSettings record that mirrors each choice as plain values. showGradientDialog resets that
 * state and must run before the other methods, which read it. On Done the caller's listener runs
 * and can read the public settings and gradientDrawable fields; on Cancel gradientDrawable becomes
 * null.
 */
package com.galnotor.postermaker.helpers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.common.util.ArrayUtils;
import com.galnotor.postermaker.R;
import com.galnotor.postermaker.drawables.GradientSettings;
import com.galnotor.postermaker.listeners.ColorPickCallback;
import com.galnotor.postermaker.viewgroups.PosterViewLayout;
import com.galnotor.postermaker.views.ColorTabview2;

import java.util.ArrayList;

public class GradientHelper {
    /**
     * Choices for the direction spinner in display order; the selected spinner position indexes
     * this array, and its first entry matches the default orientation that showGradientDialog
     * sets.
     */
    static GradientDrawable.Orientation[] orientations = new GradientDrawable.Orientation[]{GradientDrawable.Orientation.BL_TR, GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.BR_TL, GradientDrawable.Orientation.TL_BR, GradientDrawable.Orientation.TR_BL, GradientDrawable.Orientation.TOP_BOTTOM};

    /**
     * The preview of the dialog currently open; replaced each time showGradientDialog runs.
     */
    static ImageView gradientImageView;
    /**
     * Mirrors every choice (colors, type, radius factor, center, orientation name) as plain
     * values; a new instance is made for each dialog.
     */
    public static GradientSettings settings;
    /**
     * Kept apart from settings so the two center seekbars can each pass both coordinates to
     * setGradientCenter; a new dialog resets them to the middle, as its seekbars start there.
     */
    private static float centerX = 0.5f, centerY = 0.5f;
    /**
     * Called by the color and style handlers after they change the list or the sweep mode.
     */
    static void refreshGradient() {
        applyGradient();
    }


    /**
     * Set to null when Cancel is pressed.
     */
    public static GradientDrawable gradientDrawable;
    /**
     * Colors in button order; each color button's id is its index here.
     */
    static ArrayList<Integer> colors = new ArrayList<>();
    /**
     * True only while the sweep style is chosen; it makes applyGradient repeat the first color at
     * the end.
     */
    private static boolean sweepMode = false;

    /**
     * The id is taken from colors.size() before the color is added, so the button must be created
     * before its color is appended. Every caller here does it in that order. For example, with two
     * colors, the third button gets id 2, the index its color then takes.
     */
    static void addColorButton(final Context context, final LinearLayout layout, int color) {
        final ImageButton button = new ImageButton(context);
        button.setImageResource(R.drawable.edit_button_for_color);
        // the button id is the index of its color in the list
        button.setId(colors.size());
        button.setPadding(20, 20, 20, 20);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 20, 0);
        button.setLayoutParams(params);
        // insert before the trailing add/remove buttons
        layout.addView(button, layout.getChildCount() - 2);
        button.setBackgroundColor(color);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                showColorPicker(context, new ColorPickCallback() {
                    @Override
                    public void onColorPicked(int newcolor) {
                        button.setBackgroundColor(newcolor);
                        // Replaces the color at the button's index. Removal only ever takes the
                        // last color and button, so the ids of the remaining buttons stay valid.
                        colors.set(button.getId(), newcolor);
                        refreshGradient();
                    }
                });
            }
        });

    }


    /**
     * With two or more colors, it builds the color array and shows the drawable. With fewer, it
     * clears the drawable and the preview's background shows the single color, or white when the
     * list is empty. settings.colors is only updated in the first case.
     */
    private static void applyGradient() {
        if (colors.size() > 1) {
            int[] gradientColorsArray;
            if (sweepMode) {
                // repeat the first color at the end so the sweep closes seamlessly
                gradientColorsArray = new int[colors.size() + 1];
                int[] colorValues = ArrayUtils.toPrimitiveArray(colors);
                for (int i = 0; i < colorValues.length; i++) {
                    gradientColorsArray[i] = colorValues[i];
                }
                // For example, [red, green] in sweep mode becomes [red, green, red].
                gradientColorsArray[gradientColorsArray.length - 1] = colorValues[0];
            } else {
                gradientColorsArray = ArrayUtils.toPrimitiveArray(colors);
            }
            settings.colors = gradientColorsArray;
            gradientDrawable.setColors(gradientColorsArray);
            gradientImageView.setImageDrawable(gradientDrawable);
            // postInvalidate schedules a redraw of the preview and may be called from any thread.
            gradientImageView.postInvalidate();
        } else {
            gradientImageView.setImageDrawable(null);

            if (colors.size() == 1) {
                gradientImageView.setBackgroundColor(colors.get(0));
            } else {
                gradientImageView.setBackgroundColor(Color.WHITE);
            }
        }
    }


    /**
     * Shows a full-screen translucent picker. The callback gets the color only when OK is pressed,
     * read from the view at that moment; closing the dialog any other way delivers nothing.
     */
    public static void showColorPicker(Context context, final ColorPickCallback callback) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        View view = LayoutInflater.from(context).inflate(R.layout.color_picker_dialog, null);
        dialog.setContentView(view);

        final ColorTabview2 colorView = (ColorTabview2) dialog.findViewById(R.id.colorView);
        colorView.setColorPickCallback(new ColorPickCallback() {
            @Override
            public void onColorPicked(int color) {

            }
        });

        Button ok = (Button) dialog.findViewById(R.id.colorDialogOK);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onColorPicked(colorView.getSelectedColorCode());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Resets all shared state, wires each control to both the drawable and settings, and shows the
     * dialog. It then adds two starting colors and draws the preview.
     */
    public static void showGradientDialog(final Context context, final View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.new_gradient_layout, null);
        dialog.setContentView(view);


        // Static state survives from any earlier dialog, so it is cleared here, matching the
        // controls' starting positions.
        sweepMode = false;
        centerX = centerY = 0.5f;
        gradientImageView = (ImageView) dialog.findViewById(R.id.gradientImageView);
        settings = new GradientSettings();
        final LinearLayout layoutColorButtons = (LinearLayout) dialog.findViewById(R.id.layoutColorButtons);
        PosterViewLayout posterLayout = (PosterViewLayout) dialog.findViewById(R.id.layoutGradientImageView);
        posterLayout.refresh();
        colors.clear();
        gradientDrawable = new GradientDrawable();
        // Matches orientations[0], the spinner's initial item.
        gradientDrawable.setOrientation(GradientDrawable.Orientation.BL_TR);


        SeekBar radiusSeekbar = (SeekBar) dialog.findViewById(R.id.seekbarRadius);
        radiusSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress p maps to the factor p*3/100 + 0.05: p=0 gives 0.05, p=50 gives 1.55
                // and p=100 gives 3.05. settings keeps the factor, while the drawable gets factor
                // times the preview's current width in pixels.
                settings.radius=progress*3/100.f+.05f;
                gradientDrawable.setGradientRadius(gradientImageView.getWidth() * (progress * 3 / 100.f + .05f));
                gradientImageView.setImageDrawable(gradientDrawable);
                gradientImageView.postInvalidate();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        SeekBar centerXSeekBar = (SeekBar) dialog.findViewById(R.id.seekbarCenterX);
        centerXSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The center is a fraction of the view: progress/100, so a progress of 50 gives
                // 0.5, the middle.
                centerX=settings.centerX= progress / 100f;
                // setGradientCenter takes both coordinates, so the other one comes from the saved
                // centerY.
                gradientDrawable.setGradientCenter(centerX,centerY);
                gradientImageView.setImageDrawable(gradientDrawable);
                gradientImageView.postInvalidate();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        SeekBar centerYSeekBar = (SeekBar) dialog.findViewById(R.id.seekbarCenterY);
        centerYSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                centerY=settings.centerY = progress / 100f;
                // Uses the saved centerX for the same reason as the X seekbar.
                gradientDrawable.setGradientCenter(centerX,centerY);
                gradientImageView.setImageDrawable(gradientDrawable);
                gradientImageView.postInvalidate();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        RadioGroup radioGroupGradientStyle = (RadioGroup) dialog.findViewById(R.id.radioGroupGradientStyle);
        radioGroupGradientStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                Log.d("POSTER_MAKER", "Gradient Style : onCheckedChanged: " + checkedId);
                // Each case sets the type and shows only the controls that style uses: center for
                // radial and sweep, radius for radial only, direction for linear only.
                switch (checkedId) {
                    case R.id.radioLinear:
                        sweepMode=false;
                        settings.gradientType=GradientDrawable.LINEAR_GRADIENT;
                        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                        dialog.findViewById(R.id.layoutGradientCenterXY).setVisibility(View.GONE);
                        dialog.findViewById(R.id.layoutGradientRadius).setVisibility(View.GONE);
                        dialog.findViewById(R.id.layoutGradientDirection).setVisibility(View.VISIBLE);
                        break;
                    case R.id.radioRadial:
                        sweepMode=false;
                        settings.gradientType=GradientDrawable.RADIAL_GRADIENT;
                        // Resets the radius to the factor for seekbar progress 50 (50*3/100 + 0.05
                        // = 1.55), in both settings and the drawable.
                        settings.radius=1.55f;
                        gradientDrawable.setGradientRadius(gradientImageView.getWidth() * (50 * 3 / 100.f + .05f));
                        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                        dialog.findViewById(R.id.layoutGradientCenterXY).setVisibility(View.VISIBLE);
                        dialog.findViewById(R.id.layoutGradientRadius).setVisibility(View.VISIBLE);
                        dialog.findViewById(R.id.layoutGradientDirection).setVisibility(View.GONE);
                        break;
                    case R.id.radioSweep:
                        sweepMode=true;
                        settings.gradientType=GradientDrawable.SWEEP_GRADIENT;
                        gradientDrawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
                        dialog.findViewById(R.id.layoutGradientCenterXY).setVisibility(View.VISIBLE);
                        dialog.findViewById(R.id.layoutGradientRadius).setVisibility(View.GONE);
                        dialog.findViewById(R.id.layoutGradientDirection).setVisibility(View.GONE);
                        break;
                }
                // Needed because switching to or from sweep changes the color array applyGradient
                // builds.
                refreshGradient();
                gradientImageView.postInvalidate();
            }
        });

        Spinner gradientOrientation = (Spinner) dialog.findViewById(R.id.gradientDirectionSpinner);
        gradientOrientation.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, orientations));
        gradientOrientation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the enum name, such as "BL_TR", so settings holds a string rather than
                // the enum.
                settings.orientation=orientations[position].name();
                gradientDrawable.setOrientation(orientations[position]);
                gradientImageView.setImageDrawable(gradientDrawable);
                gradientImageView.postInvalidate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ImageButton addColor = (ImageButton) dialog.findViewById(R.id.btnAddColor);
        addColor.setOnClickListener(new AddColorClickListener(context, layoutColorButtons));

        ImageButton removeColor = (ImageButton) dialog.findViewById(R.id.btnRemoveColor);
        removeColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least two colors are always kept so the drawable still has a gradient to
                // draw.
                if (colors.size() > 2) {
                    colors.remove(colors.size() - 1);
                    // last color button sits just before the add/remove buttons
                    layoutColorButtons.removeViewAt(layoutColorButtons.getChildCount() - 3);
                    refreshGradient();
                } else {
                    Toast.makeText(context, R.string.remove_color_alert_msg, Toast.LENGTH_SHORT).show();
                }
            }
        });


        Button btnDone = (Button) dialog.findViewById(R.id.btnDone);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs after dismissal, with settings and gradientDrawable holding
                // the final choices.
                dialog.dismiss();
                listener.onClick(view);
            }
        });

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the drawable is cleared; settings keeps the values last chosen.
                gradientDrawable = null;
                dialog.dismiss();
            }
        });

        // The starting colors are added after show(), each button first and then its color, which
        // keeps ids aligned with list indices.
        dialog.show();

        int firstColor = Color.rgb(250,128,114);
        addColorButton(context, layoutColorButtons, firstColor);
        colors.add(firstColor);

        int secondColor = Color.rgb(127,255,212);
        addColorButton(context, layoutColorButtons, secondColor);
        colors.add(secondColor);

        // Draws the two starting colors as a linear gradient.
        applyGradient();
    }

    /**
     * Opens the color picker, and AddColorCallback appends the picked color. Each click also sets
     * the drawable's size to the preview's current size.
     */
    static final class AddColorClickListener  implements View.OnClickListener {
        final Context context;
        final LinearLayout layout;

        AddColorClickListener(Context context, LinearLayout layout) {
            this.context = context;
            this.layout = layout;
        }

        @Override
        public void onClick(View view) {
            showColorPicker(context, new AddColorCallback(this));

            Log.d("POSTER_MAKER", "showGradientCreatorDialog: " + gradientImageView.getMeasuredWidth() + "   " + gradientImageView.getMeasuredHeight());
            // Runs as soon as the picker is shown, before any color is chosen.
            gradientDrawable.setSize(gradientImageView.getWidth(), gradientImageView.getHeight());
        }

        /**
         * Keeps the owning listener only to reach its context and button row.
         */
        static class AddColorCallback implements ColorPickCallback {
            final AddColorClickListener owner;

            AddColorCallback(AddColorClickListener ref) {
                owner = ref;
            }

            @Override
            public void onColorPicked(int color) {
                // The button is added first and the color second, so the button's id equals the
                // new color's index.
                addColorButton(owner.context, owner.layout, color);
                colors.add(color);
                refreshGradient();
            }
        }
   }
}
