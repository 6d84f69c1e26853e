/*
 * Builds the cPKarticaDnevnika table keyed by sifKartica: twelve columns, then five foreign keys,
 * three of them to osoba told apart by their fourth arguments.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table cPKarticaDnevnika: one row per sifKartica, with a foreign key to each of its osoba, CPAkcija, osobaPrimio, osobaZad, _application rows.
 */
public class CPKarticaDnevnikaTable extends DbTable {

    public CPKarticaDnevnikaTable() {
        setName("cPKarticaDnevnika");

        // The key column passes a raw int as its type instead of a java.sql.Types constant; its
        // size 4 and pattern "###0" follow the form of the integer columns.
        addDbField(new DbField(542734, "sifKartica", false, 4, "###0", false));
        // The timestamp uses another DbField constructor, with null where the other columns give a
        // size.
        addDbField(new DbField(Types.TIMESTAMP, "vrijemePoziva", true, null, 0, 5));
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "appName", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifAkcija", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "kratkiOpis", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "dugiOpis", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "napravljeno", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsobaPrimio", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznZadZaRjes", true, 10, 0, true));
        // The column name contains a non-ASCII letter, so any reference to it must spell it
        // exactly so.
        addDbField(new DbField(Types.CHAR, "riješeno", true, 40, 0, false));

        addPrimKey("sifKartica");

        ForeignKey fk = new ForeignKey("fkCPKarticaDnevnikaOsoba", "cPKarticaDnevnika", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        // cPAkcija is the name CPAkcijaTable passes to setName.
        fk = new ForeignKey("fkCPKarticaDnevnikaCPAkcija", "cPKarticaDnevnika", "cPAkcija", "CPAkcija");
        fk.addKeyPair(new KeyPair("sifAkcija", "sifAkcija"));
        addForKey(fk);

        // oznOsobaPrimio here and oznZadZaRjes below both join osoba's oznOsoba; the fourth
        // arguments osobaPrimio and osobaZad keep the three osoba keys apart.
        fk = new ForeignKey("fkCPKarticaDnevnikaOsobaPrimio", "cPKarticaDnevnika", "osoba", "osobaPrimio");
        fk.addKeyPair(new KeyPair("oznOsobaPrimio", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkCPKarticaDnevnikaOsobaZad", "cPKarticaDnevnika", "osoba", "osobaZad");
        fk.addKeyPair(new KeyPair("oznZadZaRjes", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkCPKarticaDnevnika_application", "cPKarticaDnevnika", "_application", "_application");
        fk.addKeyPair(new KeyPair("appName", "appName"));
        addForKey(fk);
    }
}
