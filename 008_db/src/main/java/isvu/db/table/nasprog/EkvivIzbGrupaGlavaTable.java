/*
 * Declares the one-column ekvivIzbGrupaGlava table for DbTable. Its primary key, sifIzbGrupaStara,
 * is also a foreign key to izbGrupa.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ekvivIzbGrupaGlava: one row per sifIzbGrupaStara, with a foreign key to each of its
 * izbGrupa rows.
 */
public class EkvivIzbGrupaGlavaTable extends DbTable {

    public EkvivIzbGrupaGlavaTable() {
        setName("ekvivIzbGrupaGlava");

        addDbField(new DbField(Types.INTEGER, "sifIzbGrupaStara", false, 5, "####0", false));

        addPrimKey("sifIzbGrupaStara");

        ForeignKey fk = new ForeignKey("fkEkvivIzbGrupaGlavaIzbGrupa", "ekvivIzbGrupaGlava", "izbGrupa", "izbGrupa");
        // The column maps onto sifIzbGrupa in izbGrupa. EkvivIzbGrupaStavkeTable in turn points at
        // this table through its own sifIzbGrupaStara.
        fk.addKeyPair(new KeyPair("sifIzbGrupaStara", "sifIzbGrupa"));
        addForKey(fk);
    }
}
