/*
 * Describes osobaZaAnketa, where all six columns form the primary key. Two foreign keys check it:
 * one to osobaUst through oznOsoba and sifVU, and one to kalendarAnketa through sifAnketa.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table osobaZaAnketa: one row per sifAnketa, oznOsoba, sifVU, akGodina, oznElustNast and rbrElUstNast, with a foreign key to each of its osobaUst, kalendarAnketa rows.
 */
public class OsobaZaAnketaTable extends DbTable {

    public OsobaZaAnketaTable() {
        setName("osobaZaAnketa");

        addDbField(new DbField(Types.INTEGER, "sifAnketa", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElustNast", false, 1, 1, true));
        // rbrElUstNast has width 1 and pattern "0", the narrowest numeric column in this table.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));

        addPrimKey("sifAnketa");
        addPrimKey("oznOsoba");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznElustNast");
        addPrimKey("rbrElUstNast");

        // osobaUst is keyed by oznOsoba and sifUstanova, so this table's sifVU is paired with
        // sifUstanova. akGodina, oznElustNast and rbrElUstNast belong to no foreign key.
        ForeignKey fk = new ForeignKey("fkOsobaZaAnketaOsobaUst", "osobaZaAnketa", "osobaUst", "osobaUst");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkOsobaZaAnketaKalendarAnketa", "osobaZaAnketa", "kalendarAnketa", "kalendarAnketa");
        fk.addKeyPair(new KeyPair("sifAnketa", "sifAnketa"));
        addForKey(fk);
    }
}
