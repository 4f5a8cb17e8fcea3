/*
 * Lets the user pick a poster size from a grid of preset cards or from a custom-size panel that
 * the create and cancel handlers show and hide. The custom handler parses the typed width and
 * height and accepts values from 100 to 2500 for both. It stores a custom PosterInfo titled from
 * the current time as the shared selection and opens the text-creation screen. Any other input
 * shows an error toast instead.
 */
package com.galnotor.postermaker.testing;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galnotor.postermaker.CreateTextActivity;
import com.galnotor.postermaker.R;
import com.galnotor.postermaker.drawables.PosterInfo;

public class SelectSizeActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate, so the show and hide handlers work only after onCreate has run.
     */
    private LinearLayout customSizeLayout;

    public void back(View view) {
        finish();
    }


    public void cancelCustomSize(View view) {
        this.customSizeLayout.setVisibility(View.GONE);
    }

    public void createCustomSize(View view) {
        this.customSizeLayout.setVisibility(View.VISIBLE);
    }

    public void customSizeSelected(View view) {
        EditText widthEditText = findViewById(R.id.user_typed_width);
        EditText heightEditText = findViewById(R.id.user_typed_height);

        String widthText = widthEditText.getText().toString();
        String heightText = heightEditText.getText().toString();

        try {

            int widthSize = Integer.parseInt(widthText);
            int heightSize = Integer.parseInt(heightText);
            // Both bounds are inclusive: 100 by 2500 is accepted, while 99 or 2501 in either field
            // is rejected.
            if (widthSize >= 100 && widthSize <= 2500 && heightSize >= 100 && heightSize <= 2500) {
                String date = DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_ABBREV_MONTH);

                String title = "custom_" + date;

                PosterSizes.selectedSize = new PosterInfo(widthSize, heightSize, title);

                Intent intent = new Intent(this, CreateTextActivity.class);
                startActivity(intent);
                // The return skips the toast, which is reached only on out-of-range or unparsable
                // input.
                return;
            }

        } catch (Exception ex) {
            // Unparsable input falls through to the error toast
        }
        Toast.makeText(this, R.string.custom_size_error, Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_size);

        final GridView gridView = (GridView) findViewById(R.id.sizesGridView);
        // The adapter's item count comes from the presets array, not from any list held by the
        // adapter.
        gridView.setAdapter(new SizeOptionAdapter(this, R.layout.size_option_view));

        this.customSizeLayout = findViewById(R.id.custom_size_view_layout);

    }

}
