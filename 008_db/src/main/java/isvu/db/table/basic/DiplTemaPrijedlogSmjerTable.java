/*
 * Declares diplTemaPrijedlogSmjer, a table whose four columns are all primary key, so a row holds
 * nothing but the link it records. The constructor adds the name, the columns and the key, then
 * two foreign keys that share sifVU: with sifSmjer it reaches smjer, and with oznOsoba and rbrTema
 * it reaches diplTema.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplTemaPrijedlogSmjer: one row per sifVU, oznOsoba, rbrTema and sifSmjer, with a foreign
 * key to each of its smjer and diplTema rows.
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

        // These three pairs are diplTema's whole primary key, so one topic can be linked to many
        // sifSmjer values, each only once.
        fk = new ForeignKey("fkDiplTemaPrijedlogSmjerDiplTema", "diplTemaPrijedlogSmjer", "diplTema", "diplTema");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("rbrTema", "rbrTema"));
        addForKey(fk);
    }
}
