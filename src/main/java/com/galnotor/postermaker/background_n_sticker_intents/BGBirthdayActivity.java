/*
 * Lists the background images of one category in a grid and hands a tapped image to
 * EffectNCropActivity. onCreate reads a category drawable id from the launching intent, maps it to
 * one AssetCatalog id array and feeds that array to an ImageGridAdapter. A tap starts the crop
 * screen for a result, passing the chosen id. When that screen returns, its result code and intent
 * are passed up to the parent activity, or set on this one when there is no parent, and this
 * screen finishes.
 */
package com.galnotor.postermaker.background_n_sticker_intents;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnotor.postermaker.R;
import com.galnotor.postermaker.adapters.ImageGridAdapter;
import com.galnotor.postermaker.assets.AssetCatalog;

public class BGBirthdayActivity extends AppCompatActivity {
    /**
     * Extra key under which the launcher passes the category's drawable id; the same value picks
     * the case in onCreate.
     */
    public static String resourceIdKey = "Resource_id_of_category";
    /**
     * Starts empty, so a category id that matches no case gives the grid no cells instead of a
     * null array.
     */
    int[] resourceIds = {};
    private int selectedResourceId;


    /**
     * Any result, cancel included, is forwarded unchanged and this screen always closes, so the
     * crop outcome goes straight back to whoever opened the grid. The request code is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d("POSTER_MAKER", "BGBirthdayActivity - onActivityResult: REQUEST : " + requestCode + "  RESULT CODE : " + resultCode + "     with Parent : " + getParent());
        // An activity embedded in a parent has a non-null getParent(), and its result has to be
        // set on that parent to reach the caller.
        if (getParent() == null) {
            setResult(resultCode, intent);
        } else {
            getParent().setResult(resultCode, intent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bgbirthday);
        // Without the extra, the birthday category is shown.
        this.selectedResourceId = getIntent().getIntExtra(resourceIdKey, R.drawable.bg_category_birthday);
        switch (selectedResourceId) {
            case R.drawable.bg_category_birthday:
                resourceIds = AssetCatalog.birthdayBackgroundIds;
                break;
            case R.drawable.bg_category_blue:
                resourceIds = AssetCatalog.blurBackgroundIds;
                break;
            case R.drawable.bg_category_brick:
                resourceIds = AssetCatalog.brickBackgroundIds;
                break;
            case R.drawable.bg_category_flower:
                resourceIds = AssetCatalog.flowerBackgroundIds;
                break;
            case R.drawable.bg_category_gradient:
                resourceIds = AssetCatalog.gradientBackgroundIds;
                break;
            case R.drawable.bg_category_love:
                resourceIds = AssetCatalog.loveBackgroundIds;
                break;
            case R.drawable.bg_category_nature:
                resourceIds = AssetCatalog.natureBackgroundIds;
                break;
            case R.drawable.bg_category_pattern:
                resourceIds = AssetCatalog.patternBackgroundIds;
                break;
            case R.drawable.bg_category_splash:
                resourceIds = AssetCatalog.splashBackgroundIds;
                break;
            case R.drawable.bg_category_texture:
                resourceIds = AssetCatalog.textureBackgroundIds;
                break;
            case R.drawable.bg_category_wood:
                resourceIds = AssetCatalog.woodBackgroundIds;
                break;
        }

        ImageGridAdapter imageGridAdapter = new ImageGridAdapter(this, R.layout.inflated_layout_for_res_image_grid, resourceIds) {
            @Override
            public void onImageSelected(int position) {
                Intent intent = new Intent(BGBirthdayActivity.this, EffectNCropActivity.class);
                // position indexes the same array the adapter displays, so the id sent is the one
                // in the tapped cell.
                intent.putExtra("selected_res_id", resourceIds[position]);
                startActivityForResult(intent, 1);
            }
        };
        ((GridView) findViewById(R.id.gridView)).setAdapter(imageGridAdapter);
    }
}
