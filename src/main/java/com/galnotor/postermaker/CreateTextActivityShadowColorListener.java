package com.galnotor.postermaker;

import android.view.View;
import android.widget.EditText;

import com.galnotor.postermaker.listeners.ColorPickCallback;

/**
 * The shadow colour button of the text dialog: the picked colour becomes the text shadow colour
 * and is shown on the edit text at once with the current shadow radius.
 */
public class CreateTextActivityShadowColorListener implements View.OnClickListener {
    private final CreateTextActivity activity;
    private final EditText editText;

    public CreateTextActivityShadowColorListener(CreateTextActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        activity.showColorPicker(3, editText, new ColorPickCallback() {
            @Override
            public void onColorPicked(int color) {
                activity.shadowColor = color;
                editText.setShadowLayer(activity.shadowRadius, 0, 0, color);
                editText.postInvalidate();
            }
        });
    }
}
