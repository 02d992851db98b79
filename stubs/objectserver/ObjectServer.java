/*
 * Stand-in for the object server that remote sessions talk to: not the real host program, a small
 * in-memory one for running the client here. It serves the IOR of its session factory over HTTP
 * at /diiop_ior.txt and answers each CORBA call from the call's input and its own state.
 */
package objectserver;

import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpServer;

import lotus.domino.NotesException;
import lotus.domino.NotesExceptionHelper;
import lotus.domino.corba.*;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

public class ObjectServer {
    /** The ids of the NotesExceptions this server raises. */
    public static final int NO_DATABASE = 4063, BAD_DATE = 4045, BAD_FORMULA = 4398;
    static final String SERVER_NAME = "CN=StandIn/O=Local", VERSION = "Release 1.0 (stand-in)";

    final ORB orb;
    final POA poa;
    final HttpServer http;
    /** The databases, by file name; names.nsf is the address book. */
    final Set<String> databases = ConcurrentHashMap.newKeySet();

    public ObjectServer(int port) throws Exception {
        Properties props = new Properties();
        props.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
        props.setProperty("com.sun.corba.ee.ORBServerPort", "0");
        orb = ORB.init(new String[0], props);
        poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        poa.the_POAManager().activate();
        databases.add("names.nsf");
        byte[] ior = orb.object_to_string(new Factory().ref()).getBytes("US-ASCII");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/diiop_ior.txt", exchange -> {
            exchange.sendResponseHeaders(200, ior.length);
            exchange.getResponseBody().write(ior);
            exchange.close();
        });
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        orb.shutdown(false);
    }

    /** Starts the server on the port given (0: any free one) and serves until killed. */
    public static void main(String[] args) throws Exception {
        ObjectServer server = new ObjectServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Serving http://127.0.0.1:" + server.port() + "/diiop_ior.txt");
        server.orb.run();
    }

    /** What an operation writes into its reply. */
    interface Reply {
        void write(OutputStream out);
    }

    /** A servant that reads its arguments inline; every object can be recycled. */
    class Obj extends Servant implements InvokeHandler {
        final String[] ids;

        Obj(String kind) {
            ids = new String[] { "IDL:lotus/domino/corba/" + kind + ":1.0", "IDL:lotus/domino/corba/IBase:1.0" };
        }

        public String[] _all_interfaces(POA p, byte[] oid) {
            return ids;
        }

        org.omg.CORBA.Object ref() {
            try {
                return poa.servant_to_reference(this);
            } catch (Exception e) {
                throw new org.omg.CORBA.INTERNAL(e.toString());
            }
        }

        Reply writeRef() {
            org.omg.CORBA.Object ref = ref();
            return out -> out.write_Object(ref);
        }

        Reply call(String op, InputStream in) throws NotesException {
            if (op.equals("recycle")) {
                recycle(ref());
            } else if (op.equals("bulkRecycle")) {
                for (int n = in.read_long(); n > 0; n--)
                    recycle(NameAndObjectHelper.read(in).baseObject);
            } else {
                throw new org.omg.CORBA.BAD_OPERATION(op);
            }
            return out -> { };
        }

        void recycle(org.omg.CORBA.Object ref) {
            try {
                if (ref != null)
                    poa.deactivate_object(poa.reference_to_id(ref));
            } catch (Exception e) {
                // recycled already
            }
        }

        public OutputStream _invoke(String op, InputStream in, ResponseHandler rh) {
            OutputStream out;
            try {
                Reply reply = call(op, in);
                out = rh.createReply();
                reply.write(out);
            } catch (NotesException e) {
                out = rh.createExceptionReply();
                NotesExceptionHelper.write(out, e);
            }
            return out;
        }
    }

    class Factory extends Obj {
        Factory() {
            super("ISessionFactory");
        }

        Reply call(String op, InputStream in) throws NotesException {
            if (!op.equals("createSession"))
                return super.call(op, in);
            String user = in.read_string();
            in.read_string(); // the password: any is taken
            for (int n = in.read_long(); n > 0; n--)
                in.read_string(); // the headers
            return new SessionObj(user.isEmpty() ? "Anonymous" : user).writeRef();
        }
    }

    class SessionObj extends Obj {
        final String user;
        final Map<String, ItemValue> userVars = new HashMap<>(), systemVars = new HashMap<>();

        SessionObj(String user) {
            super("ISession");
            this.user = user;
        }

        Reply call(String op, InputStream in) throws NotesException {
            switch (op) {
            case "close":
                return out -> { };
            case "resolve": {
                String url = in.read_string();
                org.omg.CORBA.Object db = openDatabase(url.substring(url.lastIndexOf('/') + 1), false);
                return out -> {
                    out.write_Object(db);
                    out.write_string("Database");
                    out.write_long(0);
                };
            }
            case "createDateTime": {
                DateTime dt = new DateTime(parse(in.read_string()));
                return out -> DateTimeHelper.write(out, dt);
            }
            case "createDateTimeObject":
                DateTimeHelper.read(in);
                return new Obj("IDateTime").writeRef();
            case "createLog":
                in.read_string();
                return new Obj("ILog").writeRef();
            case "createName": {
                NameData name = split(in.read_string());
                return out -> NameDataHelper.write(out, name);
            }
            case "createNewsletter":
                in.read_Object();
                return new Obj("INewsletter").writeRef();
            case "createRichTextStyle":
                return out -> RichTextStyleDataHelper.write(out, new RichTextStyleData(0, 0, 10, 0));
            case "createRichTextParagraphStyle":
                return out -> RichTextParagraphStyleDataHelper.write(out, new RichTextParagraphStyleData(0, 0, 0));
            case "evaluate": {
                ItemValue value = evaluate(in.read_string());
                in.read_Object();
                return out -> ItemValueHelper.write(out, value);
            }
            case "freeTimeSearch":
                return freeTimeSearch(in);
            case "getAddressBooks": {
                org.omg.CORBA.Object book = new Obj("IDatabase").ref();
                return out -> {
                    out.write_long(1);
                    out.write_Object(book);
                };
            }
            case "getData": {
                SessionData data = new SessionData(user, split(user).common, SERVER_NAME,
                                                   System.getProperty("os.name"), VERSION, true);
                return out -> SessionDataHelper.write(out, data);
            }
            case "getDatabase": {
                String server = in.read_string(), file = in.read_string();
                return dbCache(server, file, openDatabase(file, in.read_boolean()));
            }
            case "getDbDirectory":
                in.read_string();
                return new Obj("IDbDirectory").writeRef();
            case "getEnvironmentString": {
                ItemValue value = variable(in);
                String text = value.texts.length > 0 ? value.texts[0]
                    : value.numbers.length > 0 ? String.valueOf(value.numbers[0]) : "";
                return out -> out.write_string(text);
            }
            case "getEnvironmentValue": {
                ItemValue value = variable(in);
                return out -> ItemValueHelper.write(out, value);
            }
            case "setEnvironmentVar": {
                String name = in.read_string();
                ItemValue value = ItemValueHelper.read(in);
                (in.read_boolean() ? systemVars : userVars).put(name, value);
                return out -> { };
            }
            case "getURLDatabase":
                return dbCache("", "web.nsf", openDatabase("web.nsf", true));
            case "getUserNameList": {
                NameData name = split(user);
                return out -> {
                    out.write_long(1);
                    NameDataHelper.write(out, name);
                };
            }
            case "setCvtMimeToRT":
                in.read_boolean(); // the client keeps the flag
                return out -> { };
            case "getURL":
                return out -> out.write_string("notes://" + split(SERVER_NAME).common + "/");
            default:
                return super.call(op, in);
            }
        }

        ItemValue variable(InputStream in) {
            String name = in.read_string();
            ItemValue value = (in.read_boolean() ? systemVars : userVars).get(name);
            return value != null ? value : new ItemValue(ItemValue.TEXT, new String[0], new double[0]);
        }

        Reply dbCache(String server, String file, org.omg.CORBA.Object db) {
            return out -> {
                out.write_Object(db);
                out.write_string(server);
                out.write_string(file);
            };
        }

        /** Each free slot of the given minutes from the window's start; only the first when asked. */
        Reply freeTimeSearch(InputStream in) {
            DateRange window = DateRangeHelper.read(in);
            long step = in.read_long() * 60000L;
            // The names are read and dropped, so every slot of the window counts as free whoever
            // is named. Domino, by contrast, checks the busy time of each named person.
            for (int n = in.read_long(); n > 0; n--)
                in.read_string();
            boolean firstFit = in.read_boolean();
            List<DateRange> free = new ArrayList<>();
            for (long t = window.start.millis; step > 0 && t + step <= window.end.millis; t += step) {
                free.add(new DateRange(new DateTime(t), new DateTime(t + step)));
                if (firstFit)
                    break;
            }
            return out -> {
                out.write_long(free.size());
                for (DateRange range : free)
                    DateRangeHelper.write(out, range);
            };
        }
    }

    /** A handle on the database of that file name, made first when asked to create it. */
    org.omg.CORBA.Object openDatabase(String file, boolean create) throws NotesException {
        if (!databases.contains(file) && !(create && databases.add(file)))
            throw new NotesException(NO_DATABASE, "No database " + file + " on this server");
        return new Obj("IDatabase").ref();
    }

    /** Reads "yyyy-mm-dd", with " hh:mm" or " hh:mm:ss" after it, as UTC. */
    static long parse(String text) throws NotesException {
        try {
            LocalDateTime time = text.length() > 10 ? LocalDateTime.parse(text.replace(' ', 'T'))
                : LocalDate.parse(text).atStartOfDay();
            return time.toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new NotesException(BAD_DATE, "Not a date-time: " + text);
        }
    }

    /** Splits a hierarchical name, "CN=a/OU=b/O=c" or "a/b/c", into its parts. */
    static NameData split(String name) {
        String[] parts = name.split("/");
        StringBuilder canonical = new StringBuilder(), abbreviated = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].substring(parts[i].indexOf('=') + 1);
            String label = parts.length == 1 ? "" : i == 0 ? "CN=" : i == parts.length - 1 ? "O=" : "OU=";
            canonical.append(i > 0 ? "/" : "").append(label).append(parts[i]);
            abbreviated.append(i > 0 ? "/" : "").append(parts[i]);
        }
        return new NameData(canonical.toString(), abbreviated.toString(), parts[0],
                            parts.length > 1 ? parts[parts.length - 1] : "");
    }

    /** Formulas here are literals only: a quoted text, a number, or a list of one kind joined by ':'. */
    static ItemValue evaluate(String formula) throws NotesException {
        String[] items = formula.split(":");
        String[] texts = new String[items.length];
        double[] numbers = new double[items.length];
        int quoted = 0;
        for (int i = 0; i < items.length; i++) {
            String item = items[i].trim();
            if (item.length() > 1 && item.startsWith("\"") && item.endsWith("\"")) {
                texts[quoted++] = item.substring(1, item.length() - 1);
            } else {
                try {
                    numbers[i] = Double.parseDouble(item);
                } catch (NumberFormatException e) {
                    throw new NotesException(BAD_FORMULA, "Cannot evaluate " + formula);
                }
            }
        }
        if (quoted == items.length)
            return new ItemValue(ItemValue.TEXT, texts, new double[0]);
        if (quoted == 0)
            return new ItemValue(ItemValue.NUMBER, new String[0], numbers);
        throw new NotesException(BAD_FORMULA, "A list mixes texts and numbers: " + formula);
    }
}
