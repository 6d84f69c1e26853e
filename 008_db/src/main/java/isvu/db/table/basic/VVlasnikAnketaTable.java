/*
 * Defines vVlasnikAnketa: a five-column primary key, three attribute columns, and foreign keys to
 * anketa and orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vVlasnikAnketa: one row per akGodina, oznElUstNast, rbrElUstNast, sifAnketa and sifOrgJed,
 * with a foreign key to each of its anketa and orgJed rows.
 */
public class VVlasnikAnketaTable extends DbTable {

    public VVlasnikAnketaTable() {
        setName("vVlasnikAnketa");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifAnketa", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        // The three columns outside the key, anonimna, grupaIspitanik and vrIspitanik, pass false
        // as the third argument just like the key columns. Most other tables in this package pass
        // true for their non-key columns.
        addDbField(new DbField(Types.CHAR, "anonimna", false, 1, 1, false));
        addDbField(new DbField(Types.SMALLINT, "grupaIspitanik", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "vrIspitanik", false, 2, "#0", false));

        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifAnketa");
        addPrimKey("sifOrgJed");

        // Only sifAnketa and sifOrgJed are tied to other tables; akGodina, oznElUstNast and
        // rbrElUstNast are plain key columns.
        ForeignKey fk = new ForeignKey("fkVVlasnikAnketaAnketa", "vVlasnikAnketa", "anketa", "anketa");
        fk.addKeyPair(new KeyPair("sifAnketa", "sifAnketa"));
        addForKey(fk);

        fk = new ForeignKey("fkVVlasnikAnketaOrgJed", "vVlasnikAnketa", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);
    }
}
