/*
 * Round-trips each branch of the UpdateDoc union through UpdateDocHelper, first by CDR stream and
 * then inside an Any. Setting a branch on the same UpdateDoc replaces the one set before, so each
 * roundTrip reads back only the newest branch.
 */
package lotus.domino.corba;

import static org.junit.Assert.*;

import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.OutputStream;

public class UpdateDocHelperTest {

    private static final ORB orb = ORB.init();

    /**
     * Writes into an ORB output stream, then reads from the input stream made from that same
     * buffer. Any mismatch between write and read therefore shows up as a wrong value or a stream
     * error.
     */
    private static UpdateDoc roundTrip(UpdateDoc doc) {
        OutputStream out = orb.create_output_stream();
        UpdateDocHelper.write(out, doc);
        return UpdateDocHelper.read(out.create_input_stream());
    }

    private static ItemValue texts(String... texts) {
        return new ItemValue(ItemValue.TEXT, texts, new double[0]);
    }

    @Test
    public void everyBranchReadsBackAsWritten() {
        UpdateDoc doc = new UpdateDoc();
        doc.docFlags(new DocFlags(true, false, true));
        DocFlags flags = roundTrip(doc).docFlags();
        assertTrue(flags.isEncryptOnSend && !flags.isSaveMessageOnSend && flags.isSignOnSend);

        doc.repVal(texts("a"));
        assertArrayEquals(new String[] { "a" }, roundTrip(doc).repVal().texts);
        doc.newVal(new ItemValue(ItemValue.NUMBER, new String[0], new double[] { 1.5, 2 }));
        // A delta of 0 requires the doubles to come back exactly.
        assertArrayEquals(new double[] { 1.5, 2 }, roundTrip(doc).newVal().numbers, 0);
        doc.itemVal(texts("x", "y"));
        assertArrayEquals(new String[] { "x", "y" }, roundTrip(doc).itemVal().texts);

        doc.itemFlags(new ItemFlags(false, true, false, true));
        ItemFlags itemFlags = roundTrip(doc).itemFlags();
        assertTrue(!itemFlags.isSummary && itemFlags.isProtected && !itemFlags.isEncrypted && itemFlags.isSigned);

        doc.remoteID(new int[] { 4, 9 });
        assertArrayEquals(new int[] { 4, 9 }, roundTrip(doc).remoteID());

        doc.notUsed(true);
        UpdateDoc back = roundTrip(doc);
        assertTrue(back.notUsed());
        assertEquals(0x80000000, back.discriminator());
    }

    @Test
    public void anAnyHoldsTheUnion() {
        UpdateDoc doc = new UpdateDoc();
        doc.remoteID(new int[] { 7, 8, 9 });
        Any any = orb.create_any();
        UpdateDocHelper.insert(any, doc);
        assertTrue(any.type().equal(UpdateDocHelper.type()));
        assertArrayEquals(new int[] { 7, 8, 9 }, UpdateDocHelper.extract(any).remoteID());

        doc.itemVal(texts("kept"));
        // Inserting into an Any that already holds a value replaces it, so extract sees the
        // itemVal branch and not remoteID.
        UpdateDocHelper.insert(any, doc);
        assertArrayEquals(new String[] { "kept" }, UpdateDocHelper.extract(any).itemVal().texts);
    }
}
