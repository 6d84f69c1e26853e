/*
 * Builds raspParamVU, a row of seven columns whose only key column, sifVU, is also its reference
 * to orgJed through sifOrgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table raspParamVU: one row per sifVU, with a foreign key to its orgJed row.
 */
public class RaspParamVUTable extends DbTable {

    public RaspParamVUTable() {
        setName("raspParamVU");

        // Because sifVU is both the primary key and the foreign key, each orgJed row can have at
        // most one raspParamVU row.
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "brojDanaNaRasp", true, 2, "#0", false));
        // These five columns share the SMALLINT width-3 "##0" layout, allowing whole numbers of up
        // to three digits, such as 45 or 120.
        addDbField(new DbField(Types.SMALLINT, "krajnjiSatRasp", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "osnVremInt", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "pocetniSatRasp", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "trajePauza", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "trajeSatNastava", true, 3, "##0", false));

        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkRaspParamVUOrgJed", "raspParamVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
