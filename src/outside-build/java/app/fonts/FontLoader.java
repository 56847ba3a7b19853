/*
 * Loads a typeface synchronously for a list of font requests, caching built typefaces by key.
 * getFontSync checks the cache, fetches font info, folds the fetch status and per-font result
 * codes into one status, builds a typeface, and caches it on success. Results are GattCallback
 * objects holding either a typeface or a status: -1 package not found, -2 from fetch status 1, -3
 * other failures, or a positive per-font code.
 */
package app.fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import androidx.room.M_2;

import cache.TypefaceCache;
import collection.PendingRequestMap;
import tasks.FontFetchResult;
import tracing.TraceSections;
import typeface.TypefaceImplHolder;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {
    public static final Object lock = new Object();
    public static final TypefaceCache fontCache = new TypefaceCache(16);
    public static final ThreadPoolExecutor executor;
    public static final PendingRequestMap dispatcher;

    /**
     * Joins each request's identifier with the style as identifier-style, separated by semicolons
     * with none trailing. Example: identifiers a and b with style 1 give a-1;b-1.
     */
    public static String createIdentifier(int style, List list) {
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < list.size(); index++) {
            sb.append(((ConnectedWaitBlock) list.get(index)).identifier);
            sb.append("-");
            sb.append(style);
            if (index < list.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    public static GattCallback getFontSync(String str, Context context, List list, int style) {
        TraceSections.begin("getFontSync");
        try {
            TypefaceCache typefaceCache = fontCache;
            // A cache hit returns at once without fetching.
            Typeface typeface = (Typeface) typefaceCache.get(str);
            if (typeface != null) {
                return new GattCallback(typeface);
            }
            try {
                FontFetchResult fetchResult = ConnectBlock.fetchFonts(context, list);
                int status = fetchResult.statusCode;
                List fontLists = (List) fetchResult.fonts;
                int failedStatus = -3;
                if (status == 0) {
                    ScanContinuation[] fonts = (ScanContinuation[]) fontLists.get(0);
                    // A successful fetch with no fonts in its first list returns status 1.
                    if (fonts == null || fonts.length == 0) {
                        status = 1;
                    } else {
                        ScanContinuation[] fontsToCheck = (ScanContinuation[]) fontLists.get(0);
                        int length = fontsToCheck.length;
                        int index = 0;
                        status = 0;
                        // The first non-zero result code decides; negative codes map to -3
                        while (true) {
                            if (index >= length) {
                                break;
                            }
                            ScanContinuation font = fontsToCheck[index];
                            // Example: result codes 0, 2, -1 give status 2, and 0, -5 give -3.
                            int code = font.resultCode;
                            if (code != 0) {
                                if (code < 0) {
                                    status = -3;
                                } else {
                                    status = code;
                                }
                                break;
                            } else {
                                index++;
                            }
                        }
                    }
                } else if (status == 1) {
                    status = -2;
                } else {
                    status = -3;
                }
                if (status != 0) {
                    return new GattCallback(status);
                }
                Typeface created;
                // The first list alone is used when there is only one or the platform is below API
                // 29; otherwise all lists go to the fallback builder.
                if (fontLists.size() <= 1 || Build.VERSION.SDK_INT < 29) {
                    ScanContinuation[] fonts = (ScanContinuation[]) fontLists.get(0);
                    M_2 typefaceImpl = TypefaceImplHolder.impl;
                    TraceSections.begin("TypefaceCompat.createFromFontInfo");
                    try {
                        created = TypefaceImplHolder.impl.s(context, fonts, style);
                    } finally {
                        // Each inner section ends in finally so begin and end calls stay paired
                        // even when creation throws.
                        Trace.endSection();
                    }
                } else {
                    M_2 typefaceImpl = TypefaceImplHolder.impl;
                    TraceSections.begin("TypefaceCompat.createFromFontInfoWithFallback");
                    try {
                        created = TypefaceImplHolder.impl.t(context, fontLists, style);
                    } finally {
                        Trace.endSection();
                    }
                }
                if (created != null) {
                    // Only a built typeface is cached; a null build returns -3, so a later call
                    // tries again.
                    typefaceCache.put(str, created);
                    return new GattCallback(created);
                } else {
                    return new GattCallback(failedStatus);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package during the fetch maps to -1.
                return new GattCallback(-1);
            }
        } finally {
            Trace.endSection();
        }
    }

    static {
        FontThreadFactory fontThreadFactory = new FontThreadFactory();
        // No core threads and at most one thread, which exits after 10 seconds idle; the unbounded
        // queue holds further tasks, so they run one at a time on a background-priority thread.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), fontThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        dispatcher = new PendingRequestMap(0);
    }
}
