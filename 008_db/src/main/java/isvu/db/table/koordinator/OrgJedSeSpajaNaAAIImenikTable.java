/*
 * Declares orgJedSeSpajaNaAAIImenik with a primary key of sifAAIImenik and sifOrgJed. Each key
 * column also points into its own table under the same column name.
 * OrgJedAAIImenikVrPovezanostTable refers to this table through both key columns.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table orgJedSeSpajaNaAAIImenik: one row per sifAAIImenik and sifOrgJed, with a foreign key to
 * each of its orgJed and AAIImenik rows.
 */
public class OrgJedSeSpajaNaAAIImenikTable extends DbTable {

    public OrgJedSeSpajaNaAAIImenikTable() {
        setName("orgJedSeSpajaNaAAIImenik");

        addDbField(new DbField(Types.INTEGER, "sifAAIImenik", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        // vrijednostZaAAIAtributOu is declared the same way as in AAIParamVUSmjerTable: CHAR,
        // width 40, with true as the third argument.
        addDbField(new DbField(Types.CHAR, "vrijednostZaAAIAtributOu", true, 40, 0, false));

        addPrimKey("sifAAIImenik");
        addPrimKey("sifOrgJed");

        ForeignKey fk = new ForeignKey("fkOrgJedSeSpajaNaAAIImenikOrgJed", "orgJedSeSpajaNaAAIImenik", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkOrgJedSeSpajaNaAAIImenikAAIImenik", "orgJedSeSpajaNaAAIImenik", "AAIImenik", "AAIImenik");
        fk.addKeyPair(new KeyPair("sifAAIImenik", "sifAAIImenik"));
        addForKey(fk);
    }
}
