package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table objavaRasporedaSati: one row per rbrElUstNast, sifVU, akGodina and oznElUstNast, with a foreign key to each of its elUstNastVU, rbrElUstNastWrapper rows.
 */
public class ObjavaRasporedaSatiTable extends DbTable {

    public ObjavaRasporedaSatiTable() {
        setName("objavaRasporedaSati");

        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.DATE, "datumZadnjeObjave", true));
        addDbField(new DbField(Types.CHAR, "zakljucanRaspored", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodina2", true, 4, "###0", false));

        addPrimKey("rbrElUstNast");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");

        ForeignKey fk = new ForeignKey("fkObjavaRasporedaSatiElUstNastVU", "objavaRasporedaSati", "elUstNastVU", "elUstNastVU");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkObjavaRasporedaSatiRbrElUstNastWrapper", "objavaRasporedaSati", "rbrElUstNast", "rbrElUstNastWrapper");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
