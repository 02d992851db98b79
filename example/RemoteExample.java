import lotus.domino.NotesFactory;
import lotus.domino.Session;

/**
 * Opens a remote session by host (first argument, 127.0.0.1:8080 when none is given), then prints
 * the user name, the platform and an environment value it sets and reads back.
 */
public class RemoteExample {

    public static void main(String[] args) throws Exception {
        String host = args.length > 0 ? args[0] : "127.0.0.1:8080";
        Session session = NotesFactory.createSession(host, "Jane Doe/Sales/Acme", "secret");
        try {
            session.setEnvironmentVar("Greeting", "hello from the example");
            System.out.println("User:     " + session.getUserName());
            System.out.println("Platform: " + session.getPlatform());
            System.out.println("Greeting: " + session.getEnvironmentString("Greeting"));
        } finally {
            session.recycle();
        }
    }
}
