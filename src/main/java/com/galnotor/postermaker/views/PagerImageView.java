/*
 * An image view for one page. loadImage shows a placeholder drawable, scaled to fit, while an
 * AsyncTask loads the page bitmap in the background and then sets it as the image. When
 * AppUtils.isItemLocked reports the page as locked, a lock icon is drawn in the bottom-right
 * corner. The loading flag and the bitmap field are shared between the UI thread and the task.
 */
package com.galnotor.postermaker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnotor.postermaker.R;
import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.assets.BitmapUtils;

public class PagerImageView extends AppCompatImageView {
	private int resourceId;
	private boolean loading;
	private int position = 0;
	private Bitmap bitmap;
	private Rect lockRect = null;
	private Bitmap placeholderBitmap;

	public PagerImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getPosition() {
		return position;
	}

	public void loadImage(final int resourceId, final int width, final int height, final int position) {
		this.resourceId = resourceId;
		this.position = position;
		placeholderBitmap = BitmapUtils.getBitmapFromDrawable(getContext(), R.drawable.shape9);
		int w, h;
		// A non-positive requested size falls back to the placeholder's own dimensions.
		if (width <= 0 || height <= 0) {
			w = placeholderBitmap.getWidth();
			h = placeholderBitmap.getHeight();
		} else {
			w = width;
			h = height;
		}
		// The parameters go over as strings: resource id, width, height, and a mode flag. "false"
		// loads by resource id, while "true" would treat params[0] as a file path.
		new BitmapLoadTask(getContext()).execute(new String[]{resourceId + "", w + "", h + "", "false"});
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (loading) {
			if (placeholderBitmap != null) {
				Matrix matrix = new Matrix();
				// Fit-inside scale that is then centered. For example, a 300×600 view with a
				// 100×100 placeholder gives scale 3 and a vertical offset of (600 − 300) / 2 =
				// 150.
				float scale = Math.min((float) getMeasuredWidth() / placeholderBitmap.getWidth(), (float) getMeasuredHeight() / placeholderBitmap.getHeight());
				matrix.preScale(scale, scale);
				matrix.postTranslate((getMeasuredWidth() - placeholderBitmap.getWidth() * scale) / 2, (getMeasuredHeight() - placeholderBitmap.getHeight() * scale) / 2);
				canvas.drawColor(Color.WHITE);
				canvas.drawBitmap(placeholderBitmap, matrix, null);
			}
		} else {
			super.onDraw(canvas);
			if (AppUtils.isItemLocked(getContext(), resourceId)) {
				Bitmap lockBitmap = BitmapUtils.getBitmapFromDrawable(getContext(), R.drawable.lock_reward);
				// Cached square with a side of 20% of the width, anchored bottom-right; a 500×700
				// view gives 400,600 to 500,700. onPostExecute clears it so the next draw
				// recomputes it.
				if (lockRect == null)
					lockRect = new Rect((int) (getWidth() * 0.8F), (int) ((getHeight()) - getWidth() * 0.2F), getWidth(), getHeight());
				canvas.drawBitmap(lockBitmap, null, lockRect, null);
			}
		}
	}

	public void setBitmap(final Bitmap bitmap) {
		this.setImageBitmap(bitmap);
	}

	class BitmapLoadTask extends AsyncTask<String, Void, Void> {

		private Context context;

		BitmapLoadTask(final Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before the background work, so onDraw takes the placeholder
			// path until the load ends.
			loading = true;

		}

		@Override
		protected Void doInBackground(final String... params) {
			if (params[3].equalsIgnoreCase("false")) {
				// Runs off the UI thread; the result goes into the shared bitmap field, which
				// onPostExecute then reads on the UI thread.
				bitmap = AppUtils.decodeSampledBitmapFromResource(context, resourceId, Integer.parseInt(params[1]), Integer.parseInt(params[2]));
			} else if (params[3].equalsIgnoreCase("true")) {
				bitmap = AppUtils.decodeSampledBitmapFromPath(params[0], Integer.parseInt(params[1]), Integer.parseInt(params[2]));
			}
			return null;
		}

		@Override
		protected void onPostExecute(final Void aVoid) {
			super.onPostExecute(aVoid);

			// Clears loading before setting the image, so the following draw goes through the
			// normal ImageView path and the lock check.
			loading = false;
			PagerImageView.this.setImageBitmap(bitmap);
			lockRect = null;
			PagerImageView.this.postInvalidate();
		}
	}
}
