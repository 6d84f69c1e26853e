package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ogranIstovNast: one row per sifOgran, sifVU, akGodina and oznElUstNast, with a foreign key to each of its elUstNastVU rows.
 */
public class OgranIstovNastTable extends DbTable {

    public OgranIstovNastTable() {
        setName("ogranIstovNast");

        addDbField(new DbField(Types.INTEGER, "sifOgran", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina2", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "opisRbrSemestar", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "maxBrojIstovNast", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "opisOgran", true, 150, 0, false));

        addPrimKey("sifOgran");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");

        ForeignKey fk = new ForeignKey("fkOgranIstovNastElUstNastVU", "ogranIstovNast", "elUstNastVU", "elUstNastVU");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
