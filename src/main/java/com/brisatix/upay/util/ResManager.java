package com.brisatix.upay.util;

/**
 * Finds the SDK's resources by name in the app's R class, so the SDK's code needs no R of its own.
 * The SDK's resources carry the prefix "upay_" (getLayout("result_layout_phone") is
 * R.layout.upay_result_layout_phone), which keeps them apart from the app's.
 */
public class ResManager {
	private static final String PREFIX = "upay_";
	private final String packageName;

	public ResManager(String packageName) {
		this.packageName = packageName;
	}

	public int getLayout(String name) {
		return get("layout", name);
	}

	public int getId(String name) {
		return get("id", name);
	}

	public int getString(String name) {
		return get("string", name);
	}

	public int getDrawable(String name) {
		return get("drawable", name);
	}

	public int getRaw(String name) {
		return get("raw", name);
	}

	public int getColor(String name) {
		return get("color", name);
	}

	public int getDimen(String name) {
		return get("dimen", name);
	}

	private int get(String type, String name) {
		try {
			return Class.forName(packageName + ".R$" + type).getField(PREFIX + name).getInt(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("no " + type + " resource " + PREFIX + name + " in " + packageName, e);
		}
	}
}
