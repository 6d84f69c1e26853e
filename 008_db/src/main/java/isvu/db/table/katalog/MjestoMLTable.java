package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table mjestoML: one row per sifZupanija, with a foreign key to each of its drzava, naseljeDGU
 * and zupanija rows.
 */
public class MjestoMLTable extends DbTable {

    public MjestoMLTable() {
        setName("mjestoML");

        addDbField(new DbField(Types.SMALLINT, "sifZupanija", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOzn", true, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "jedIdNaselje", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifNaseljeDGU", true, 6, "#####0", false));

        addPrimKey("sifZupanija");

        ForeignKey fk = new ForeignKey("fkMjestoMLDrzava", "mjestoML", "drzava", "drzava");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        addForKey(fk);

        fk = new ForeignKey("fkMjestoMLNaseljeDGU", "mjestoML", "naseljeDGU", "naseljeDGU");
        fk.addKeyPair(new KeyPair("sifNaseljeDGU", "sifNaseljeDGU"));
        addForKey(fk);

        fk = new ForeignKey("fkMjestoMLZupanija", "mjestoML", "zupanija", "zupanija");
        fk.addKeyPair(new KeyPair("sifZupanija", "sifZupanija"));
        addForKey(fk);
    }
}
