/*
 * Checks NotesFactory.getIOR against a local HTTP server that serves the field body at
 * /diiop_ior.txt. The server binds port 0 so the system picks a free port, and host() reads that
 * port back. Each test sets body before the call because the handler reads the field when the
 * request arrives.
 */
package lotus.domino;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GetIORTest {

    private HttpServer http;
    private String body;

    @Before
    public void serve() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/diiop_ior.txt", exchange -> {
            byte[] bytes = body.getBytes("UTF-8");
            // The HttpServer API takes -1 to mean no body and 0 to mean a chunked body of unknown
            // length, so an empty file is sent with -1.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        http.start();
    }

    @After
    public void stop() {
        http.stop(0);
    }

    private String host() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    private int failure(String served) throws Exception {
        body = served;
        return LocalSessionTest.failure(() -> NotesFactory.getIOR(host()));
    }

    @Test
    public void readsTheIORJoinedUpToItsPrefix() throws Exception {
        body = "\nIOR:0A1B\nleft unread\n";
        assertEquals("IOR:0A1B", NotesFactory.getIOR(host()));
    }

    @Test
    public void refusesAnEmptyFileOrTextWithoutThePrefix() throws Exception {
        assertEquals(4456, failure(""));
        assertEquals(4456, failure("not an object reference"));
    }

    @Test
    public void reportsAHostThatCannotBeRead() throws Exception {
        int port;
        // The port is opened and closed at once, so nothing listens there when getIOR connects;
        // the test expects id 4457.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        assertEquals(4457, LocalSessionTest.failure(() -> NotesFactory.getIOR("127.0.0.1:" + port)));
    }
}
