package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of diplTemaPrijedlogSmjer that its wrappers and their callers use, keyed by sifVU,
 * oznOsoba, rbrTema and sifSmjer; each parent (smjer and diplTema) is reached through its own
 * foreign key.
 */
public class DiplTemaPrijedlogSmjerTable extends DbTable {

    public DiplTemaPrijedlogSmjerTable() {
        setName("diplTemaPrijedlogSmjer");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrTema", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));

        addPrimKey("sifVU");
        addPrimKey("oznOsoba");
        addPrimKey("rbrTema");
        addPrimKey("sifSmjer");

        ForeignKey fk = new ForeignKey("fkDiplTemaPrijedlogSmjerSmjer", "diplTemaPrijedlogSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkDiplTemaPrijedlogSmjerDiplTema", "diplTemaPrijedlogSmjer", "diplTema", "diplTema");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("rbrTema", "rbrTema"));
        addForKey(fk);
    }
}
