/*
 * Declares pdsTema, whose five-column key is the target of the references in osobaPdsStud,
 * pdsTemaNaslov and pdsTemaPromjena, each of which repeats all five columns. The table also
 * references studStudijVUPDS and jezik. The other columns hold an active flag, a confirmation and
 * decision data.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table pdsTema: one row per sifPDSTema, sifVU, JMBAG, oznJezikRad and paralelniStudij, with a
 * foreign key to each of its studStudijVUPDS and jezik rows.
 */
public class PdsTemaTable extends DbTable {

    public PdsTemaTable() {
        setName("pdsTema");

        // All five columns that pass false as the third argument are key columns. The remaining
        // four pass true.
        addDbField(new DbField(Types.SMALLINT, "sifPDSTema", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznJezikRad", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "aktivnaTema", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "potvrdjena", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumOdluke", true));
        addDbField(new DbField(Types.CHAR, "naslovOdluke", true, 150, 0, false));

        // The key is added in the order sifPDSTema, sifVU, JMBAG, oznJezikRad, paralelniStudij.
        // The referencing tables list their pairs in that same order.
        addPrimKey("sifPDSTema");
        addPrimKey("sifVU");
        addPrimKey("JMBAG");
        addPrimKey("oznJezikRad");
        addPrimKey("paralelniStudij");

        // Three of the key columns also identify the studStudijVUPDS row.
        ForeignKey fk = new ForeignKey("fkPdsTemaStudStudijVUPDS", "pdsTema", "studStudijVUPDS", "studStudijVUPDS");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        // The only renamed pair in this file: this table's oznJezikRad is matched to oznJezik in
        // jezik.
        fk = new ForeignKey("fkPdsTemaJezik", "pdsTema", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezikRad", "oznJezik"));
        addForKey(fk);
    }
}
