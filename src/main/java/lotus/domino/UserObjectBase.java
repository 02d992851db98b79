package lotus.domino;

/**
 * The base of a user object loaded on the server; it travels by value.
 */
public class UserObjectBase implements java.io.Serializable {
}
