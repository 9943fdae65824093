/*
 * Builds broadcast action names by appending fixed suffixes to a prefix taken from the package
 * name, held in one lazily created shared instance. getOrCreate builds that instance once with
 * double-checked locking on the volatile instance field, so the context of the first call fixes
 * the prefix and later contexts are ignored. The six action getters all go through buildAction.
 */
package com.fenvaro.edgebase.utils;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PackageActions {

    public static volatile PackageActions instance;
    public static final Companion Companion = new Companion(null);
    /**
     * Kept as the prefix when the context or its package name is null.
     */
    public String actionPrefix = "com.fenvaro.edge";

    public PackageActions(Context context) {
        String packageName;
        if (context != null) {
            packageName = context.getPackageName();
        } else {
            packageName = null;
        }
        if (packageName != null) {
            this.actionPrefix = packageName;
        }
    }

    public static final PackageActions getInstance() {
        return instance;
    }

    public static final void setInstance(PackageActions instance) {
        PackageActions.instance = instance;
    }

    public static final PackageActions getOrCreate(Context context) {
        return Companion.getOrCreate(context);
    }

    public final String getAccessCloseAction() {
        return buildAction(".access_close");
    }

    public final String getBackgroundAction() {
        return buildAction(".background");
    }

    public final String getFloatSwitchAction() {
        return buildAction(".float_switch");
    }

    public final String getForegroundAction() {
        return buildAction(".foreground");
    }

    public final String getWallpaperChangedAction() {
        return buildAction(".wallpaper_changed");
    }

    public final String getWallpaperPictureChangedAction() {
        return buildAction(".wallpaper_picture_changed");
    }

    /**
     * Plain concatenation with no separator added: prefix "a.b" and suffix ".background" give
     * "a.b.background", so each suffix brings its own leading dot.
     */
    public final String buildAction(String suffix) {
        return this.actionPrefix + suffix;
    }

    public static final class Companion {
        public Companion() {
        }

        public final PackageActions getOrCreate(Context context) {
            PackageActions instance = PackageActions.getInstance();
            // The unlocked read skips synchronization once the instance exists; the second read
            // under the lock stops two threads that both saw null from each building one.
            if (instance == null) {
                synchronized (this) {
                    instance = PackageActions.getInstance();
                    if (instance == null) {
                        instance = new PackageActions(context);
                        PackageActions.setInstance(instance);
                    }
                }
            }
            return instance;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
