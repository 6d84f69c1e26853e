/*
 * Defines rjesPromSkolarina: twelve columns, a five-column primary key, and foreign keys to studVU
 * and vrRjesPromSkolarina.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesPromSkolarina: one row per JMBAG, sifVU, akGodina, paralelniStudij and datumRjesenje,
 * with a foreign key to each of its studVU and vrRjesPromSkolarina rows.
 */
public class RjesPromSkolarinaTable extends DbTable {

    public RjesPromSkolarinaTable() {
        setName("rjesPromSkolarina");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        // datumRjesenje is the only DATE column in these tables declared with false as its third
        // argument, and it belongs to the primary key.
        addDbField(new DbField(Types.DATE, "datumRjesenje", false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DECIMAL, "iznosPromjena", true, 10, 2, "######0.00", true));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "opisRjesenje", true, 255, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifRazlogPromSkola", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "vrTran", true, 40, 0, false));

        // The decision date is part of the key, so one JMBAG, sifVU, akGodina and paralelniStudij
        // can have several rows. For example, decisions dated on two different days make two rows,
        // while two on the same day collide.
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("paralelniStudij");
        addPrimKey("datumRjesenje");

        ForeignKey fk = new ForeignKey("fkRjesPromSkolarinaStudVU", "rjesPromSkolarina", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // The reason column sifRazlogPromSkola is checked against vrRjesPromSkolarina and stays
        // outside the primary key.
        fk = new ForeignKey("fkRjesPromSkolarinaVrRjesPromSkolarina", "rjesPromSkolarina", "vrRjesPromSkolarina", "vrRjesPromSkolarina");
        fk.addKeyPair(new KeyPair("sifRazlogPromSkola", "sifRazlogPromSkola"));
        addForKey(fk);
    }
}
