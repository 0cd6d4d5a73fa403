// Stand-in for kotlin's PlatformImplementations under the name platform.SuppressionStrategy.
package platform;

public class SuppressionStrategy extends kotlin.internal.PlatformImplementations {
}
