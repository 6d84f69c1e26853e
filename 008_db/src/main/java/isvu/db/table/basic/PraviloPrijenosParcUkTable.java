/*
 * Defines praviloPrijenosParcUk, the middle of a chain. praviloPrijenosParcElUst and
 * praviloPrijenosParcNG refer to it by sifNasProgSmjer and sifVrPravilo. It refers to praviloParc
 * by the same two columns, which are praviloParc's primary key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloPrijenosParcUk: one row per sifNasProgSmjer and sifVrPravilo, with a foreign key to its
 * praviloParc row.
 */
public class PraviloPrijenosParcUkTable extends DbTable {

    public PraviloPrijenosParcUkTable() {
        setName("praviloPrijenosParcUk");

        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "kolPrijenosParcUk", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kolUpisParc", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznPolozio", true, 10, 0, true));

        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifVrPravilo");

        // The pair is the whole key on both sides, so each row here matches one praviloParc row,
        // and each praviloParc row has at most one row here.
        ForeignKey fk = new ForeignKey("fkPraviloPrijenosParcUkPraviloParc", "praviloPrijenosParcUk", "praviloParc", "praviloParc");
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPravilo"));
        addForKey(fk);
    }
}
