package lotus.domino.local;

/**
 * A local RichTextParagraphStyle, held by its handle in the native runtime.
 */
public class RichTextParagraphStyle extends Base implements lotus.domino.RichTextParagraphStyle {

    RichTextParagraphStyle(long handle) {
        super(handle);
    }

}
