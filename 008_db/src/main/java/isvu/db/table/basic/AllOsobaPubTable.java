/*
 * Describes allOsobaPub: a five-character person mark as the key, with name, surname, date of
 * birth, spol, a 40-character strucniNaziv, and a sifAkStup checked against akStup.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table allOsobaPub: one row per oznOsoba, with a foreign key to each of its akStup rows.
 */
public class AllOsobaPubTable extends DbTable {

    public AllOsobaPubTable() {
        setName("allOsobaPub");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "imeOsoba", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "prezOsoba", true, 150, 0, false));
        // sifAkStup has the same type and pattern as akStup's key, which the foreign key below
        // pairs it with.
        addDbField(new DbField(Types.INTEGER, "sifAkStup", true, 3, "##0", false));
        addDbField(new DbField(Types.DATE, "datRodj", true));
        addDbField(new DbField(Types.CHAR, "spol", true, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "strucniNaziv", true, 40, 0, false));

        // allOsobaUstPub points at this key and holds one row per person and institution.
        addPrimKey("oznOsoba");

        ForeignKey fk = new ForeignKey("fkAllOsobaPubAkStup", "allOsobaPub", "akStup", "akStup");
        fk.addKeyPair(new KeyPair("sifAkStup", "sifAkStup"));
        addForKey(fk);
    }
}
