package com.example.main.anemiaactivityproject;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// In-memory cache of the screens' bitmaps, held softly so that the system can reclaim them.
public class MemoryCache {
    private final Map<String, SoftReference<Bitmap>> cache = Collections.synchronizedMap(new HashMap<>());

    public void clear() {
        cache.clear();
    }
}
