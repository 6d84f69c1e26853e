/*
 * Builds the programskiUgovorRazStudij link table in its constructor: four columns, a composite
 * primary key of the two code columns, and one foreign key for each of those columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table programskiUgovorRazStudij: one row per sifProgramskiUgovor and sifRazStudij, with a foreign
 * key to each of its programskiUgovor and razStudij rows.
 */
public class ProgramskiUgovorRazStudijTable extends DbTable {

    public ProgramskiUgovorRazStudijTable() {
        setName("programskiUgovorRazStudij");

        addDbField(new DbField(Types.INTEGER, "sifProgramskiUgovor", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", false, 4, "###0", false));
        // This DECIMAL column takes an extra integer before its pattern; the integers 10 and 2 sit
        // alongside "######0.00", which shows two digits after the point, for example 1.50.
        addDbField(new DbField(Types.DECIMAL, "maxProduljenjeStudiranja", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.CHAR, "produljenjeUTrajanjuStudija", true, 1, 1, false));

        // These two addPrimKey calls form one composite key, so only the pair of codes must be
        // unique, and each half is separately tied to its parent table below.
        addPrimKey("sifProgramskiUgovor");
        addPrimKey("sifRazStudij");

        ForeignKey fk = new ForeignKey("fkProgramskiUgovorRazStudijProgramskiUgovor", "programskiUgovorRazStudij", "programskiUgovor", "programskiUgovor");
        fk.addKeyPair(new KeyPair("sifProgramskiUgovor", "sifProgramskiUgovor"));
        addForKey(fk);

        fk = new ForeignKey("fkProgramskiUgovorRazStudijRazStudij", "programskiUgovorRazStudij", "razStudij", "razStudij");
        fk.addKeyPair(new KeyPair("sifRazStudij", "sifRazStudij"));
        addForKey(fk);
    }
}
