/*
 * Builds cPOsobaUstFunkcija: a three-column key, two dates and three foreign keys, one for each
 * key column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table cPOsobaUstFunkcija: one row per oznOsoba, sifOrgJed and sifFunkcijaUISVU, with a foreign key to each of its orgJed, CPFunkcijaUISVU, osoba rows.
 */
public class CPOsobaUstFunkcijaTable extends DbTable {

    public CPOsobaUstFunkcijaTable() {
        setName("cPOsobaUstFunkcija");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifFunkcijaUISVU", false, 3, "##0", false));
        // The dates use the two-argument DbField constructor and lie outside the key, so each
        // oznOsoba, sifOrgJed and sifFunkcijaUISVU combination has a single pair of dates.
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.DATE, "datumDo", true));

        addPrimKey("oznOsoba");
        addPrimKey("sifOrgJed");
        addPrimKey("sifFunkcijaUISVU");

        ForeignKey fk = new ForeignKey("fkCPOsobaUstFunkcijaOrgJed", "cPOsobaUstFunkcija", "orgJed", "orgJed");
        // Unlike cPOsobaUstFunkcijaGlava, which joins orgJed by sifVU, this table joins it by its
        // key column sifOrgJed.
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkCPOsobaUstFunkcijaCPFunkcijaUISVU", "cPOsobaUstFunkcija", "CPFunkcijaUISVU", "CPFunkcijaUISVU");
        fk.addKeyPair(new KeyPair("sifFunkcijaUISVU", "sifFunkcijaUISVU"));
        addForKey(fk);

        fk = new ForeignKey("fkCPOsobaUstFunkcijaOsoba", "cPOsobaUstFunkcija", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);
    }
}
