// Stand-in for slf4j's Logger (obfuscated kf.b_2).
package kf;

public interface b_2 {
}
