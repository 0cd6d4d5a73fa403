// Stand-in for slf4j's ILoggerFactory (obfuscated kf.a_2): a gives the logger for a name.
package kf;

public interface a_2 {
    b_2 a(String name);
}
