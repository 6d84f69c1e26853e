/*
 * Declares paramVUAkGodinaPNP with a primary key of akGodina, sifVU and tipParamPNP, one SMALLINT
 * column, brojStudija, and a foreign key into paramVUPNP.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table paramVUAkGodinaPNP: one row per akGodina, sifVU and tipParamPNP, with a foreign key to each of its
 * paramVUPNP rows.
 */
public class ParamVUAkGodinaPNPTable extends DbTable {

    public ParamVUAkGodinaPNPTable() {
        setName("paramVUAkGodinaPNP");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "brojStudija", true, 4, "###0", false));
        // tipParamPNP is a key column declared as CHAR with width 40, the same as its declaration
        // in ParamVUPNPTable.
        addDbField(new DbField(Types.CHAR, "tipParamPNP", false, 40, 0, false));

        addPrimKey("akGodina");
        addPrimKey("sifVU");
        addPrimKey("tipParamPNP");

        // The key matches sifVU and tipParamPNP, which is the whole primary key of paramVUPNP.
        // Every row, for any akGodina, therefore needs a paramVUPNP row with the same pair of
        // values.
        ForeignKey fk = new ForeignKey("fkParamVUAkGodinaPNPParamVUPNP", "paramVUAkGodinaPNP", "paramVUPNP", "paramVUPNP");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("tipParamPNP", "tipParamPNP"));
        addForKey(fk);
    }
}
