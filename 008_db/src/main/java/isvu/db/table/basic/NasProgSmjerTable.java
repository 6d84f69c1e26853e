/*
 * Gives the DbTable base the layout of nasProgSmjer. The constructor sets the table name,
 * registers six columns, makes sifNasProgSmjer the only key column and adds one foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nasProgSmjer: one row per sifNasProgSmjer, with a foreign key to each of its smjer rows.
 */
public class NasProgSmjerTable extends DbTable {

    public NasProgSmjerTable() {
        setName("nasProgSmjer");

        addDbField(new DbField(542734, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "zakljucan", true, 1, 1, false));

        // The key is this single column, so sifSmjer, sifVU and akGodina may repeat from row to
        // row.
        addPrimKey("sifNasProgSmjer");

        // sifVU and sifSmjer are joined together, so a row refers to one smjer row through both
        // values and not through sifSmjer alone.
        ForeignKey fk = new ForeignKey("fkNasProgSmjerSmjer", "nasProgSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
