/*
 * Holds one value out of several, picked by an int discriminator, in the form CORBA uses for IDL
 * unions. Each setter stores its branch, sets the discriminator to that branch's label and clears
 * uninitialized. Each getter throws BAD_OPERATION until some setter has run, or when the
 * discriminator names another branch. Labels are 1 docFlags, 2 repVal, 3 newVal, 4 itemFlags, 5
 * itemVal and 7 remoteID; every other value selects notUsed.
 */
package lotus.domino.corba;

/**
 * The IDL definition of DOM UpdateDoc
 */
public final class UpdateDoc implements org.omg.CORBA.portable.IDLEntity
{
    private DocFlags docFlagsValue;
    private ItemValue repValValue;
    private ItemValue newValValue;
    private ItemFlags itemFlagsValue;
    private ItemValue itemValValue;
    private int[] remoteIDValue;
    private boolean notUsedValue;
    private int discriminatorValue;
    /**
     * Starts true so that reading any branch, or the discriminator itself, on a fresh object
     * throws instead of returning a default.
     */
    private boolean uninitialized = true;

    public int discriminator ()
    {
        if (uninitialized) throw new org.omg.CORBA.BAD_OPERATION ();
        return discriminatorValue;
    }

    public DocFlags docFlags ()
    {
        if (uninitialized) throw new org.omg.CORBA.BAD_OPERATION ();
        // The label check keeps a stale branch from being read: after docFlags(x) then repVal(y),
        // docFlagsValue still holds x, but this throws because the discriminator is 2.
        if (discriminatorValue != 1) throw new org.omg.CORBA.BAD_OPERATION ();
        return docFlagsValue;
    }

    public void docFlags (DocFlags _docFlags)
    {
        discriminatorValue = 1;
        docFlagsValue = _docFlags;
        uninitialized = false;
    }

    private void verifydocFlags (int disc)
    {
        if (disc != 1) throw new org.omg.CORBA.BAD_OPERATION ();
    }

    public ItemValue repVal ()
    {
        if (uninitialized) throw new org.omg.CORBA.BAD_OPERATION ();
        if (discriminatorValue != 2) throw new org.omg.CORBA.BAD_OPERATION ();
        return repValValue;
    }

    public void repVal (ItemValue _repVal)
    {
        discriminatorValue = 2;
        repValValue = _repVal;
        uninitialized = false;
    }

    private void verifyrepVal (int disc)
    {
        if (disc != 2) throw new org.omg.CORBA.BAD_OPERATION ();
    }

    public ItemValue newVal ()
    {
        if (uninitialized) throw new org.omg.CORBA.BAD_OPERATION ();
        if (discriminatorValue != 3) throw new org.omg.CORBA.BAD_OPERATION ();
        return newValValue;
    }

    public void newVal (ItemValue _newVal)
    {
        discriminatorValue = 3;
        newValValue = _newVal;
        uninitialized = false;
    }

    private void verifynewVal (int disc)
    {
        if (disc != 3) throw new org.omg.CORBA.BAD_OPERATION ();
    }

    public ItemFlags itemFlags ()
    {
        if (uninitialized) throw new org.omg.CORBA.BAD_OPERATION ();
        if (discriminatorValue != 4) throw new org.omg.CORBA.BAD_OPERATION ();
        return itemFlagsValue;
    }

    public void itemFlags (ItemFlags _itemFlags)
    {
        discriminatorValue = 4;
        itemFlagsValue = _itemFlags;
        uninitialized = false;
    }

    private void verifyitemFlags (int disc)
    {
        if (disc != 4) throw new org.omg.CORBA.BAD_OPERATION ();
    }

    public ItemValue itemVal ()
    {
        if (uninitialized) throw new org.omg.CORBA.BAD_OPERATION ();
        if (discriminatorValue != 5) throw new org.omg.CORBA.BAD_OPERATION ();
        return itemValValue;
    }

    public void itemVal (ItemValue _itemVal)
    {
        discriminatorValue = 5;
        itemValValue = _itemVal;
        uninitialized = false;
    }

    private void verifyitemVal (int disc)
    {
        if (disc != 5) throw new org.omg.CORBA.BAD_OPERATION ();
    }


    /**
     * No label 6 exists, so a discriminator of 6 falls to the notUsed branch.
     */
    public int[] remoteID ()
    {
        if (uninitialized) throw new org.omg.CORBA.BAD_OPERATION ();
        if (discriminatorValue != 7) throw new org.omg.CORBA.BAD_OPERATION ();
        return remoteIDValue;
    }

    public void remoteID (int[] _remoteID)
    {
        discriminatorValue = 7;
        remoteIDValue = _remoteID;
        uninitialized = false;
    }

    private void verifyremoteID (int disc)
    {
        if (disc != 7) throw new org.omg.CORBA.BAD_OPERATION ();
    }


    public boolean notUsed ()
    {
        if (uninitialized) throw new org.omg.CORBA.BAD_OPERATION ();
        // Accepts any discriminator outside 1-5 and 7, not just the value its own setter writes.
        verifynotUsed (discriminatorValue);
        return notUsedValue;
    }

    public void notUsed (boolean _notUsed)
    {
        // 0x80000000 is Integer.MIN_VALUE, which matches no named label, so verifynotUsed lets it
        // through.
        discriminatorValue = 0x80000000;
        notUsedValue = _notUsed;
        uninitialized = false;
    }

    private void verifynotUsed (int disc)
    {
        // Rejects the named labels and returns for anything else; for example, 6 and 0x80000000
        // both pass.
        switch (disc)
        {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
                throw new org.omg.CORBA.BAD_OPERATION ();
            default:
                return;
        }
    }


} // UpdateDoc.idl
