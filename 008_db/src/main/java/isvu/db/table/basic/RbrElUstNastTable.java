/*
 * Builds rbrElUstNast with a composite key of oznElUstNast and rbrElUstNast, where oznElUstNast
 * alone also references the elUstNast table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rbrElUstNast: one row per oznElUstNast and rbrElUstNast, with a foreign key to each of its
 * elustNast rows.
 */
public class RbrElUstNastTable extends DbTable {

    public RbrElUstNastTable() {
        setName("rbrElUstNast");

        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        // rbrElUstNast has width 1 and pattern "0", so it holds a single digit; rezervacijaNast
        // uses the same layout for its rbrElUstNast column.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "nazRbrElUstNast", true, 150, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbr", true, 2, "#0", false));

        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNast");

        ForeignKey fk = new ForeignKey("fkRbrElUstNastElustNast", "rbrElUstNast", "elUstNast", "elustNast");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        addForKey(fk);
    }
}
