package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of diplRok that its wrappers and their callers use, keyed by sifSmjer and sifVU; each
 * parent (smjer and orgJed) is reached through its own foreign key.
 */
public class DiplRokTable extends DbTable {

    public DiplRokTable() {
        setName("diplRok");

        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumDiplRok", true));

        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkDiplRokSmjer", "diplRok", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkDiplRokOrgJed", "diplRok", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
