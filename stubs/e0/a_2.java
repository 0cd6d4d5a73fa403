// Stand-in for androidx's ColorUtils (obfuscated e0.a_2): e = setAlphaComponent.
package e0;

public final class a_2 {
    public static int e(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }
}
