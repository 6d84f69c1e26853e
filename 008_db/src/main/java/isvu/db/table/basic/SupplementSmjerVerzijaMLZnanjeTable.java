/*
 * Declares supplementSmjerVerzijaMLZnanje. It adds rbrGrupaZnanje and sifGrupaZnanje to the
 * four-column key of supplementSmjerVerzijaML, giving a six-column primary key, and stores a
 * 150-character name and a 2000-character description. Its single foreign key carries exactly the
 * parent's four key columns, so each row points at one language row of one version.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table supplementSmjerVerzijaMLZnanje: one row per oznJezik, rbrGrupaZnanje, sifSmjer, sifVU,
 * rbrVerzija and sifGrupaZnanje, with a foreign key to each of its supplementSmjerVerzijaML rows.
 */
public class SupplementSmjerVerzijaMLZnanjeTable extends DbTable {

    public SupplementSmjerVerzijaMLZnanjeTable() {
        setName("supplementSmjerVerzijaMLZnanje");

        // The key columns are declared in a different order from the parent, with oznJezik first
        // and sifVU fourth; the foreign key below pairs them by column name on each side.
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrGrupaZnanje", false, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVerzija", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifGrupaZnanje", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazivGrupaZnanje", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "opisGrupaZnanje", true, 2000, 0, false));

        addPrimKey("oznJezik");
        addPrimKey("rbrGrupaZnanje");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");
        addPrimKey("rbrVerzija");
        addPrimKey("sifGrupaZnanje");

        ForeignKey fk = new ForeignKey("fkSupplementSmjerVerzijaMLZnanjeSupplementSmjerVerzijaML", "supplementSmjerVerzijaMLZnanje", "supplementSmjerVerzijaML", "supplementSmjerVerzijaML");
        // These four pairs are the full primary key of supplementSmjerVerzijaML: sifVU, sifSmjer,
        // rbrVerzija and oznJezik.
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("rbrVerzija", "rbrVerzija"));
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
