package lotus.domino.corba;

/**
 * The IDL definition of OutlineEntry extensions
 */
public final class OutlineEntryData502 implements org.omg.CORBA.portable.IDLEntity
{

    /**
     * The base outline data is held as a field rather than inherited, since IDL structs cannot
     * extend one another. The no-argument constructor leaves it and strHideFormula null.
     */
    public OutlineEntryData outlineEntryData; // outline entry base data
    public boolean bIsHiddenFromNotes = false; // hidden from notes users?
    public boolean bIsHiddenFromWeb = false; // hidden from web users?
    public boolean bKeepSelectionFocus = false; // keep selection focus?
    public boolean bUseHideFormula = false; // should we hide with a formula?
    /**
     * According to its flag's comment, this formula is the one consulted when bUseHideFormula is
     * true.
     */
    public String strHideFormula; // formula to determine hiding

    /**
     * Empty CTOR
     */
    public OutlineEntryData502 ()
    {
    }

    /**
     * Primary CTOR
     */
    public OutlineEntryData502 (
                                OutlineEntryData outlineEntryData,
                                boolean bIsHiddenFromNotes,
                                boolean bIsHiddenFromWeb,
                                boolean bKeepSelectionFocus,
                                boolean bUseHideFormula,
                                String strHideFormula)
    {
        this.outlineEntryData = outlineEntryData;
        this.bIsHiddenFromNotes = bIsHiddenFromNotes;
        this.bIsHiddenFromWeb = bIsHiddenFromWeb;
        this.bKeepSelectionFocus = bKeepSelectionFocus;
        this.bUseHideFormula = bUseHideFormula;
        this.strHideFormula = strHideFormula;
    }

} // OutlineEntryData502
