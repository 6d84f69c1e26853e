/*
 * Declares the schema of table pdsTemaZnanstvenoPodrucje as a DbTable that is fully built inside
 * its constructor: six columns, a four-column primary key and two foreign keys. The constructor
 * registers the name, fields, key columns and foreign keys in that order through the inherited
 * setters, so the object is complete once it is constructed.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table pdsTemaZnanstvenoPodrucje: one row per JMBAG, sifPDSTema, sifVU and sifZnanstvenoPodrucje,
 * with a foreign key to each of its znanstvenoPodrucje and pdsTema rows.
 */
public class PdsTemaZnanstvenoPodrucjeTable extends DbTable {

    public PdsTemaZnanstvenoPodrucjeTable() {
        setName("pdsTemaZnanstvenoPodrucje");

        // The four primary-key columns pass false as the third argument, while oznJezikRad and
        // paralelniStudij, which are outside the key, pass true.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        // The mask "####0" has five digit positions, which matches the length 5 given before it.
        addDbField(new DbField(Types.SMALLINT, "sifPDSTema", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifZnanstvenoPodrucje", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezikRad", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("sifPDSTema");
        addPrimKey("sifVU");
        addPrimKey("sifZnanstvenoPodrucje");

        // sifZnanstvenoPodrucje is the only column paired with znanstvenoPodrucje.
        ForeignKey fk = new ForeignKey("fkPdsTemaZnanstvenoPodrucjeZnanstvenoPodrucje", "pdsTemaZnanstvenoPodrucje", "znanstvenoPodrucje", "znanstvenoPodrucje");
        fk.addKeyPair(new KeyPair("sifZnanstvenoPodrucje", "sifZnanstvenoPodrucje"));
        addForKey(fk);

        // Reassigning the local fk variable leaves the key already passed to addForKey unchanged,
        // because the previous ForeignKey object was handed over before the variable got a new
        // object.
        fk = new ForeignKey("fkPdsTemaZnanstvenoPodrucjePdsTema", "pdsTemaZnanstvenoPodrucje", "pdsTema", "pdsTema");
        fk.addKeyPair(new KeyPair("sifPDSTema", "sifPDSTema"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        // The pdsTema key pairs five columns, and two of them, oznJezikRad and paralelniStudij,
        // are not part of this table's primary key.
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("oznJezikRad", "oznJezikRad"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
