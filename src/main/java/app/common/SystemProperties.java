/*
 * Mostly static helpers around JVM system properties. getSystemProperty reads one and turns a
 * SecurityException into null, getLongPropertyInRange parses it as a signed decimal long and
 * enforces an inclusive range, and the int, long and boolean getters build on these two. A missing
 * property always yields the caller's default without a range check, while a present but
 * unparsable or out-of-range value throws IllegalStateException. The remaining members are
 * independent utilities: Android logging, map capacity, argument checks, suppressed exceptions, a
 * bundle-filtering task continuation and a flag value.
 */
package app.common;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import kotlin.text.CharsKt;
import kotlin.jvm.internal.Intrinsics;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import measurement.FlagSource;
import measurement.LongFlagHolder;
import com.google.android.gms.tasks.SuccessContinuation;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class SystemProperties implements FlagSource, SuccessContinuation {
    public static final int[] cropAttributes = {R.attr.cropAspectRatioX, R.attr.cropAspectRatioY,
            R.attr.cropAutoZoomEnabled, R.attr.cropBackgroundColor, R.attr.cropBorderCornerColor,
            R.attr.cropBorderCornerLength, R.attr.cropBorderCornerOffset,
            R.attr.cropBorderCornerThickness, R.attr.cropBorderLineColor, R.attr.cropBorderLineThickness,
            R.attr.cropFixAspectRatio, R.attr.cropFlipHorizontally, R.attr.cropFlipVertically,
            R.attr.cropGuidelines, R.attr.cropGuidelinesColor, R.attr.cropGuidelinesThickness,
            R.attr.cropInitialCropWindowPaddingRatio, R.attr.cropMaxCropResultHeightPX,
            R.attr.cropMaxCropResultWidthPX, R.attr.cropMaxZoom, R.attr.cropMinCropResultHeightPX,
            R.attr.cropMinCropResultWidthPX, R.attr.cropMinCropWindowHeight,
            R.attr.cropMinCropWindowWidth, R.attr.cropMultiTouchEnabled,
            R.attr.cropSaveBitmapToInstanceState, R.attr.cropScaleType, R.attr.cropShape,
            R.attr.cropShowCropOverlay, R.attr.cropShowProgressBar, R.attr.cropSnapRadius,
            R.attr.cropTouchRadius};
    public static final SystemProperties primary = new SystemProperties();
    public static final SystemProperties secondary = new SystemProperties();
    public static volatile boolean enabled;
    public static com.bumptech.glide.manager.g_2 requestManager;

    public static final String getSystemProperty(String key) {
        try {
            return System.getProperty(key);
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Accepts one optional '+' or '-' and then decimal digits only, with no spaces. Digits
     * accumulate as a negative number bounded by limit, which is -Long.MAX_VALUE for unsigned or
     * '+' input and Long.MIN_VALUE after '-'. So "-9223372036854775808" parses, while
     * "9223372036854775808" overflows and throws.
     */
    public static final long getLongPropertyInRange(String key, long defaultVal, long min, long max) {
        String it = getSystemProperty(key);
        if (it != null) {
            CharsKt.checkRadix(10);
            int length = it.length();
            Long longOrNull = null;
            if (length != 0) {
                int i = 0;
                boolean negative = false;
                boolean signValid = true;
                char charAt = it.charAt(0);
                int firstCompare = Intrinsics.compare(charAt, 48);
                long limit = -9223372036854775807L;
                if (firstCompare < 0) {
                    // A first character below '0' must be a sign followed by more text, so "-" or
                    // "+" alone fails, as does any other leading symbol.
                    if (length == 1) {
                        signValid = false;
                    } else if (charAt == '-') {
                        negative = true;
                        limit = Long.MIN_VALUE;
                        i = 1;
                    } else if (charAt == '+') {
                        i = 1;
                    } else {
                        signValid = false;
                    }
                }
                if (signValid) {
                    // Digits are accumulated as a negative value so that Long.MIN_VALUE fits
                    long accumulated = 0;
                    long multiplyLimit = -256204778801521550L;
                    while (true) {
                        if (i >= length) {
                            if (negative) {
                                longOrNull = Long.valueOf(accumulated);
                            } else {
                                longOrNull = Long.valueOf(-accumulated);
                            }
                            break;
                        }
                        int digit = Character.digit((int) it.charAt(i), 10);
                        if (digit < 0) {
                            break;
                        }
                        // Crossing the initial multiplyLimit swaps it once for limit / 10; a value
                        // still below that would pass limit when multiplied by ten, so parsing
                        // stops.
                        if (accumulated < multiplyLimit) {
                            if (multiplyLimit != -256204778801521550L) {
                                break;
                            }
                            multiplyLimit = limit / 10;
                            if (accumulated < multiplyLimit) {
                                break;
                            }
                        }
                        long shifted = accumulated * 10;
                        // For the last digit of 9223372036854775808, shifted is
                        // -9223372036854775800 and limit + 8 is -9223372036854775799, so this
                        // breaks; with '-' the limit is one lower and the value fits.
                        if (shifted < limit + ((long) digit)) {
                            break;
                        }
                        accumulated = shifted - ((long) digit);
                        i++;
                    }
                }
            }
            // Only a fully consumed number sets longOrNull, so empty text, a stray character and
            // overflow all throw here.
            if (longOrNull == null) {
                throw new IllegalStateException(("System property '" + key + "' has unrecognized value '" + it + '\'').toString());
            }
            defaultVal = longOrNull.longValue();
            if (!(min <= defaultVal && defaultVal <= max)) {
                throw new IllegalStateException(("System property '" + key + "' should be in range " + min + ".." + max + ", but is '" + defaultVal + '\'').toString());
            }
        }

        return defaultVal;

    }

    /**
     * Returns an immutable one-entry map built from whichever entry the iterator yields first; an
     * empty map makes next() throw NoSuchElementException.
     */
    public static final Map firstEntryAsMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Iterator it = map.entrySet().iterator();
        Map.Entry entry = (Map.Entry) it.next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().…ingletonMap(key, value) }");
        return singletonMap;
    }

    /**
     * Bit 4 of flags forces min to 1 and bit 8 forces max to Integer.MAX_VALUE, replacing the
     * passed bounds. The default and both bounds are ints, so the narrowing cast never changes the
     * result.
     */
    public static int getIntProperty(String key, int defaultValue, int min, int max, int flags) {
        if ((flags & 4) != 0) {
            min = 1;
        }
        if ((flags & 8) != 0) {
            max = Integer.MAX_VALUE;
        }
        return (int) getLongPropertyInRange(key, defaultValue, (long) min, (long) max);
    }

    public static long getLongProperty(String key, long defaultValue) {
        // The range starts at 1, so a zero or negative value in the property throws.
        return getLongPropertyInRange(key, defaultValue, 1, Long.MAX_VALUE);
    }

    public static final boolean getBooleanProperty(String key, boolean defaultValue) {
        String systemProperty = getSystemProperty(key);
        if (systemProperty != null) {
            // parseBoolean is true only for "true" in any letter case, so any other present value,
            // "1" or "yes" included, gives false rather than defaultValue.
            return Boolean.parseBoolean(systemProperty);
        }
        return defaultValue;
    }

    public static void logMessage(int priority, Throwable throwable, String msg, Object... args) {
        // Formatting runs only when args are given, so a message containing '%' is otherwise
        // logged verbatim.
        if (args.length > 0) {
            msg = String.format(msg, args);
        }

        if (throwable != null) {
            // With a throwable, a null message falls back to the throwable's own message, and the
            // stack trace is appended on a new line.
            if (msg == null) {
                msg = throwable.getMessage();
            }
            msg = String.format("%1$s\n%2$s", msg, Log.getStackTraceString(throwable));
        }

        com.nostra13.universalimageloader.core.ImageLoader logger = com.nostra13.universalimageloader.core.ImageLoader.instance;
        // Every message goes out under the tag "c" at the given priority.
        Log.println(priority, "c", msg);
    }

    public static final void addSuppressedException(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so the
        // same object is skipped.
        if (throwable != exception) {
            kotlin.internal.PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }

    public static final Iterator arrayIterator(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return kotlin.jvm.internal.ArrayIteratorKt.iterator(array);
    }

    @Override
    public Task then(Object arg) {
        // A non-Bundle argument fails this cast with ClassCastException, and the returned task is
        // already complete.
        BaseBundle bundle = (Bundle) arg;
        // A bundle carrying "google.messenger" resolves to null
        return Tasks.forResult(bundle != null && bundle.containsKey("google.messenger") ? null : bundle);
    }

    @Override
    public Object value() {
        // The cast keeps only the low 32 bits of the long flag.
        return (int) LongFlagHolder.instance.flags().longValue();
    }

    /**
     * Returns a capacity that keeps i entries within a load of 0.75, so 12 gives 12 / 0.75 + 1 =
     * 17. Negative i passes through, i below 3 gets one extra slot, and i of 1073741824 or more
     * gets Integer.MAX_VALUE.
     */
    public static final int newCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            return (int) (((float) i / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * The reference is returned so the check can be used inline.
     */
    public static Object requireNonNullArg(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return reference;
    }
}
