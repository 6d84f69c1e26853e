/*
 * Defines VNastavnikPub, keyed by oznOsoba, with name and other text columns and one foreign key
 * to akStup.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table VNastavnikPub: one row per oznOsoba, with a foreign key to each of its akStup rows.
 */
public class VNastavnikPubTable extends DbTable {

    public VNastavnikPubTable() {
        setName("VNastavnikPub");

        addDbField(new DbField(Types.INTEGER, "sifAkStup", true, 3, "##0", false));
        // oznOsoba is a CHAR of length 5. vNastavnikUstPub points back to this table through it.
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        // Only sifAkStup gets a foreign key; sifUstanova and sifStrucniNaziv are plain columns
        // next to their text columns nazUstanova and strucniNaziv.
        addDbField(new DbField(Types.INTEGER, "sifUstanova", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "imeOsoba", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "prezOsoba", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "nazUstanova", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "strucniNaziv", true, 40, 0, false));

        addPrimKey("oznOsoba");

        ForeignKey fk = new ForeignKey("fkVNastavnikPubAkStup", "VNastavnikPub", "akStup", "akStup");
        fk.addKeyPair(new KeyPair("sifAkStup", "sifAkStup"));
        addForKey(fk);
    }
}
