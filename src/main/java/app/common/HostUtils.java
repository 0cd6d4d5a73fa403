/*
 * Normalizes host strings and reports invalid ones as null. canonicalizeHost sends anything
 * containing a colon to parseIpv6, with a surrounding bracket pair stripped first. It then
 * reprints the 16 bytes as compressed lowercase hex, or as dotted IPv4 for mapped addresses. Other
 * names go through IDN to ASCII, are lower-cased and are checked for forbidden characters. The
 * other static helpers convert kotlin Result values to and from coroutine completion states and
 * wrap Android trace sections, while INSTANCE serves a no-op logger and a flag value; no state is
 * shared between calls.
 */
package app.common;

import android.os.Trace;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CompletedExceptionally;

import java.net.IDN;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Locale;

import kotlinx.coroutines.CompletedWithCancellation;
import measurement.FlagSource;

import measurement.ObjectFlagHolder;

import okhttp3.internal.Util;
import okio.Buffer;
import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;

public final class HostUtils implements FlagSource, ILoggerFactory {
    public static final HostUtils INSTANCE = new HostUtils();

    public HostUtils() {}

    public HostUtils(Source source, byte[] bytes) {
    }

    /**
     * Rethrows thrown unchanged: the unchecked cast to E lets a checked exception leave a method
     * that does not declare it.
     */
    private static final <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    /**
     * A failure becomes CompletedExceptionally, and a success with onCancellation becomes CompletedWithCancellation. Otherwise obj is
     * returned unchanged.
     */
    public static final Object transformResult(Object obj, Function1 onCancellation) {
        // Only a Result.Failure yields a throwable here; any other object, null included, is
        // treated as a success value.
        Throwable failure = obj instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) obj).exception : null;
        if (failure == null) {
            if (onCancellation != null) {
                obj = new CompletedWithCancellation(obj, onCancellation);
            }
        } else {
            obj = new CompletedExceptionally(failure, false);
        }
        return obj;
    }

    /**
     * Turns the CompletedExceptionally wrapping from transformResult back into ResultKt.createFailure of its field cause.
     */
    public static final Object unwrapResult(Object result) {
        if (result instanceof CompletedExceptionally) {
            return ResultKt.createFailure(((CompletedExceptionally) result).cause);
        }
        return result;
    }

    public static final String canonicalizeHost(String host) {
        Intrinsics.checkNotNullParameter(host, "<this>");
        // Any colon selects the IPv6 path, so "example.com:80" also lands here and fails to parse,
        // giving null.
        if (StringsKt.contains(host, ":", false)) {
            InetAddress inetAddress;
            // Brackets are stripped only as a pair; "[::1" keeps its bracket and is rejected
            // because '[' is not a hex digit.
            if (StringsKt.startsWith(host, "[", false) && host.endsWith("]")) {
                inetAddress = parseIpv6(host, 1, host.length() - 1);
            } else {
                inetAddress = parseIpv6(host, 0, host.length());
            }
            if (inetAddress == null) {
                return null;
            }
            byte[] address = inetAddress.getAddress();
            if (address.length == 16) {
                // Find the longest run of zero groups, which is written as "::"
                int longestRunOffset = -1;
                int longestRunLength = 0;
                int runEnd;
                // Each pass measures the zero run starting at runStart and then skips past the
                // group that ended it. Runs shorter than 4 bytes, that is a single zero group, are
                // never chosen, and the strict > keeps the first of equal runs. For
                // 2001:db8:0:0:1:0:0:1 the runs at byte offsets 4 and 10 are both 4 bytes long, so
                // offset 4 wins.
                for (int runStart = 0; runStart < address.length; runStart = runEnd + 2) {
                    runEnd = runStart;
                    while (runEnd < 16 && address[runEnd] == 0 && address[runEnd + 1] == 0) {
                        runEnd += 2;
                    }
                    int runLength = runEnd - runStart;
                    if (runLength > longestRunLength && runLength >= 4) {
                        longestRunOffset = runStart;
                        longestRunLength = runLength;
                    }
                }
                Buffer buffer = new Buffer();
                int index = 0;
                // The chosen run emits one colon here and the next group adds its own separator,
                // which yields "::". The example above prints 2001:db8::1:0:0:1, an all-zero
                // address prints "::", and a run ending at byte 16 needs the extra colon below.
                while (index < address.length) {
                    if (index == longestRunOffset) {
                        buffer.writeByte(':');
                        index += longestRunLength;
                        if (index == 16) {
                            buffer.writeByte(':');
                        }
                    } else {
                        if (index > 0) {
                            buffer.writeByte(':');
                        }
                        // Two bytes form one group, printed in lowercase hex without leading
                        // zeros, so 00 01 prints 1 and 00 00 prints 0.
                        buffer.writeHexadecimalUnsignedLong((address[index] & 0xff) << 8 | address[index + 1] & 0xff);
                        index += 2;
                    }
                }
                return buffer.readUtf8();
            } else if (address.length == 4) {
                return inetAddress.getHostAddress();
            } else {
                throw new AssertionError("Invalid IPv6 address: '" + host + '\'');
            }
        } else {
            try {
                // IDN.toASCII throws IllegalArgumentException for labels it cannot convert, and
                // the catch below turns that into null.
                String ascii = IDN.toASCII(host);
                Intrinsics.checkNotNullExpressionValue(ascii, "toASCII(host)");
                // Locale.US keeps lower-casing independent of the device locale, so 'I' becomes
                // 'i' and never a dotless i.
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "US");
                String lowerCase = ascii.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                int index = 0;
                // An empty host is rejected rather than returned as an empty string.
                if (lowerCase.length() == 0) {
                    return null;
                }
                int length = lowerCase.length();
                while (true) {
                    if (index >= length) {
                        return lowerCase;
                    }
                    int next = index + 1;
                    char charAt = lowerCase.charAt(index);
                    // Reject control characters, non-ASCII and characters not allowed in a host
                    if (Intrinsics.compare(charAt, 31) <= 0 || Intrinsics.compare(charAt, 127) >= 0 || StringsKt.indexOf(" #%/:?@[\\]", charAt, 0, false) != -1) {
                        return null;
                    }
                    index = next;
                }
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }

    /**
     * Parses host from pos up to limit as IPv6 text into 16 bytes and returns null for malformed
     * input. That covers more than eight groups, a second "::", a group of zero or more than four
     * hex digits, too few groups without "::", and a bad trailing IPv4 part. byteCount is the next
     * byte to write, and compressAt is the byte offset just after the "::" marker.
     */
    public static final InetAddress parseIpv6(String host, int pos, int limit) {
        try {
            byte[] address = new byte[16];
            int byteCount = 0;
            int compressAt = -1;
            int groupStart = -1;
            while (pos < limit) {
                // Sixteen bytes already written means another group would not fit.
                if (byteCount == 16) {
                    return null;
                }
                int afterColons = pos + 2;
                if (afterColons <= limit && StringsKt.startsWith(host, "::", pos, false)) {
                    // "::" may appear only once
                    if (compressAt != -1) {
                        return null;
                    }
                    // The marker counts as one zero group: its two bytes are reserved, already
                    // zero in the new array, and compressAt points past them; a "::" at the very
                    // end leaves nothing more to parse.
                    byteCount += 2;
                    compressAt = byteCount;
                    if (afterColons == limit) {
                        break;
                    }
                    groupStart = afterColons;
                } else {
                    // A group after the first must be preceded by ':' or, for a trailing IPv4
                    // part, by '.'; the first group needs neither.
                    if (byteCount != 0) {
                        if (!StringsKt.startsWith(host, ":", pos, false)) {
                            if (StringsKt.startsWith(host, ".", pos, false)) {
                                // Embedded IPv4 address replaces the last group and fills four bytes
                                int addressOffset = byteCount - 2;
                                int octetIndex = addressOffset;
                                boolean ipv4Valid;
                                ipv4Loop:
                                while (true) {
                                    if (groupStart >= limit) {
                                        // Exactly four octets must be read, so "::ffff:1.2.3"
                                        // fails with three.
                                        ipv4Valid = octetIndex == addressOffset + 4;
                                        break;
                                    }
                                    // This stops a write past the last byte, for example when the
                                    // IPv4 part would start at byte 14.
                                    if (octetIndex == 16) {
                                        ipv4Valid = false;
                                        break;
                                    }
                                    if (octetIndex != addressOffset) {
                                        if (host.charAt(groupStart) != '.') {
                                            ipv4Valid = false;
                                            break;
                                        }
                                        groupStart++;
                                    }
                                    int octetEnd = groupStart;
                                    int octet = 0;
                                    while (octetEnd < limit) {
                                        char charAt = host.charAt(octetEnd);
                                        if (Intrinsics.compare(charAt, 48) < 0 || Intrinsics.compare(charAt, 57) > 0) {
                                            break;
                                        }
                                        // Leading zeros and values above 255 are not allowed
                                        if (octet == 0 && groupStart != octetEnd) {
                                            ipv4Valid = false;
                                            break ipv4Loop;
                                        }
                                        // Digits accumulate in decimal, so "25" followed by '6'
                                        // gives 256 and fails.
                                        octet = (octet * 10) + charAt - 48;
                                        if (octet > 255) {
                                            ipv4Valid = false;
                                            break ipv4Loop;
                                        }
                                        octetEnd++;
                                    }
                                    // An empty octet, as in "1..2", is invalid.
                                    if (octetEnd - groupStart == 0) {
                                        ipv4Valid = false;
                                        break;
                                    }
                                    address[octetIndex] = (byte) octet;
                                    octetIndex++;
                                    groupStart = octetEnd;
                                }
                                if (!ipv4Valid) {
                                    return null;
                                }
                                // Adding two to the rewound offset makes byteCount cover all four
                                // IPv4 bytes, and the IPv4 part must be last, so parsing ends.
                                byteCount += 2;
                                break;
                            }
                            return null;
                        }
                        pos++;
                    }
                    groupStart = pos;
                }
                // A group is read up to the next non-hex character, and its value goes big-endian
                // into two bytes; "12345" or the empty group in "1:" is rejected.
                pos = groupStart;
                int value = 0;
                for (; pos < limit; pos++) {
                    int digit = Util.decodeHexDigit(host.charAt(pos));
                    if (digit == -1) {
                        break;
                    }
                    value = (value << 4) + digit;
                }
                int groupLength = pos - groupStart;
                if (groupLength == 0 || groupLength > 4) {
                    return null;
                }
                int nextByte = byteCount + 1;
                address[byteCount] = (byte) ((value >>> 8) & 255);
                byteCount = nextByte + 1;
                address[nextByte] = (byte) (value & 255);
            }
            // Fewer than 16 bytes is valid only with "::". The bytes written after the marker move
            // to the end and the gap is zero-filled. For "1::2", byteCount is 6 and compressAt is
            // 4, so bytes 4 to 5 move to 14 to 15 and bytes 4 to 13 are zeroed, giving
            // 1:0:0:0:0:0:0:2.
            if (byteCount != 16) {
                if (compressAt == -1) {
                    return null;
                }
                int preCompress = byteCount - compressAt;
                System.arraycopy(address, compressAt, address, 16 - preCompress, preCompress);
                Arrays.fill(address, compressAt, (16 - byteCount) + compressAt, (byte) 0);
            }
            return InetAddress.getByAddress(address);
        } catch (Throwable thrown) {
            // Any Throwable is rethrown as is, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Trace sections exist from API 18, and below that both methods do nothing. Calls should still
     * be paired on one thread, because endSection closes the latest section begun on that thread.
     */
    public static void beginTrace(String name) {
        if (com.google.android.exoplayer2.util.Util.SDK_INT >= 18) {
            Trace.beginSection(name);
        }
    }

    public static void endTrace() {
        if (com.google.android.exoplayer2.util.Util.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    @Override
    public Logger getLogger(String identifier) {
        // Every identifier gets the same no-op logger, so anything logged through this factory is
        // discarded.
        return NOPLogger.NOP_LOGGER;
    }

    @Override
    public Object value() {
        return ObjectFlagHolder.instance.flags().value();
    }
}
