// Stand-in for okio's Buffer (obfuscated ff.d_2): f0 = writeByte, i = writeHexadecimalUnsignedLong, X = readUtf8.
package ff;

public final class d_2 {
    private final okio.Buffer buffer = new okio.Buffer();

    public d_2 f0(int b) {
        buffer.writeByte(b);
        return this;
    }

    public d_2 i(long v) {
        buffer.writeHexadecimalUnsignedLong(v);
        return this;
    }

    public String X() {
        return buffer.readUtf8();
    }
}
