/*
 * Finds the text colour the system uses for notification titles, uses it to guess whether
 * notifications have a dark background, and measures the notification icon width. Each lookup
 * builds a throwaway notification and gets its default content layout. For an AppCompatActivity
 * context, and for the icon width, the layout is inflated by id; otherwise the RemoteViews are
 * applied into a FrameLayout with a marker title. The title is looked up by android.R.id.title,
 * with a depth-first search through forEachView when that id is missing.
 */
package com.quadaren.smartpay;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TitleColorUtil {
    /**
     * Marker title text; in applied RemoteViews, the TextView showing it is the title.
     */
    private static String dummyTitle = "DUMMY_TITLE";
    /**
     * Set by the visitor in findTitleTextColor and kept across calls. It starts at 0 and is never
     * reset, so a search with no match returns the previous result.
     */
    private static int defaultTextColor;

    public static boolean isDarkBackground(Context context) {
        // Text far from black is taken to mean a dark background. White title text is about 441.7
        // from black and gives true, while grey 0x666666 is about 176.7 and gives false.
        return !isColorSimilar(Color.BLACK, getTitleTextColor(context));
    }

    public static int getTitleTextColor(Context context) {
        if (context instanceof AppCompatActivity) {
            return getTitleTextColorFromLayout(context);
        } else {
            return findTitleTextColor(context);
        }
    }

    private static int findTitleTextColor(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(dummyTitle);
        ViewGroup contentView = (ViewGroup) defaultContentView(context, builder)
                .apply(context, new FrameLayout(context));
        TextView title = (TextView) contentView.findViewById(android.R.id.title);
        if (null == title) {
            forEachView(contentView, new ViewVisitor() {
                @Override
                public void visit(View v) {
                    if (v instanceof TextView) {
                        TextView t = (TextView) v;
                        if (dummyTitle.equals(t.getText().toString())) {
                            // If several TextViews show the marker, the last one visited wins.
                            defaultTextColor = t.getCurrentTextColor();
                        }
                    }
                }
            });
            return defaultTextColor;
        } else {
            return title.getCurrentTextColor();
        }
    }

    /** The notification's default view; from API 24 on build() leaves contentView null and the builder makes it. */
    private static RemoteViews defaultContentView(Context context, NotificationCompat.Builder builder) {
        Notification notification = builder.build();
        return Build.VERSION.SDK_INT < 24 ? notification.contentView
                : Notification.Builder.recoverBuilder(context, notification).createContentView();
    }

    private interface ViewVisitor {
        void visit(View view);
    }

    private static void forEachView(View view, ViewVisitor visitor) {
        if (null == view || null == visitor) {
            return;
        }

        // Visits each parent before its children, depth first in child order.
        visitor.visit(view);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                forEachView(child, visitor);
            }
        }
    }

    private static int getTitleTextColorFromLayout(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        int layoutId = defaultContentView(context, builder).getLayoutId();
        // Inflating by id gives the layout's defaults without any title text, so the fallback
        // picks the TextView with the largest text size as the title.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
        TextView title = (TextView) viewGroup.findViewById(android.R.id.title);
        if (null == title) {
            final List<TextView> textViews = new ArrayList<>();
            forEachView(viewGroup, new ViewVisitor() {
                @Override
                public void visit(View view) {
                    if (view instanceof TextView) {
                        textViews.add((TextView) view);
                    }
                }
            });
            int size = textViews.size();
            // Starting below any possible size makes the first TextView the initial pick; ties
            // keep the earlier one.
            float biggestSize = Integer.MIN_VALUE;
            int biggestSizeIdx = 0;
            for (int i = 0; i < size; i++) {
                float textSize = textViews.get(i).getTextSize();
                if (textSize > biggestSize) {
                    biggestSizeIdx = i;
                    biggestSize = textSize;
                }
            }
            return textViews.get(biggestSizeIdx).getCurrentTextColor();
        } else {
            return title.getCurrentTextColor();
        }
    }


    private static boolean isColorSimilar(int color1, int color2) {
        color1 = color1 | 0xff000000;
        color2 = color2 | 0xff000000;

        // Euclidean distance between the RGB channels, at most about 441.7, after both colours are
        // given full alpha; below 180 counts as similar.
        double distance = Math.sqrt(
                Math.pow(Color.red(color1) - Color.red(color2), 2) +
                        Math.pow(Color.green(color1) - Color.green(color2), 2) +
                        Math.pow(Color.blue(color1) - Color.blue(color2), 2)
        );

        return distance < 180;
    }

    public static int getIconWidth(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        int layoutId = defaultContentView(context, builder).getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
        ImageView iconView = (ImageView) viewGroup.findViewById(android.R.id.icon);
        if (null == iconView) {
            final List<ImageView> imageViews = new ArrayList<>();
            forEachView(viewGroup, new ViewVisitor() {
                @Override
                public void visit(View view) {
                    if (view instanceof ImageView) {
                        imageViews.add((ImageView) view);
                    }
                }
            });
            int size = imageViews.size();
            float biggestViewWidth = Integer.MIN_VALUE;
            int biggestViewWidthIdx = 0;
            for (int i = 0; i < size; i++) {
                // Width comes from layout params, so it can be a pixel size or the MATCH_PARENT
                // (-1) or WRAP_CONTENT (-2) constant; when no view has android.R.id.icon, the
                // ImageView with the largest declared width is chosen.
                float viewWidth = imageViews.get(i).getLayoutParams().width;
                if (viewWidth > biggestViewWidth) {
                    biggestViewWidthIdx = i;
                    biggestViewWidth = viewWidth;
                }
            }
            return imageViews.get(biggestViewWidthIdx).getLayoutParams().width;
        } else {
            return iconView.getLayoutParams().width;
        }
    }
}
