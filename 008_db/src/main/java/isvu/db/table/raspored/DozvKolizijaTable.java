/*
 * Describes a table keyed by one code column, with sifVU, year and semester columns and a type and
 * description. Two foreign keys both use oznElUstNast. One pairs it with sifVU toward elUstNastVU,
 * and the other pairs it with rbrElUstNast toward rbrElUstNast.
 */
package isvu.db.table.raspored;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table dozvKolizija: an allowed collision of timetable reservations in a semester, with foreign keys to its elUstNastVU and rbrElUstNast rows.
 */
public class DozvKolizijaTable extends DbTable {

    public DozvKolizijaTable() {
        setName("dozvKolizija");

        // The key column's type is given as the number 542734 rather than a java.sql.Types
        // constant. The same number is used for the single-column code keys of the other raspored
        // tables here.
        addDbField(new DbField(542734, "sifDozvKolizija", false, 4, "###0", false));
        // Every column after the key is built with true as the third argument, unlike the key
        // column.
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", true, 1, 0, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "tipDozvKolizija", true, 1, 0, false));
        addDbField(new DbField(Types.CHAR, "opisDozvKolizija", true, 255, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodina2", true, 4, "###0", false));

        // Only the code column is the key, so nothing here stops two rows having the same sifVU,
        // year and semester.
        addPrimKey("sifDozvKolizija");

        // The column order inside the KeyPairs here starts with oznElUstNast. Both keys share that
        // column, so changing it affects both parents.
        ForeignKey fk = new ForeignKey("fkDozvKolizijaElUstNastVU", "dozvKolizija", "elUstNastVU", "elUstNastVU");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // akGodina and akGodina2 take part in neither foreign key.
        fk = new ForeignKey("fkDozvKolizijaRbrElUstNast", "dozvKolizija", "rbrElUstNast", "rbrElUstNast");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
