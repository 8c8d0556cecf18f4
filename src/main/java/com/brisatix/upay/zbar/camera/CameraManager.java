package com.brisatix.upay.zbar.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera for scanning and picks its preview size: the one closest to the screen's
 * shape (in landscape terms, the way the camera sees it), of at least 480 lines where there is one.
 */
public class CameraManager {
	private final Context context;
	private Camera camera;
	private Point cameraResolution;

	public CameraManager(Context context) {
		this.context = context;
	}

	public synchronized void openDriver() throws IOException {
		if (camera != null) {
			return;
		}
		try {
			camera = Camera.open();
		} catch (RuntimeException e) {
			throw new IOException("camera not available", e);
		}
		if (camera == null) {
			throw new IOException("no back camera");
		}
		Camera.Parameters parameters = camera.getParameters();
		Camera.Size size = choosePreviewSize(parameters);
		if (size != null) {
			parameters.setPreviewSize(size.width, size.height);
		}
		List<String> focusModes = parameters.getSupportedFocusModes();
		if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
		}
		camera.setParameters(parameters);
		Camera.Size preview = camera.getParameters().getPreviewSize();
		cameraResolution = new Point(preview.width, preview.height);
	}

	public Camera getCamera() {
		return camera;
	}

	/**
	 * The preview frame's size as the camera delivers it (x wider than y).
	 */
	public Point getCameraResolution() {
		return cameraResolution;
	}

	private Camera.Size choosePreviewSize(Camera.Parameters parameters) {
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		if (sizes == null || sizes.isEmpty()) {
			return null;
		}
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		double screenRatio = (double) Math.max(metrics.widthPixels, metrics.heightPixels)
				/ Math.max(1, Math.min(metrics.widthPixels, metrics.heightPixels));
		boolean anyLarge = false;
		for (Camera.Size size : sizes) {
			anyLarge |= size.height >= 480;
		}
		Camera.Size best = null;
		double bestDiff = Double.MAX_VALUE;
		for (Camera.Size size : sizes) {
			double diff = Math.abs((double) size.width / size.height - screenRatio);
			if ((size.height >= 480 || !anyLarge) && diff < bestDiff) {
				best = size;
				bestDiff = diff;
			}
		}
		return best;
	}
}
