package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rbrElUstNastML: one row per oznElUstNast, with a foreign key to each of its elustNast
 * rows.
 */
public class RbrElUstNastMLTable extends DbTable {

    public RbrElUstNastMLTable() {
        setName("rbrElUstNastML");

        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbr", true, 4, "###0", false));

        addPrimKey("oznElUstNast");

        ForeignKey fk = new ForeignKey("fkRbrElUstNastMLElustNast", "rbrElUstNastML", "elUstNast", "elustNast");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        addForKey(fk);
    }
}
