package lotus.domino;

/**
 * A Domino RichTextStyle object.
 */
public interface RichTextStyle extends Base {
}
