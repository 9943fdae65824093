/*
 * BaseQueue subclass whose only behavior is passing a fixed size of 10 to its superclass.
 */
package com.google.android.gms.internal.base;

import unnamed.BaseQueue;

public final class zak extends BaseQueue {

    private static final int DEFAULT_SIZE = 10;

    public zak() {
        super(DEFAULT_SIZE);
    }

}
