/*
 * Declares studIstekliEIBezUpisaUTekucuAkGod, keyed by JMBAG and sifVU, with nine optional
 * columns. It defines no foreign keys, so its rows are not tied to stud or studVU.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table studIstekliEIBezUpisaUTekucuAkGod: one row per JMBAG and sifVU.
 */
public class StudIstekliEIBezUpisaUTekucuAkGodTable extends DbTable {

    public StudIstekliEIBezUpisaUTekucuAkGodTable() {
        setName("studIstekliEIBezUpisaUTekucuAkGod");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "AAIkorisnickaOznaka", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datIstekaTemPov", true));
        addDbField(new DbField(Types.CHAR, "AAIuid", true, 40, 0, false));
        // JMBG is declared with thirteen characters and OIB with eleven.
        addDbField(new DbField(Types.CHAR, "JMBG", true, 13, 0, false));
        addDbField(new DbField(Types.CHAR, "OIB", true, 11, 0, true));
        addDbField(new DbField(Types.CHAR, "emailNaVU", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "imeStud", true, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "prezStud", true, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "virtualIDStatus", true, 40, 0, false));

        // The key allows one row per JMBAG and sifVU pair, so the same student may appear once for
        // each sifVU.
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
    }
}
