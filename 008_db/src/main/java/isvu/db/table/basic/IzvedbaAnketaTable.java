/*
 * Declares the izvedbaAnketa table for the DbTable layer: the constructor sets the name, registers
 * five columns, makes the first four the composite primary key and adds two foreign keys. Each
 * ForeignKey takes its own name, this table and then the target table. Each KeyPair pairs a column
 * of this table with the target's column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvedbaAnketa: one row per sifAnketa, akGodina, oznElUstNast and rbrElustNast, with a foreign key to each of its anketa, rbrElUstNast rows.
 */
public class IzvedbaAnketaTable extends DbTable {

    public IzvedbaAnketaTable() {
        setName("izvedbaAnketa");

        // Only the four key columns pass false as the third argument; XMLPrezentRez alone passes
        // true.
        addDbField(new DbField(Types.INTEGER, "sifAnketa", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        // The column is spelled rbrElustNast here, so addPrimKey and the first half of its KeyPair
        // must use that spelling. The target column in rbrElUstNast is spelled rbrElUstNast.
        addDbField(new DbField(Types.SMALLINT, "rbrElustNast", false, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "XMLPrezentRez", true, 40, 0, false));

        addPrimKey("sifAnketa");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElustNast");

        // sifAnketa alone links to anketa, and akGodina takes part in no foreign key.
        ForeignKey fk = new ForeignKey("fkIzvedbaAnketaAnketa", "izvedbaAnketa", "anketa", "anketa");
        fk.addKeyPair(new KeyPair("sifAnketa", "sifAnketa"));
        addForKey(fk);

        fk = new ForeignKey("fkIzvedbaAnketaRbrElUstNast", "izvedbaAnketa", "rbrElUstNast", "rbrElUstNast");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElustNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
