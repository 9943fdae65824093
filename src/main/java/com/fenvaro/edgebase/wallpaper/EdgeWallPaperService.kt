/*
 * Registers LiveWallpaperService's behavior under this package's wallpaper service name, adding
 * nothing of its own.
 */
package com.fenvaro.edgebase.wallpaper

import unnamed.LiveWallpaperService

class EdgeWallPaperService : LiveWallpaperService()
