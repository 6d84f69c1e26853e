package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vOsobaPub: one row per oznOsoba, with a foreign key to each of its akStup and strucniNaziv
 * rows.
 */
public class VOsobaPubTable extends DbTable {

    public VOsobaPubTable() {
        setName("vOsobaPub");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "imeOsoba", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "prezOsoba", true, 150, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifAkStup", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv", true, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datRodj", true));
        addDbField(new DbField(Types.CHAR, "spol", true, 1, 1, true));

        addPrimKey("oznOsoba");

        ForeignKey fk = new ForeignKey("fkVOsobaPubAkStup", "vOsobaPub", "akStup", "akStup");
        fk.addKeyPair(new KeyPair("sifAkStup", "sifAkStup"));
        addForKey(fk);

        fk = new ForeignKey("fkVOsobaPubStrucniNaziv", "vOsobaPub", "strucniNaziv", "strucniNaziv");
        fk.addKeyPair(new KeyPair("sifStrucniNaziv", "sifStrucniNaziv"));
        addForKey(fk);
    }
}
