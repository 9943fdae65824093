/*
 * Presets the base marquee service's window fields, then runs its creation.
 */
package com.fenvaro.edgebase.floating

class IncomingCallWindowService: MarqueeFloatingWindowService() {

    override fun onCreate() {
        this.windowType = 254
        this.isDefaultWindow = false
        super.onCreate()
    }
}
