/*
 * Describes admParamVU as one settings row per unit: dates, one-character AAI and activity marks,
 * a note, a JMBAG prefix and a contract number. The row is checked against orgJed through sifVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table admParamVU: one row per sifVU, with a foreign key to each of its orgJed rows.
 */
public class AdmParamVUTable extends DbTable {

    public AdmParamVUTable() {
        setName("admParamVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // Each of the six DATE columns is declared with just a name and one boolean, with no width
        // or pattern as the other types have.
        addDbField(new DbField(Types.DATE, "datPDSStudUISVU", true));
        addDbField(new DbField(Types.DATE, "datStudUISVU", true));
        addDbField(new DbField(Types.CHAR, "AAIAuthEnabled", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "AAIenabled", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "aktivanVU", true, 1, 1, false));
        addDbField(new DbField(Types.DATE, "datISVU", true));
        addDbField(new DbField(Types.DATE, "datPrestanakKoristenjaISVU", true));
        addDbField(new DbField(Types.DATE, "datRaskidUgovorISVU", true));
        addDbField(new DbField(Types.DATE, "datUgovorISVU", true));
        addDbField(new DbField(Types.CHAR, "napomena", true, 255, 0, true));
        addDbField(new DbField(Types.CHAR, "prefixJMBAG", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "urBrojUgovorISVU", true, 40, 0, false));

        addPrimKey("sifVU");

        // As in the other unit tables, sifVU is matched against orgJed's sifOrgJed, so a settings
        // row needs an existing unit.
        ForeignKey fk = new ForeignKey("fkAdmParamVUOrgJed", "admParamVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
