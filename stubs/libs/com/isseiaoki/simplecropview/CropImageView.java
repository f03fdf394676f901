// Replacement for SimpleCropView's com.isseiaoki.simplecropview.CropImageView (the library is not
// served): an ImageView that shows a crop frame over its bitmap, cuts the framed part out and
// saves it as a JPEG.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The image is shown fit-centre. The frame is kept in the bitmap's own pixels and drawn over the
 * image with the area outside it dimmed; dragging inside it moves it, dragging one of its corners
 * resizes it, keeping the crop mode's ratio. A new image or crop mode resets the frame to the
 * largest one of the mode's ratio, centred. Loading, cropping and saving run on the calling
 * thread, so the callbacks have been called when the call returns.
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private static final float MIN_FRAME_PX = 16f;
    private static final int NO_CORNER = -1;
    private static final int LEFT_TOP = 0;
    private static final int RIGHT_TOP = 1;
    private static final int LEFT_BOTTOM = 2;
    private static final int RIGHT_BOTTOM = 3;

    private Bitmap bitmap;
    private final RectF frame = new RectF();
    private CropMode cropMode = CropMode.FREE;
    private int customRatioX = 1;
    private int customRatioY = 1;

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();
    private final float cornerRadius;

    private boolean dragging;
    private int dragCorner = NO_CORNER;
    private float lastX;
    private float lastY;

    private boolean savePending;
    private Uri saveUri;
    private SaveCallback saveCallback;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        cornerRadius = 24 * density;
        overlayPaint.setColor(0xAA000000);
        overlayPath.setFillType(Path.FillType.EVEN_ODD);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        resetFrame();
        super.setImageBitmap(bm);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
        invalidate();
    }

    /**
     * Switches to a frame of ratioX wide to ratioY high.
     */
    public void setCustomRatio(int ratioX, int ratioY) {
        customRatioX = ratioX;
        customRatioY = ratioY;
        setCropMode(CropMode.CUSTOM);
    }

    /**
     * The frame in the image's own pixels, or null before an image is shown.
     */
    public RectF getActualCropRect() {
        return bitmap == null ? null : new RectF(frame);
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * Decodes the image at uri (content, file or android.resource) into this view once execute is
     * called.
     */
    public LoadRequest load(Uri uri) {
        return new LoadRequest(uri);
    }

    /**
     * Cuts the framed part out of the image (a circle with transparent corners in CIRCLE mode)
     * and hands it to cropCallback; then writes it as a JPEG to saveUri and tells saveCallback.
     * If cropCallback.onSuccess calls save(Bitmap) itself, the bitmap it gives is the one written.
     */
    public void startCrop(Uri saveUri, CropCallback cropCallback, SaveCallback saveCallback) {
        if (bitmap == null) {
            cropCallback.onError(new IllegalStateException("No image to crop"));
            return;
        }
        Bitmap cropped;
        try {
            cropped = cropBitmap();
        } catch (RuntimeException e) {
            cropCallback.onError(e);
            return;
        }
        this.saveUri = saveUri;
        this.saveCallback = saveCallback;
        savePending = true;
        cropCallback.onSuccess(cropped);
        if (savePending) save(cropped);
    }

    /**
     * Writes image as a JPEG to the Uri of the crop in progress (see startCrop) and tells its
     * SaveCallback.
     */
    public void save(Bitmap image) {
        if (!savePending) throw new IllegalStateException("save is only valid during startCrop");
        savePending = false;
        Uri uri = saveUri;
        SaveCallback callback = saveCallback;
        saveUri = null;
        saveCallback = null;
        try (OutputStream out = getContext().getContentResolver().openOutputStream(uri)) {
            if (out == null) throw new IOException("Cannot open " + uri);
            if (!image.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("JPEG encoding failed");
            }
        } catch (IOException | RuntimeException e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(uri);
    }

    private Bitmap cropBitmap() {
        Rect area = new Rect(Math.round(frame.left), Math.round(frame.top),
                Math.round(frame.right), Math.round(frame.bottom));
        if (!area.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            throw new IllegalStateException("Crop frame is outside the image");
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height());
        if (cropMode != CropMode.CIRCLE) return cut;

        Bitmap circle = Bitmap.createBitmap(cut.getWidth(), cut.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cut, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(circle).drawOval(new RectF(0, 0, cut.getWidth(), cut.getHeight()), paint);
        return circle;
    }

    /**
     * Width over height of the frame, or 0 when the frame's shape is free.
     */
    private float ratio() {
        switch (cropMode) {
            case FIT_IMAGE:
                return (float) bitmap.getWidth() / bitmap.getHeight();
            case RATIO_4_3:
                return 4f / 3f;
            case RATIO_3_4:
                return 3f / 4f;
            case RATIO_16_9:
                return 16f / 9f;
            case RATIO_9_16:
                return 9f / 16f;
            case CUSTOM:
                return (float) customRatioX / customRatioY;
            case SQUARE:
            case CIRCLE:
            case CIRCLE_SQUARE:
                return 1f;
            default:
                return 0f;
        }
    }

    private void resetFrame() {
        if (bitmap == null) {
            frame.setEmpty();
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float ratio = ratio();
        float frameWidth = width;
        float frameHeight = height;
        if (ratio > 0) {
            if (width / height > ratio) {
                frameWidth = height * ratio;
            } else {
                frameHeight = width / ratio;
            }
        }
        float left = (width - frameWidth) / 2;
        float top = (height - frameHeight) / 2;
        frame.set(left, top, left + frameWidth, top + frameHeight);
    }

    private boolean showsCircle() {
        return cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE;
    }

    private RectF frameOnView() {
        RectF shown = new RectF(frame);
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        return shown;
    }

    private float imageScale() {
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X] > 0 ? values[Matrix.MSCALE_X] : 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || frame.isEmpty()) return;
        RectF shown = frameOnView();
        overlayPath.reset();
        overlayPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (showsCircle()) {
            overlayPath.addOval(shown, Path.Direction.CW);
        } else {
            overlayPath.addRect(shown, Path.Direction.CW);
        }
        canvas.drawPath(overlayPath, overlayPaint);
        canvas.drawRect(shown, framePaint);
        if (showsCircle()) canvas.drawOval(shown, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || frame.isEmpty()) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = cornerAt(x, y);
                if (dragCorner == NO_CORNER && !frameOnView().contains(x, y)) return false;
                dragging = true;
                lastX = x;
                lastY = y;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                float scale = imageScale();
                float dx = (x - lastX) / scale;
                float dy = (y - lastY) / scale;
                lastX = x;
                lastY = y;
                if (dragCorner == NO_CORNER) {
                    moveFrame(dx, dy);
                } else {
                    resizeFrame(dragCorner, dx, dy);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return dragging;
        }
    }

    private int cornerAt(float x, float y) {
        RectF shown = frameOnView();
        float[][] corners = {
                {shown.left, shown.top}, {shown.right, shown.top},
                {shown.left, shown.bottom}, {shown.right, shown.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= cornerRadius) return i;
        }
        return NO_CORNER;
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(-frame.left, Math.min(dx, bitmap.getWidth() - frame.right));
        dy = Math.max(-frame.top, Math.min(dy, bitmap.getHeight() - frame.bottom));
        frame.offset(dx, dy);
    }

    /**
     * Moves the dragged corner while the opposite one stays put; the frame stays inside the
     * image and keeps the mode's ratio, its width leading.
     */
    private void resizeFrame(int corner, float dx, float dy) {
        boolean right = corner == RIGHT_TOP || corner == RIGHT_BOTTOM;
        boolean bottom = corner == LEFT_BOTTOM || corner == RIGHT_BOTTOM;
        float anchorX = right ? frame.left : frame.right;
        float anchorY = bottom ? frame.top : frame.bottom;
        float maxWidth = right ? bitmap.getWidth() - anchorX : anchorX;
        float maxHeight = bottom ? bitmap.getHeight() - anchorY : anchorY;
        float width = Math.min(Math.max(frame.width() + (right ? dx : -dx), MIN_FRAME_PX), maxWidth);
        float height;
        float ratio = ratio();
        if (ratio > 0) {
            width = Math.min(width, maxHeight * ratio);
            height = width / ratio;
        } else {
            height = Math.min(Math.max(frame.height() + (bottom ? dy : -dy), MIN_FRAME_PX), maxHeight);
        }
        frame.set(right ? anchorX : anchorX - width, bottom ? anchorY : anchorY - height,
                right ? anchorX + width : anchorX, bottom ? anchorY + height : anchorY);
    }

    /**
     * What load(Uri) returns: options, then execute.
     */
    public class LoadRequest {

        private static final int THUMBNAIL_FALLBACK_PX = 1024;

        private final Uri uri;
        private RectF initialFrameRect;
        private boolean useThumbnail;

        private LoadRequest(Uri uri) {
            this.uri = uri;
        }

        /**
         * The frame to start with, in the image's pixels; null keeps the crop mode's own frame.
         */
        public LoadRequest initialFrameRect(RectF frameRect) {
            initialFrameRect = frameRect;
            return this;
        }

        /**
         * With true the image is decoded scaled down by powers of two as far as its longer side
         * still covers the view (1024 px before the view is laid out), so a large photo costs less
         * memory; the crop is then cut from that smaller image.
         */
        public LoadRequest useThumbnail(boolean useThumbnail) {
            this.useThumbnail = useThumbnail;
            return this;
        }

        public void execute(LoadCallback callback) {
            Bitmap decoded;
            try {
                decoded = decode();
            } catch (IOException | RuntimeException e) {
                callback.onError(e);
                return;
            }
            if (decoded == null) {
                callback.onError(new IOException("Not an image: " + uri));
                return;
            }
            setImageBitmap(decoded);
            if (initialFrameRect != null
                    && !frame.setIntersect(initialFrameRect, new RectF(0, 0, decoded.getWidth(), decoded.getHeight()))) {
                resetFrame();
            }
            invalidate();
            callback.onSuccess();
        }

        private Bitmap decode() throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (useThumbnail) {
                options.inJustDecodeBounds = true;
                decodeStream(options);
                int bound = Math.max(getWidth(), getHeight());
                if (bound == 0) bound = THUMBNAIL_FALLBACK_PX;
                int longer = Math.max(options.outWidth, options.outHeight);
                options.inSampleSize = 1;
                while (longer / (options.inSampleSize * 2) >= bound) options.inSampleSize *= 2;
                options.inJustDecodeBounds = false;
            }
            return decodeStream(options);
        }

        private Bitmap decodeStream(BitmapFactory.Options options) throws IOException {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                if (in == null) throw new IOException("Cannot open " + uri);
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
    }
}
