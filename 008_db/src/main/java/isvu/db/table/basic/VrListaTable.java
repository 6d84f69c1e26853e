package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of vrLista that its wrappers and their callers use, keyed by sifVrLista; each parent
 * (orgJed) is reached through its own foreign key.
 */
public class VrListaTable extends DbTable {

    public VrListaTable() {
        setName("vrLista");

        addDbField(new DbField(Types.INTEGER, "sifVrLista", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazVrLista", true, 150, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("sifVrLista");

        ForeignKey fk = new ForeignKey("fkVrListaOrgJed", "vrLista", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
