/*
 * Tests that the editor rebuilds a design from a template in assets and from a design saved by
 * name, and that a missing or truncated design closes the editor with an error toast. open builds
 * the intent whose extras choose the source. In the first test one template is parsed, saved under
 * a name, and then opened both ways. Each resulting canvas is compared field by field with the
 * parsed template.
 */
package com.galnotor.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import com.galnotor.postermaker.drawables.Background;
import com.galnotor.postermaker.drawables.DrawableIds;
import com.galnotor.postermaker.drawables.NameArt;
import com.galnotor.postermaker.drawables.NameArtStorage;
import com.galnotor.postermaker.drawables.Sticker;
import com.galnotor.postermaker.views.PosterCanvasView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class OpenDesignTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The flag, path and from_assets extras tell the editor whether to read an asset path or a
     * saved design name.
     */
    private Intent open(String path, boolean fromAssets) {
        return new Intent(context, CreateTextActivity.class).putExtra("is path there", true)
                .putExtra("path_string", path).putExtra("from_assets", fromAssets);
    }

    @Test
    public void editorOpensTemplateAndSavedDesignAsTheFilePutsThem() {
        NameArt template = NameArtStorage.parseNameArt(context, "templates/birthday.txt", context.getAssets());
        // Confirms the parse produced the expected background, so that later comparisons are made
        // against a known design.
        assertEquals(DrawableIds.indexOfBackground(R.drawable.bg_birthday_3), template.background.index);
        // Saving under this name means the second intent loads back exactly this parsed design.
        NameArtStorage.saveNameArt(context, template, "MyPoster_1");
        for (Intent intent : new Intent[]{open("templates/birthday.txt", true), open("MyPoster_1", false)}) {
            CreateTextActivity activity = Robolectric.buildActivity(CreateTextActivity.class, intent).setup().get();
            // Runs work posted during setup, so the loaded design is in the layout before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup editing = activity.findViewById(R.id.editingLayout);
            assertEquals(1080, editing.getWidth());
            // Child 0 of the editing layout holds the background and child 2 holds the stickers
            // and text; the same indices serve both sources.
            Background background = ((PosterCanvasView) editing.getChildAt(0)).getBgClass();
            assertEquals(2, background.type);
            assertEquals(template.background.index, background.index);
            Sticker[] items = ((PosterCanvasView) editing.getChildAt(2)).getStickersAndTextClassArray();
            assertEquals(template.stickers.length, items.length);
            for (int i = 0; i < items.length; i++) {
                Sticker expected = template.stickers[i];
                assertEquals(expected.text, items[i].text);
                assertEquals(expected.stickerType, items[i].stickerType);
                // Position may drift by half a pixel and scale by 0.01. Text, type and text size
                // must match exactly.
                assertEquals(expected.x, items[i].x, 0.5f);
                assertEquals(expected.y, items[i].y, 0.5f);
                assertEquals(expected.scaleX, items[i].scaleX, 0.01f);
                assertEquals(expected.textSize, items[i].textSize);
            }
        }
    }

    @Test
    public void missingOrBrokenDesignClosesWithError() throws Exception {
        // This JSON ends part-way through an object, so it cannot be parsed. The intent
        // open("broken", false) is expected to load this broken.txt from the POSTER_MAKER
        // documents folder.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "POSTER_MAKER");
        folder.mkdirs();
        FileWriter writer = new FileWriter(new File(folder, "broken.txt"));
        writer.write("{\"art_info\":\"{\\\"width\\\":10");
        writer.close();
        // The screen finishes in onCreate, after which the system only destroys it.
        for (Intent intent : new Intent[]{open("templates/none.txt", true), open("broken", false)}) {
            ShadowToast.reset();
            // Only create() is driven, since no later lifecycle step is needed. The toast reset
            // before each pass ensures showedToast sees only this intent's toast.
            CreateTextActivity activity = Robolectric.buildActivity(CreateTextActivity.class, intent).create().get();
            assertTrue(activity.isFinishing());
            assertTrue(ShadowToast.showedToast(activity.getString(R.string.poster_load_error)));
        }
    }
}
