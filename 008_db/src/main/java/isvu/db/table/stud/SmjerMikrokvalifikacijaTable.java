package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of smjerMikrokvalifikacija that its wrappers and their callers use, keyed by sifVU,
 * sifSmjer and akGodina; each parent (smjer) is reached through its own foreign key.
 */
public class SmjerMikrokvalifikacijaTable extends DbTable {

    public SmjerMikrokvalifikacijaTable() {
        setName("smjerMikrokvalifikacija");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "unutarStudija", true, 40, 0, false));

        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("akGodina");

        ForeignKey fk = new ForeignKey("fkParamSmjerAkGodSmjer", "smjerMikrokvalifikacija", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
