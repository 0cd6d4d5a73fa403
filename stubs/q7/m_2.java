// Stand-in for the Google Mobile Ads SDK's client factory under its obfuscated name q7.m_2; it
// carries nothing.
package q7;

public final class m_2 {
    m_2() {
    }
}
