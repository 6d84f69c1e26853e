/*
 * Describes nazRbrElUstNast with four columns and a three-column primary key. It adds foreign keys
 * to rbrElUstNast and jezik, and the first of these covers two columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazRbrElUstNast: the texts of a rbrElUstNast row in each language (oznJezik).
 */
public class NazRbrElUstNastTable extends DbTable {

    public NazRbrElUstNastTable() {
        setName("nazRbrElUstNast");

        // The parent row is named by a one-character oznElUstNast plus a one-digit rbrElUstNast
        // (mask "0"). Both columns are repeated here so the text row can point at its parent.
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazRbrElUstNast", true, 150, 0, false));

        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNast");
        addPrimKey("oznJezik");

        // Both pairs sit in one key, so oznElUstNast "A" with rbrElUstNast 3 needs a parent row
        // holding that exact pair.
        ForeignKey fk = new ForeignKey("fkNazRbrElUstNastRbrElUstNast", "nazRbrElUstNast", "rbrElUstNast", "rbrElUstNast");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
        fk = new ForeignKey("fkNazRbrElUstNastJezik", "nazRbrElUstNast", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
