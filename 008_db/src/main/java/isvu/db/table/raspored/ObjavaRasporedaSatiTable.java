/*
 * Describes a table keyed by sifVU, year, oznElUstNast and rbrElUstNast, holding a date, a
 * one-character lock flag and a second year. Two foreign keys share oznElUstNast. One pairs it
 * with sifVU toward elUstNastVU, and the other with rbrElUstNast toward rbrElUstNast.
 */
package isvu.db.table.raspored;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table objavaRasporedaSati: when the timetable of a semester was last published and whether it is locked, with foreign keys to its elUstNastVU and rbrElUstNast rows.
 */
public class ObjavaRasporedaSatiTable extends DbTable {

    public ObjavaRasporedaSatiTable() {
        setName("objavaRasporedaSati");

        // The four key columns are built with false as the third argument, and the three data
        // columns after them with true.
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 0, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 4, "###0", false));
        // datumZadnjeObjave uses the shorter DbField constructor without width or pattern, as the
        // other DATE columns here do.
        addDbField(new DbField(Types.DATE, "datumZadnjeObjave", true));
        addDbField(new DbField(Types.CHAR, "zakljucanRaspored", true, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina2", true, 4, "###0", false));

        // With these four columns as the key, each sifVU has at most one row per year and
        // semester.
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNast");

        // akGodina is in the primary key but in neither foreign key.
        ForeignKey fk = new ForeignKey("fkObjavaRasporedaSatiElUstNastVU", "objavaRasporedaSati", "elUstNastVU", "elUstNastVU");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // Both keys include oznElUstNast, so its value must match in elUstNastVU and in
        // rbrElUstNast at once.
        fk = new ForeignKey("fkObjavaRasporedaSatiRbrElUstNast", "objavaRasporedaSati", "rbrElUstNast", "rbrElUstNast");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
