/*
 * Declares paramVUSmjerPNP with a four-column primary key and no other columns. Its two foreign
 * keys share sifVU: one pairs it with sifSmjer into smjer, and the other pairs it with tipParamPNP
 * into paramVUPNP.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table paramVUSmjerPNP: one row per akGodina, sifSmjer, sifVU and tipParamPNP, with a foreign key to each of
 * its smjer and paramVUPNP rows.
 */
public class ParamVUSmjerPNPTable extends DbTable {

    public ParamVUSmjerPNPTable() {
        setName("paramVUSmjerPNP");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "tipParamPNP", false, 40, 0, false));

        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");
        addPrimKey("tipParamPNP");

        ForeignKey fk = new ForeignKey("fkParamVUSmjerPNPSmjer", "paramVUSmjerPNP", "smjer", "smjer");
        // The smjer pairs are listed as in AAIParamVUSmjerTable, with sifVU before sifSmjer.
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // A row needs both referenced rows to exist. For example, sifVU 5, sifSmjer 3 and
        // tipParamPNP X require smjer (5, 3) and paramVUPNP (5, X), for any akGodina.
        fk = new ForeignKey("fkParamVUSmjerPNPParamVUPNP", "paramVUSmjerPNP", "paramVUPNP", "paramVUPNP");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("tipParamPNP", "tipParamPNP"));
        addForKey(fk);
    }
}
