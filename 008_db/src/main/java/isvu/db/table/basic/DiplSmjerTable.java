/*
 * Declares diplSmjer through the constructor's DbTable calls: name, seven columns, a primary key
 * on the first three, and one foreign key to smjer. The four columns after the key are left out of
 * every key, so they are plain data held once per sifVU, sifSmjer and akGodina.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplSmjer: one row per sifVU, sifSmjer and akGodina, with a foreign key to each of its smjer rows.
 */
public class DiplSmjerTable extends DbTable {

    public DiplSmjerTable() {
        setName("diplSmjer");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastIzbor", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "stoBira", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "kolicinaBira", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "izborZakljucen", true, 40, 0, false));

        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("akGodina");

        // Each pair names this table's column first and smjer's column second; akGodina takes no
        // part, so rows for many years may point at one smjer row.
        ForeignKey fk = new ForeignKey("fkDiplSmjerSmjer", "diplSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
