/*
 * Looks up Android resource ids by type and name. An instance reads them by reflection from the
 * nested classes of the R class in the package it was given, while the two static helpers ask the
 * context's Resources instead. A lookup returns 0 when no class or field matches.
 */
package com.quadaren.smartpay;

import android.content.Context;

public class ResourceFinder {

    private String packageName;

    /**
     * 获取对应的值
     *
     * @param pkg 该值为packagename
     */
    public ResourceFinder(String pkg) {
        this.packageName = pkg;
    }

    /**
     * 获取layout的id
     *
     * @param xmlName
     * @return
     */
    public int getLayoutId(String xmlName) {
        return getResourceId("layout", xmlName);
    }

    /**
     * 获取dim的id
     *
     * @param xmlName
     * @return
     */
    public int getDimenId(String xmlName) {
        return getResourceId("dimen", xmlName);
    }

    /**
     * 获取控件的id
     *
     * @param xmlName
     * @return
     */
    public int getViewId(String xmlName) {
        return getResourceId("id", xmlName);
    }

    /**
     * 获取color的Id
     *
     * @param xmlName
     * @return
     */
    public int getColorId(String xmlName) {
        return getResourceId("color", xmlName);
    }

    /**
     * 获取String的Id
     *
     * @param xmlName
     * @return
     */
    public int getStringId(String xmlName) {
        return getResourceId("string", xmlName);
    }

    /**
     * 获取Drawable的id
     *
     * @param xmlName
     * @return
     */
    public int getDrawableId(String xmlName) {
        return getResourceId("drawable", xmlName);
    }

    /**
     * 获取anim的id
     *
     * @param xmlName
     * @return
     */
    public int getAnimId(String xmlName) {
        return getResourceId("anim", xmlName);
    }

    /**
     * 获取raw的id
     *
     * @param xmlName
     * @return
     */
    public int getRawId(String xmlName) {
        return getResourceId("raw", xmlName);
    }

    /**
     * 获取styleable的id
     *
     * @param xmlName
     * @return
     */
    public int getStyleableId(String xmlName) {
        return getResourceId("styleable", xmlName);
    }

    /**
     * 获取style的id
     *
     * @param xmlName
     * @return
     */
    public int getStyleId(String xmlName) {
        return getResourceId("style", xmlName);
    }

    /**
     * 获取xml的id
     *
     * @param xmlName
     * @return
     */
    public int getXmlId(String xmlName) {
        return getResourceId("xml", xmlName);
    }

    /**
     * 根据资源名称获取id资源的id
     *
     * @param className
     * @param xmlName
     * @return
     */
    public int getResourceId(String className, String xmlName) {
        // id starts at 0 and is returned unchanged on any caught failure. Failures are only
        // printed, so callers must treat 0 as not found.
        int id = 0;
        try {
            // getClasses returns R's public nested classes, such as R$layout and R$string. A
            // missing R class ends in the ClassNotFoundException branch.
            Class<?>[] cName = Class.forName(packageName + ".R").getClasses();
            Class<?> cls = null;
            for (int index = 0; index < cName.length; index++) {
                // A nested class name reads like package.R$layout, so the part after "$" is
                // compared with the type name, e.g. "layout".
                if (cName[index].getName().split("\\$")[1].equals(className)) {
                    cls = cName[index];
                    break;
                }
            }
            // If no nested class has that type, id stays 0. R fields are static, so the object
            // passed to getInt is ignored. An unknown name raises NoSuchFieldException and also
            // leaves 0.
            if (cls != null)
                id = cls.getField(xmlName).getInt(cls);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * 根据前的包名获取，颜色Id
     *
     * @param mContext
     * @param color
     * @return
     */
    public static int getColorIdByName(Context mContext, String color) {
        // getIdentifier searches the running app's own package, not the one given to the
        // constructor, and returns 0 for an unknown name.
        return mContext.getResources().getIdentifier(color, "color", mContext.getPackageName());
    }

    public static int getStringIdByName(Context mContext, String string) {
        // Same lookup as getColorIdByName, for string resources.
        return mContext.getResources().getIdentifier(string, "string", mContext.getPackageName());
    }
}
