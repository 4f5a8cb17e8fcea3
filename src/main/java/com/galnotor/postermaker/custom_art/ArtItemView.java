/*
 * A LinearLayout that previews one poster art file by stacking, inside a RelativeLayout child, a
 * background canvas, a canvas for the print logo and stickers, and a plain overlay view on top.
 * setArt stores the file name and requests a layout. onMeasure then sizes the view from the parsed
 * art's width and height ratios, and onLayout starts a load once the view has a measured width.
 * Until LoadArtTask's onPostExecute runs on the main thread, onDraw paints a fitted placeholder
 * bitmap. onPostExecute then scales the stickers, hands the background and stickers to the
 * canvases and clears the preview flag.
 */
package com.galnotor.postermaker.custom_art;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galnotor.postermaker.R;
import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.assets.BitmapUtils;
import com.galnotor.postermaker.drawables.DrawableIds;
import com.galnotor.postermaker.drawables.NameArt;
import com.galnotor.postermaker.drawables.NameArtStorage;
import com.galnotor.postermaker.testing.PosterSizes;
import com.galnotor.postermaker.views.PosterCanvasView;

public class ArtItemView extends LinearLayout{
    /**
     * backgroundArt paints the art's background; printLogoView, above it and not touchable, paints
     * the stickers and their texts.
     */
    PosterCanvasView backgroundArt,printLogoView;
    static int printLogoTag=1;
    static int backgroundTag=4;
    public ArtOverlayView overlayView;
    private String[] stickerTexts;
    private NameArt artData;
    /**
     * Filled with the display size in pixels once, in setupViews.
     */
    private final Point displaySize=new Point();
    /**
     * Starts empty; setArt compares new names against it so that setting the same file again does
     * nothing.
     */
    private String currentFile="";
    /**
     * True from the start of a load until onPostExecute; while true, onDraw paints only the
     * placeholder bitmap.
     */
    private boolean showPreview;
    private Bitmap backgroundBitmap;
    private LoadArtTask loadTask;
    private Context context;
    /**
     * Set by setArt so that the next onLayout starts a load even when the bounds did not change.
     */
    private boolean needsRelayout=false;

    public ArtItemView(Context context) {
        super(context);
        this.context=context;
        setupViews();
    }
    private void setupViews()
    {
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(displaySize);
        // Placeholder that onDraw shows while the art is loading.
        backgroundBitmap= BitmapUtils.getBitmapFromDrawable(getContext(), R.drawable.shape9);

        AppUtils.convertDpToPixel(getContext(),12.0F);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        RelativeLayout canvasLayout=new RelativeLayout(context);
        canvasLayout.setLayoutParams(layoutParams);
        printLogoView=new PosterCanvasView(context);
        printLogoView.setPrintLogo(true);


        printLogoView.setTag(printLogoTag);
        printLogoView.setTouchEnable(false);

        backgroundArt=new PosterCanvasView(context);
        backgroundArt.setTag(backgroundTag);
        backgroundArt.setDrawsBackground(true);
        // The order of the addView calls sets the stacking: background at the bottom, print logo
        // above it, and the overlay added last on top, where it gets touches first.
        canvasLayout.addView(backgroundArt);
        canvasLayout.addView(printLogoView);
        // Falls back to white when the background canvas has no image.
        if (!backgroundArt.hasBackgroundImage()) {
            backgroundArt.setBackgroundColor(Color.WHITE);
        }
        overlayView=new ArtOverlayView(context);
        canvasLayout.addView(overlayView);
        addView(canvasLayout);
    }



