/*
 * Holds the int constants of the DOM IDL, which any class implementing IBase reads without
 * qualification: version numbers, navigation codes, note-ID flags and read masks, all written as
 * hex bit patterns.
 */
package lotus.domino.corba;

/**
 * The IBase interface holds static members for the DOM IDL.
 */
public interface IBase extends IBaseOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{

    /**
     * The current pair is 1.2 and the MINIMUM pair is 1.0, each held as separate major and minor
     * ints.
     */
    static final int DOM_MAJOR_VERSION = 0x1;
    static final int DOM_MINOR_VERSION = 0x2;
    static final int DOM_MAJOR_MINIMUM_VERSION = 0x1;
    static final int DOM_MINOR_MINIMUM_VERSION = 0x0;
    /**
     * 0xFFFFFFFF is -1 in Java. Compare it as a signed int, or widen it with & 0xFFFFFFFFL to
     * get 4294967295.
     */
    static final int NOTES_MAX_LONG = 0xFFFFFFFF;
    static final int VN_MORE_TO_READ = 0x20;
    static final int NOTES_NAVIGATE_CURRENT = 0x0;
    static final int NOTES_NAVIGATE_NEXT = 0x1;
    static final int NOTES_NAVIGATE_PARENT = 0x3;
    static final int NOTES_NAVIGATE_CHILD = 0x4;
    static final int NOTES_NAVIGATE_NEXT_PEER = 0x5;
    static final int NOTES_NAVIGATE_PREV_PEER = 0x6;
    static final int NOTES_NAVIGATE_PREV = 0x9;
    static final int NOTES_NAVIGATE_NEXT_HIT = 0x1D;
    static final int NOTES_NAVIGATE_PREV_HIT = 0x1E;
    static final int NOTES_NAVIGATE_CURRENT_HIT = 0x1F;
    static final int NOTES_NAVIGATE_NEXT_CATEGORY = 0x29;
    static final int NOTES_NAVIGATE_PREV_CATEGORY = 0x2A;
    static final int NOTES_NAVIGATE_NEXT_NONCATEGORY = 0x2B;
    static final int NOTES_NAVIGATE_PREV_NONCATEGORY = 0x2C;
    /**
     * These three bits sit above every move code in this list, the largest being 0x2C, so OR-ing
     * one with a move code keeps both recoverable.
     */
    static final int NOTES_NAVIGATE_MINLEVEL = 0x100;
    static final int NOTES_NAVIGATE_MAXLEVEL = 0x200;
    static final int NOTES_NAVIGATE_CONTINUE = 0x8000;
    /**
     * 0x80000000 sets the sign bit, so as an int it is negative; CATEGORY_TOTAL adds bit
     * 0x40000000 to it. Test these with & rather than by comparing magnitudes.
     */
    static final int NOTES_NOTEID_CATEGORY = 0x80000000;
    static final int NOTES_NOTEID_CATEGORY_TOTAL = 0xC0000000;
    static final int NOTES_READ_MASK_NOTEID = 0x1;
    static final int NOTES_READ_MASK_NOTEUNID = 0x2;
    static final int NOTES_READ_MASK_INDEXSIBLINGS = 0x8;
    static final int NOTES_READ_MASK_INDEXCHILDREN = 0x10;
    static final int NOTES_READ_MASK_INDEXDESCENDANTS = 0x20;
    static final int NOTES_READ_MASK_INDENTLEVELS = 0x80;
    static final int NOTES_READ_MASK_COLLECTIONSTATS = 0x100;
    static final int NOTES_READ_MASK_SCORE = 0x200;
    static final int NOTES_READ_MASK_INDEXUNREAD = 0x400;
    static final int NOTES_READ_MASK_SUMMARYVALUES = 0x2000;
    static final int NOTES_READ_MASK_INDEXPOSITION = 0x4000;
    static final int NOTES_READ_MASK_SUMMARY = 0x8000;
    static final int NOTES_READ_MASK_INIT_POS_NOTEID = 0x20000;
    static final int NOTES_READ_MASK_NO_SUBTOTALS = 0x80000;
    /**
     * Equals NOTEID | NOTEUNID | INDEXSIBLINGS | INDEXCHILDREN | INDEXDESCENDANTS | INDENTLEVELS |
     * SUMMARYVALUES | INDEXPOSITION | NO_SUBTOTALS, that is 0x80000 + 0x4000 + 0x2000 + 0xBB;
     * COLLECTIONSTATS, SCORE, INDEXUNREAD, SUMMARY and INIT_POS_NOTEID are left out.
     */
    static final int NOTES_READ_MASK_ALL_INFO = 0x860BB;

} // interface IBase
