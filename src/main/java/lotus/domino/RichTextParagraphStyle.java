package lotus.domino;

/**
 * A Domino RichTextParagraphStyle object.
 */
public interface RichTextParagraphStyle extends Base {
}
