/*
 * Declares the rjesSmSkolarina table: eleven columns, a four-column key of JMBAG, sifVU, akGodina
 * and sifRazlogSmSkol, and two foreign keys. The four key columns pass false as the third DbField
 * argument and every other column passes true. Two key columns reach studVU and one reaches
 * vrRjesSmSkolarina, so only akGodina stands in the key without a reference.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesSmSkolarina: one row per JMBAG, sifVU, akGodina and sifRazlogSmSkol, with a foreign key
 * to each of its studVU and vrRjesSmSkolarina rows.
 */
public class RjesSmSkolarinaTable extends DbTable {

    public RjesSmSkolarinaTable() {
        setName("rjesSmSkolarina");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifRazlogSmSkol", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "opisRjesenje", true, 255, 0, false));
        // iznosSmanjenje is the only decimal column and uses the longer constructor, with 10 and 2
        // before the pattern. The pattern #######0.00 shows eight integer positions and two
        // decimals, ten digits in all.
        addDbField(new DbField(Types.DECIMAL, "iznosSmanjenje", true, 10, 2, "#######0.00", false));

        // With this key order, one student at one sifVU may hold several rows in the same
        // akGodina, as long as sifRazlogSmSkol differs.
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifRazlogSmSkol");

        // Two pairs mean that JMBAG and sifVU together must match a single studVU row. Each
        // KeyPair names this table's column first and the target's column second.
        ForeignKey fk = new ForeignKey("fkRjesSmSkolarinaStudVU", "rjesSmSkolarina", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // Joins on sifRazlogSmSkol alone, so one vrRjesSmSkolarina row can serve every student and
        // year.
        fk = new ForeignKey("fkRjesSmSkolarinaVrRjesSmSkolarina", "rjesSmSkolarina", "vrRjesSmSkolarina", "vrRjesSmSkolarina");
        fk.addKeyPair(new KeyPair("sifRazlogSmSkol", "sifRazlogSmSkol"));
        addForKey(fk);
    }
}
