/*
 * Describes cPOsobaUstFunkcijaGlavaTemp through DbTable: two columns that together form the
 * primary key. Each also references a separate table.
 */
package isvu.db.table.admin;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table cPOsobaUstFunkcijaGlavaTemp: one row per sifOrgJed and sifFunkcijaUISVU, with a foreign
 * key to each of its orgJed, cPFunkcijaUISVU rows.
 */
public class CPOsobaUstFunkcijaGlavaTempTable extends DbTable {

    public CPOsobaUstFunkcijaGlavaTempTable() {
        setName("cPOsobaUstFunkcijaGlavaTemp");

        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifFunkcijaUISVU", false, 4, "###0", false));

        // The pair sifOrgJed and sifFunkcijaUISVU is the whole key. cPOsobaUstFunkcijaTemp
        // references exactly this pair.
        addPrimKey("sifOrgJed");
        addPrimKey("sifFunkcijaUISVU");

        // Each key column gets its own single-column reference, sifOrgJed to orgJed here and
        // sifFunkcijaUISVU below.
        ForeignKey fk = new ForeignKey("fkCPOsobaUstFunkcijaGlavaTempOrgJed", "cPOsobaUstFunkcijaGlavaTemp", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkCPOsobaUstFunkcijaGlavaTempCPFunkcijaUISVU", "cPOsobaUstFunkcijaGlavaTemp", "CPFunkcijaUISVU", "cPFunkcijaUISVU");
        fk.addKeyPair(new KeyPair("sifFunkcijaUISVU", "sifFunkcijaUISVU"));
        addForKey(fk);
    }
}
