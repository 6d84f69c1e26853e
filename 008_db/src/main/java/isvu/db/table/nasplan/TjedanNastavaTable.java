/*
 * Sets up the tjedanNastava table for DbTable: seven columns, a five-column primary key and three
 * foreign keys. sifVU, oznElUstNast and rbrElUstNast each appear in more than one of those foreign
 * keys.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table tjedanNastava: one row per sifVU, akGodina, oznElUstNast, rbrElUstNast and rbrTjedan, with
 * a foreign key to each of its tjedanNastavaGlava and orgJed rows.
 */
public class TjedanNastavaTable extends DbTable {

    public TjedanNastavaTable() {
        setName("tjedanNastava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        // rbrTjedan, with length 2 and pattern '#0', is the only key column that is in no foreign
        // key. Rows pointing at the same tjedanNastavaGlava row are told apart by this column
        // alone.
        addDbField(new DbField(Types.SMALLINT, "rbrTjedan", false, 2, "#0", false));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrTjedan");

        // These four pairs are the primary key columns other than rbrTjedan, matched to columns of
        // the same name in tjedanNastavaGlava.
        ForeignKey fk = new ForeignKey("fkTjedanNastavaTjedanNastavaGlava", "tjedanNastava", "tjedanNastavaGlava", "tjedanNastavaGlava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);

        fk = new ForeignKey("fkTjedanNastavaOrgJed", "tjedanNastava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // This uses the same referenced table, rbrElUstNast, and the same pair of columns as
        // TjedanNastavaGlava2Table. Here the fourth argument is rbrElUstNastKeyRole instead of
        // rbrElUstNastRole.
        fk = new ForeignKey("fkTjedanNastavaRbrElUstNastKeyRole", "tjedanNastava", "rbrElUstNast", "rbrElUstNastKeyRole");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
