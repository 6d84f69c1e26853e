/*
 * Builds cPOsobaFunkcija from two columns that together form the key, each of which joins its own
 * parent table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table cPOsobaFunkcija: one row per oznOsoba and sifFunkcijaUISVU, with a foreign key to each of its CPFunkcijaUISVU, osoba rows.
 */
public class CPOsobaFunkcijaTable extends DbTable {

    public CPOsobaFunkcijaTable() {
        setName("cPOsobaFunkcija");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        // Same type, size and pattern as the key in CPFunkcijaUISVUTable, which this column
        // references.
        addDbField(new DbField(Types.SMALLINT, "sifFunkcijaUISVU", false, 3, "##0", false));

        // Each oznOsoba and sifFunkcijaUISVU pair appears at most once.
        addPrimKey("oznOsoba");
        addPrimKey("sifFunkcijaUISVU");

        // The third argument matches CPFunkcijaUISVUTable's setName value exactly, upper-case CP
        // included.
        ForeignKey fk = new ForeignKey("fkCPOsobaFunkcijaCPFunkcijaUISVU", "cPOsobaFunkcija", "CPFunkcijaUISVU", "CPFunkcijaUISVU");
        fk.addKeyPair(new KeyPair("sifFunkcijaUISVU", "sifFunkcijaUISVU"));
        addForKey(fk);

        fk = new ForeignKey("fkCPOsobaFunkcijaOsoba", "cPOsobaFunkcija", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);
    }
}
