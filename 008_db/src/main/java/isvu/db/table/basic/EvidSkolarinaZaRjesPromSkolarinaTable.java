/*
 * Declares evidSkolarinaZaRjesPromSkolarina with a six-column key. One five-column foreign key
 * points to rjesPromSkolarina, and a single-column key points to evidSkolarina.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table evidSkolarinaZaRjesPromSkolarina: one row per JMBAG, sifVU, akGodina, paralelniStudij,
 * datumRjesenje and sifTran, with a foreign key to each of its rjesPromSkolarina and evidSkolarina
 * rows.
 */
public class EvidSkolarinaZaRjesPromSkolarinaTable extends DbTable {

    public EvidSkolarinaZaRjesPromSkolarinaTable() {
        setName("evidSkolarinaZaRjesPromSkolarina");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        // datumRjesenje uses the short DATE constructor and is part of the key, so it is the
        // column that distinguishes rows for the same student, sifVU, year and paralelniStudij.
        addDbField(new DbField(Types.DATE, "datumRjesenje", false));
        addDbField(new DbField(Types.INTEGER, "sifTran", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 2, "#0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("paralelniStudij");
        addPrimKey("datumRjesenje");
        addPrimKey("sifTran");

        // This constraint uses five of the six key columns, all except sifTran. The next
        // constraint uses sifTran alone, so every key column belongs to exactly one link.
        ForeignKey fk = new ForeignKey("fkEvidSkolarinaZaRjesPromSkolarinaRjesPromSkolarina", "evidSkolarinaZaRjesPromSkolarina", "rjesPromSkolarina", "rjesPromSkolarina");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("datumRjesenje", "datumRjesenje"));
        addForKey(fk);

        fk = new ForeignKey("fkEvidSkolarinaZaRjesPromSkolarinaEvidSkolarina", "evidSkolarinaZaRjesPromSkolarina", "evidSkolarina", "evidSkolarina");
        fk.addKeyPair(new KeyPair("sifTran", "sifTran"));
        addForKey(fk);
    }
}
