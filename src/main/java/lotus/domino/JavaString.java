package lotus.domino;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The library's messages, read from the JavaString resource bundle beside this class.
 */
public class JavaString {

    private static ResourceBundle bundle = ResourceBundle.getBundle("lotus.domino.JavaString");

    public static String getString(String key) {
        return bundle.getString(key);
    }

    public static String getFormattedString(String key, Object arg) {
        return MessageFormat.format(getString(key), new Object[] { arg });
    }

} // end of class JavaString
