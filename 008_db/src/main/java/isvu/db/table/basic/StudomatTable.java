/*
 * Declares studomat, keyed on the 40-character IPAdresaStudomat, with a numeric IDstudomat, a
 * timestamp and a 30-character opis, plus one foreign key into CPRacunalo.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studomat: one row per IPAdresaStudomat, with a foreign key to each of its cPRacunalo rows.
 */
public class StudomatTable extends DbTable {

    public StudomatTable() {
        setName("studomat");

        addDbField(new DbField(Types.CHAR, "IPAdresaStudomat", false, 40, 0, false));
        // IDstudomat lies outside the primary key and passes true as its third argument.
        addDbField(new DbField(Types.INTEGER, "IDstudomat", true, 6, "#####0", false));
        addDbField(new DbField(Types.TIMESTAMP, "lastTimeAccessed", true, null, 0, 5));
        addDbField(new DbField(Types.CHAR, "opis", true, 30, 0, true));

        addPrimKey("IPAdresaStudomat");

        ForeignKey fk = new ForeignKey("fkStudomatCPRacunalo", "studomat", "CPRacunalo", "cPRacunalo");
        // The reference maps IPAdresaStudomat onto the column named IP on the other side.
        fk.addKeyPair(new KeyPair("IPAdresaStudomat", "IP"));
        addForKey(fk);
    }
}
