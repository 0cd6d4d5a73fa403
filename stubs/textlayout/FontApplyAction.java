// Stand-in for Material's font-apply action (CancelableFontCallback.ApplyFont): the text layout a fetched font goes to.
package textlayout;

public class FontApplyAction {
    public TextLayoutHelper target;
}