    // retries until the view has been measured, then loads the art
    private void loadWhenMeasured()
    {
        // Before the first measure pass the width is 0, so this re-posts itself every 50 ms until
        // measuring has happened.
        if(getMeasuredWidth()<1)
        {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadWhenMeasured();
                }
            },50);
        }
        else
        {
            showPreview=true;
            invalidate();
            loadTask=new LoadArtTask();
            loadTask.execute();
        }
    }

    /**
     * Returns true and changes nothing when fileName is already current; otherwise it returns
     * false, and the load runs later from onMeasure and onLayout.
     */
    public boolean setArt( String fileName,String[] texts,AssetManager assets)
    {
        if(fileName.equals(currentFile))return true;
        // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so an earlier load no
        // longer pushes its result to the canvases.
        if(loadTask!=null)loadTask.cancel(true);
        currentFile=fileName;
        stickerTexts=texts;
        needsRelayout=true;
        requestLayout();
        return false;
    }
    @Override
    protected void onDraw(Canvas canvas)
    {
        if(showPreview)
        {
            if(backgroundBitmap!=null)
            {
                Matrix m=new Matrix();
                // Fit scale: for a 500x800 view and a 1000x1000 bitmap, s = min(0.5, 0.8) = 0.5,
                // so the bitmap is drawn at 500x500 and shifted down by (800-500)/2 = 150.
                float s=Math.min((float)getMeasuredWidth()/backgroundBitmap.getWidth(),(float)getMeasuredHeight()/backgroundBitmap.getHeight());
                m.preScale(s,s);
                m.postTranslate((getMeasuredWidth()-backgroundBitmap.getWidth()*s)/2,(getMeasuredHeight()-backgroundBitmap.getHeight()*s)/2);
                canvas.drawBitmap(backgroundBitmap,m,null);
            }
        }
        else super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(getChildCount()>0)
        {
            // The single RelativeLayout child is stretched over the whole measured area.
            View content=getChildAt(0);
            Log.d("NameArt", "onLayout: "+content.getMeasuredWidth());
            artData= NameArtStorage.parseNameArt(getContext(),currentFile,getContext().getAssets());
            content.layout(0,0,getMeasuredWidth(),getMeasuredHeight());
            // Loads start only when the bounds changed or setArt asked for a relayout, and the
            // flag is cleared so that later layouts do not reload.
            if(changed||needsRelayout)
            {
                loadWhenMeasured();
                needsRelayout=false;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width=MeasureSpec.getSize(widthMeasureSpec);
        // When no art has been parsed, the layout measures itself like a plain LinearLayout.
        artData=NameArtStorage.parseNameArt(getContext(),currentFile,getContext().getAssets());
        // Without parsed art the layout measures itself as a plain LinearLayout.
        if(artData!=null)
        {
            View content=getChildAt(0);
            // Both sides derive from the available width: with width 1080, widthRatio 1.0 and
            // heightRatio 1.5, the view and its child measure 1080x1620.
            measureChild(content,MeasureSpec.makeMeasureSpec((int)(width*artData.size.widthRatio),MeasureSpec.getMode(widthMeasureSpec)),
            MeasureSpec.makeMeasureSpec((int)(width*artData.size.heightRatio),MeasureSpec.getMode(widthMeasureSpec)));
            setMeasuredDimension((int)(width*artData.size.widthRatio),(int)(width*artData.size.heightRatio));

        }
        else super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d("NameArt", "onMeasure: "+getMeasuredWidth());

    }
    /**
     * doInBackground does nothing; all the work runs in onPostExecute on the main thread, after
     * the view has been measured.
     */
    class LoadArtTask extends AsyncTask<Void,Void,Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            artData= NameArtStorage.parseNameArt(getContext(),currentFile,getContext().getAssets());
            if(artData!=null)
            {
                float t1,t2;
                if(artData.size!=null)
                {
                    // Ratio of measured width to art width, for example 540/1080 = 0.5; without a
                    // size, a fixed width of 1048 is used.
                    t1=(float)getMeasuredWidth()/artData.size.width;
                } else t1=(float)getMeasuredWidth()/1048;
                if(artData.size!=null)
                {
                    // Writes the shared static selected size, so the item loaded most recently
                    // sets it.
                    PosterSizes.selectedSize=artData.size;
                    t2=((float)getMeasuredWidth()/artData.size.width);
                } else t2=(float)getMeasuredWidth()/1048;
                // The stickers are scaled by that width ratio before printLogoView receives them.
                DrawableIds.scaleStickers(artData,Math.max(t1,t2));
                backgroundArt.setBgClass(artData.background);
                if (artData.background.type != 2) printLogoView.setPrintLogoSmall(false);
                // With texts, the stickers get the given texts; the adapter passes null, so
                // stickers keep their own.
                if(stickerTexts!=null)printLogoView.setStickersWithTexts(artData.stickers,stickerTexts);
                else printLogoView.setStickersAndTextClassArray(artData.stickers);
            }
            // Runs even when parsing returned null, so the placeholder goes away in either case.
            showPreview=false;
            backgroundArt.invalidate();
            printLogoView.invalidate();
        }
    }
}
