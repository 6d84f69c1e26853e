/*
 * Declares studZaAnketa in its constructor through inherited DbTable calls, with a five-column
 * primary key and two foreign keys. The kalendarAnketa reference matches on five pairs: sifAnketa,
 * the unit code, the year, oznElustNast and rbrElUstNast. The studVU reference reuses JMBAG and
 * sifVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studZaAnketa: one row per JMBAG, sifVU, akGodina, rbrElUstNast and sifAnketa, with a foreign
 * key to each of its kalendarAnketa and studVU rows.
 */
public class StudZaAnketaTable extends DbTable {

    public StudZaAnketaTable() {
        setName("studZaAnketa");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // rbrElUstNast has width 1 with the one-place pattern 0, so it holds a single digit.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifAnketa", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznElustNast", true, 1, 1, true));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifAnketa");

        ForeignKey fk = new ForeignKey("fkStudZaAnketaKalendarAnketa", "studZaAnketa", "kalendarAnketa", "kalendarAnketa");
        fk.addKeyPair(new KeyPair("sifAnketa", "sifAnketa"));
        // sifVU is matched against sifOrgJed in kalendarAnketa, not against a column named sifVU.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        // oznElustNast is the only column in this reference that lies outside the primary key, and
        // it is declared with true as its third argument.
        fk.addKeyPair(new KeyPair("oznElustNast", "oznElustNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);

        fk = new ForeignKey("fkStudZaAnketaStudVU", "studZaAnketa", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
