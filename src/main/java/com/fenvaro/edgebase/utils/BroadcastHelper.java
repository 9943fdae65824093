/*
 * Builds intents for this app: explicit component intents via newIntent, and action intents
 * confined to the app's own package via createActionIntent, which sendAction then broadcasts. The
 * static methods forward to the Companion instance, which has no fields.
 */
package com.fenvaro.edgebase.utils;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BroadcastHelper {
    public static final Companion Companion = new Companion(null);

    public static final void sendAction(Context context, String action) {
        Companion.sendAction(context, action);
    }

    public static final Intent newIntent(Context context, Class<?> cls) {
        return Companion.newIntent(context, cls);
    }

    public static final class Companion {
        public Companion() {
        }

        public final Intent newIntent(Context context, Class<?> cls) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(cls, "cls");
            return new Intent(context, cls);
        }

        public final Intent createActionIntent(Context context, String action) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(action, "action");
            // setPackage limits delivery to receivers inside the caller's own package, so other
            // apps do not receive the broadcast.
            Intent intentSetPackage = new Intent(action).setPackage(context.getPackageName());
            Intrinsics.checkNotNullExpressionValue(intentSetPackage, "setPackage(...)");
            return intentSetPackage;
        }

        public final void sendAction(Context context, String action) {
            Intrinsics.checkNotNullParameter(action, "action");
            // A null context is ignored without error, while a null action already threw at the
            // check above.
            if (context != null) {
                context.sendBroadcast(BroadcastHelper.Companion.createActionIntent(context, action));
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
