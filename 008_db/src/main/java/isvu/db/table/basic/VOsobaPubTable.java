/*
 * Defines VOsobaPub, keyed by oznOsoba, with imeOsoba, prezOsoba, datRodj and spol, and foreign
 * keys to akStup and strucniNaziv.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table VOsobaPub: one row per oznOsoba, with a foreign key to each of its akStup and strucniNaziv
 * rows.
 */
public class VOsobaPubTable extends DbTable {

    public VOsobaPubTable() {
        setName("VOsobaPub");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "imeOsoba", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "prezOsoba", true, 150, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifAkStup", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv", true, 3, "##0", false));
        addDbField(new DbField(Types.DATE, "datRodj", true));
        addDbField(new DbField(Types.CHAR, "spol", true, 1, 1, true));

        addPrimKey("oznOsoba");

        // sifAkStup and sifStrucniNaziv are single-column keys to tables whose columns have the
        // same names. VOsobaUstPub points back to this table through oznOsoba.
        ForeignKey fk = new ForeignKey("fkVOsobaPubAkStup", "VOsobaPub", "akStup", "akStup");
        fk.addKeyPair(new KeyPair("sifAkStup", "sifAkStup"));
        addForKey(fk);

        fk = new ForeignKey("fkVOsobaPubStrucniNaziv", "VOsobaPub", "strucniNaziv", "strucniNaziv");
        fk.addKeyPair(new KeyPair("sifStrucniNaziv", "sifStrucniNaziv"));
        addForKey(fk);
    }
}
