/*
 * Declares smjerMikrokvalifikacija, keyed by sifVU, sifSmjer and akGodina, with one optional CHAR
 * column, unutarStudija. One foreign key ties it to smjer.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table smjerMikrokvalifikacija: one row per sifVU, sifSmjer and akGodina, with a foreign key to
 * each of its smjer rows.
 */
public class SmjerMikrokvalifikacijaTable extends DbTable {

    public SmjerMikrokvalifikacijaTable() {
        setName("smjerMikrokvalifikacija");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "unutarStudija", true, 40, 0, false));

        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("akGodina");

        // The reference covers sifVU and sifSmjer only and leaves akGodina out. Every year's row
        // for one smjer therefore points at the same smjer row.
        ForeignKey fk = new ForeignKey("fkParamSmjerAkGodSmjer", "smjerMikrokvalifikacija", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
