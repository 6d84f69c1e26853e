/*
 * Describes mjesto, the place table keyed by oznDrzava and postOzn, and registers three
 * independent foreign keys: oznDrzava to drzava, jedIdNaselje to naseljeDGU and sifZupanija to
 * zupanija. mjestoNedomic, mjestoPadezTemp and mjestoRodjenjaStud point at this two-column key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table mjesto: one row per oznDrzava and postOzn, with a foreign key to each of its drzava,
 * naseljeDGU and zupanija rows.
 */
public class MjestoTable extends DbTable {

    public MjestoTable() {
        setName("mjesto");

        addDbField(new DbField(Types.CHAR, "oznDrzava", false, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOzn", false, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "nazMjesto", true, 150, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifZupanija", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "jedIdNaselje", true, 40, 0, false));

        // postOzn is only unique within its country, so the same postOzn can occur under two
        // oznDrzava values as two rows.
        addPrimKey("oznDrzava");
        addPrimKey("postOzn");

        ForeignKey fk = new ForeignKey("fkMjestoDrzava", "mjesto", "drzava", "drzava");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        addForKey(fk);

        // Each single-column key gets its pair and goes to addForKey before fk is reassigned,
        // which keeps the three keys separate.
        fk = new ForeignKey("fkMjestoNaseljeDGU", "mjesto", "naseljeDGU", "naseljeDGU");
        fk.addKeyPair(new KeyPair("jedIdNaselje", "jedIdNaselje"));
        addForKey(fk);

        fk = new ForeignKey("fkMjestoZupanija", "mjesto", "zupanija", "zupanija");
        fk.addKeyPair(new KeyPair("sifZupanija", "sifZupanija"));
        addForKey(fk);
    }
}
