/*
 * Stands in for com.edmodo.cropper.CropImageView in the form this app calls it: a crop frame laid
 * over a WebView (a(int,int), b(boolean), a(), a(WebView), setWholeImage). The served cropper 1.0.1
 * crops a bitmap of its own and has none of these members. Written from the callers in CropImage
 * and CropCheckedListener.
 */
package com.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * Crop frame over a web view. The layout lays this view over the web view; the frame stays inside
 * it and is resized by dragging its edges or corners; touches elsewhere pass through to the web
 * view below.
 */
public class CropImageView extends View {

	private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8;

	private WebView webView;
	/** The area the frame may cover: this view, which its layout lays over the web view. */
	private final Rect bounds = new Rect();
	/** The web view's top left corner in this view's coordinates. */
	private int webLeft, webTop;
	private final RectF frame = new RectF();
	private int aspectX = 1;
	private int aspectY = 1;
	private boolean freeForm = true;
	private boolean wholeImage;
	private final Paint framePaint = new Paint();
	private final Paint shadePaint = new Paint();
	private final float handleSize;
	private final float minSize;
	private int dragEdges;
	private float lastX, lastY;

	/**
	 * Reads no XML attributes and takes its sizes from screen density alone, whereas the library's
	 * CropImageView reads its guidelines, aspect ratio and image from the layout's attributes.
	 */
	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		handleSize = 24 * density;
		minSize = 40 * density;
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(2 * density);
		framePaint.setColor(Color.WHITE);
		shadePaint.setColor(0x99000000);
	}

	/**
	 * Sets the frame's aspect ratio, which the frame keeps while it is not free-form.
	 */
	public void a(int x, int y) {
		aspectX = x;
		aspectY = y;
		if (!freeForm) fitAspect();
		invalidate();
	}

	/**
	 * True lets the frame take any shape; false keeps the ratio given to a(int,int).
	 */
	public void b(boolean freeForm) {
		this.freeForm = freeForm;
		if (!freeForm) fitAspect();
		invalidate();
	}

	/**
	 * The crop frame in the web view's own pixels; while the whole image is chosen, the whole area.
	 */
	public Rect a() {
		updateBounds();
		Rect chosen = new Rect(bounds);
		if (!wholeImage && !frame.isEmpty()) frame.round(chosen);
		chosen.offset(-webLeft, -webTop);
		return chosen;
	}

	/**
	 * Gives the web view under this view, whose pixels a() measures the frame in.
	 */
	public void a(WebView view) {
		webView = view;
		requestLayout();
	}

	/**
	 * True shows the whole web view as chosen and stops resizing; false brings the frame back.
	 */
	public void setWholeImage(boolean wholeImage) {
		this.wholeImage = wholeImage;
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		updateBounds();
		if (frame.isEmpty()) {
			// Starts inset by a tenth of the web view on each side.
			frame.set(bounds);
			frame.inset(bounds.width() / 10f, bounds.height() / 10f);
			if (!freeForm) fitAspect();
		} else {
			frame.intersect(bounds.left, bounds.top, bounds.right, bounds.bottom);
		}
	}

	private void updateBounds() {
		bounds.set(0, 0, getWidth(), getHeight());
		webLeft = 0;
		webTop = 0;
		if (webView != null) {
			int[] own = new int[2];
			int[] web = new int[2];
			getLocationInWindow(own);
			webView.getLocationInWindow(web);
			webLeft = web[0] - own[0];
			webTop = web[1] - own[1];
		}
	}

	/**
	 * Gives the frame the aspect ratio around its centre, as large as it was wide and inside the
	 * bounds.
	 */
	private void fitAspect() {
		if (frame.isEmpty() || bounds.isEmpty() || aspectX <= 0 || aspectY <= 0) return;
		float width = Math.min(frame.width(), bounds.width());
		float height = width * aspectY / aspectX;
		if (height > bounds.height()) {
			height = bounds.height();
			width = height * aspectX / aspectY;
		}
		float left = Math.max(bounds.left, Math.min(frame.centerX() - width / 2, bounds.right - width));
		float top = Math.max(bounds.top, Math.min(frame.centerY() - height / 2, bounds.bottom - height));
		frame.set(left, top, left + width, top + height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (wholeImage) {
			canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, framePaint);
			return;
		}
		// Shades the web view outside the frame, then outlines the frame.
		canvas.drawRect(bounds.left, bounds.top, bounds.right, frame.top, shadePaint);
		canvas.drawRect(bounds.left, frame.bottom, bounds.right, bounds.bottom, shadePaint);
		canvas.drawRect(bounds.left, frame.top, frame.left, frame.bottom, shadePaint);
		canvas.drawRect(frame.right, frame.top, bounds.right, frame.bottom, shadePaint);
		canvas.drawRect(frame, framePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			dragEdges = wholeImage ? 0 : edgesAt(x, y);
			lastX = x;
			lastY = y;
			// A touch away from the frame's edges is left to the web view.
			return dragEdges != 0;
		case MotionEvent.ACTION_MOVE:
			if (dragEdges == 0) return false;
			resize(x - lastX, y - lastY);
			lastX = x;
			lastY = y;
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			boolean dragging = dragEdges != 0;
			dragEdges = 0;
			return dragging;
		default:
			return dragEdges != 0;
		}
	}

	private int edgesAt(float x, float y) {
		int edges = 0;
		boolean alongX = x > frame.left - handleSize && x < frame.right + handleSize;
		boolean alongY = y > frame.top - handleSize && y < frame.bottom + handleSize;
		if (alongY && Math.abs(x - frame.left) < handleSize) edges |= LEFT;
		if (alongY && Math.abs(x - frame.right) < handleSize) edges |= RIGHT;
		if (alongX && Math.abs(y - frame.top) < handleSize) edges |= TOP;
		if (alongX && Math.abs(y - frame.bottom) < handleSize) edges |= BOTTOM;
		return edges;
	}

	private void resize(float dx, float dy) {
		RectF moved = new RectF(frame);
		if ((dragEdges & LEFT) != 0) moved.left += dx;
		if ((dragEdges & RIGHT) != 0) moved.right += dx;
		if ((dragEdges & TOP) != 0) moved.top += dy;
		if ((dragEdges & BOTTOM) != 0) moved.bottom += dy;
		if (!freeForm) {
			// The height follows the width, from the edge that is not dragged.
			float height = moved.width() * aspectY / aspectX;
			if ((dragEdges & TOP) != 0) moved.top = moved.bottom - height;
			else moved.bottom = moved.top + height;
		}
		if (moved.width() < minSize || moved.height() < minSize) return;
		if (moved.left < bounds.left || moved.top < bounds.top || moved.right > bounds.right
				|| moved.bottom > bounds.bottom) return;
		frame.set(moved);
	}
}
