/*
 * Builds the azvoOsoba table: seventeen columns keyed by oznOsoba, then five foreign keys to other
 * tables, with orgJed referenced twice.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table azvoOsoba: one row per oznOsoba, with a foreign key to each of its akStup, strucniNaziv, osobaMatOrgJed, osobaIzmjena, drzava rows.
 */
public class AzvoOsobaTable extends DbTable {

    public AzvoOsobaTable() {
        setName("azvoOsoba");

        // Only the key column gets false as its third argument; every other column here gets true.
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "uSustavZnanIObr", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "mbrIstrazivac", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "imeOsoba", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "prezOsoba", true, 150, 0, false));
        // Each integer column's format pattern has one digit place per unit of its size, e.g. size
        // 2 with "#0" and size 4 with "###0".
        addDbField(new DbField(Types.INTEGER, "sifAkStup", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifMatUstanova", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzmjenaUstanova", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "jmbg", true, 13, 0, true));
        addDbField(new DbField(Types.CHAR, "oib", true, 11, 0, true));
        addDbField(new DbField(Types.CHAR, "spol", true, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "oznOsobaISVU", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "eMailOsoba", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "urlOsoba", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifOsobaMatOrgJed", true, 6, "#####0", false));

        addPrimKey("oznOsoba");

        ForeignKey fk = new ForeignKey("fkAzvoOsobaAkStup", "azvoOsoba", "akStup", "akStup");
        fk.addKeyPair(new KeyPair("sifAkStup", "sifAkStup"));
        addForKey(fk);

        fk = new ForeignKey("fkAzvoOsobaStrucniNaziv", "azvoOsoba", "strucniNaziv", "strucniNaziv");
        fk.addKeyPair(new KeyPair("sifStrucniNaziv", "sifStrucniNaziv"));
        addForKey(fk);

        // Two keys point at orgJed and share the same third argument; the fourth argument,
        // osobaMatOrgJed here and osobaIzmjena below, is what tells them apart.
        fk = new ForeignKey("fkAzvoOsobaOsobaMatOrgJed", "azvoOsoba", "orgJed", "osobaMatOrgJed");
        // The local column comes first in the pair, so sifOsobaMatOrgJed must match an orgJed
        // row's sifOrgJed.
        fk.addKeyPair(new KeyPair("sifOsobaMatOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkAzvoOsobaOsobaIzmjena", "azvoOsoba", "orgJed", "osobaIzmjena");
        fk.addKeyPair(new KeyPair("sifIzmjenaUstanova", "sifOrgJed"));
        addForKey(fk);

        // oznDrzava is a two-character column, and the pair matches it to drzava's column of the
        // same name.
        fk = new ForeignKey("fkAzvoOsobaDrzava", "azvoOsoba", "drzava", "drzava");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        addForKey(fk);
    }
}
