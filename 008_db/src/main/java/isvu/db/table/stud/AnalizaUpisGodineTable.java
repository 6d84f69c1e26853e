/*
 * Registers the analizaUpisGodine table with the DbTable base: four key columns plus nastGodina,
 * and two foreign keys. The constructor calls setName, then addDbField, then addPrimKey and
 * addForKey, so every name the keys use is already a registered column.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table analizaUpisGodine: one row per sifVU, akGodina, sifSmjer and sifIndUpis, with a foreign
 * key to each of its smjer, indUpis rows.
 */
public class AnalizaUpisGodineTable extends DbTable {

    public AnalizaUpisGodineTable() {
        setName("analizaUpisGodine");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifIndUpis", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 2, "#0", false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("sifIndUpis");

        // smjer is matched on sifVU and sifSmjer together, so a sifSmjer value alone does not pick
        // a row there.
        ForeignKey fk = new ForeignKey("fkAnalizaUpisGodineSmjer", "analizaUpisGodine", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkAnalizaUpisGodineIndUpis", "analizaUpisGodine", "indUpis", "indUpis");
        fk.addKeyPair(new KeyPair("sifIndUpis", "sifIndUpis"));
        addForKey(fk);
    }
}
