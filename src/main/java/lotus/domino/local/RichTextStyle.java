package lotus.domino.local;

/**
 * A local RichTextStyle, held by its handle in the native runtime.
 */
public class RichTextStyle extends Base implements lotus.domino.RichTextStyle {

    RichTextStyle(long handle) {
        super(handle);
    }

}
