/*
 * Declares studijGrupaStudij, which links a sifGrupaStudij to a smjer identified by sifVU and
 * sifSmjer; all three columns form the primary key. akGodinaOd is the only other column. Two
 * foreign keys follow: the smjer one on the sifVU and sifSmjer pair, and the grupaStudij one on
 * sifGrupaStudij.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studijGrupaStudij: one row per sifGrupaStudij, sifSmjer and sifVU, with a foreign key to
 * each of its smjer and grupaStudij rows.
 */
public class StudijGrupaStudijTable extends DbTable {

    public StudijGrupaStudijTable() {
        setName("studijGrupaStudij");

        // sifGrupaStudij is INTEGER with width 2, matching the two places of its #0 pattern.
        addDbField(new DbField(Types.INTEGER, "sifGrupaStudij", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));

        addPrimKey("sifGrupaStudij");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkStudijGrupaStudijSmjer", "studijGrupaStudij", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkStudijGrupaStudijGrupaStudij", "studijGrupaStudij", "grupaStudij", "grupaStudij");
        fk.addKeyPair(new KeyPair("sifGrupaStudij", "sifGrupaStudij"));
        addForKey(fk);
    }
}
