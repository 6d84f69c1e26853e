/*
 * Builds the schema of the AAIParamVUSmjer table in the constructor of a DbTable: three columns, a
 * two-column primary key and two foreign keys. The column sifVU appears in both foreign keys. It
 * is matched once with smjer.sifVU and once with orgJed.sifOrgJed.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table AAIParamVUSmjer: one row per sifSmjer and sifVU, with a foreign key to each of its smjer
 * and orgJed rows.
 */
public class AAIParamVUSmjerTable extends DbTable {

    public AAIParamVUSmjerTable() {
        setName("AAIParamVUSmjer");

        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "vrijednostZaAAIAtributOu", true, 40, 0, false));

        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        // This key lists sifVU before sifSmjer, which is the reverse of the primary key order. In
        // each KeyPair the first name is a column of this table and the second is the column in
        // the referenced table.
        ForeignKey fk = new ForeignKey("fkAAIParamVUSmjerSmjer", "AAIParamVUSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkAAIParamVUSmjerOrgJed", "AAIParamVUSmjer", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
