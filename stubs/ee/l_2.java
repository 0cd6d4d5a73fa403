// Stand-in for kotlin's Function1 (obfuscated ee.l_2).
package ee;

public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
