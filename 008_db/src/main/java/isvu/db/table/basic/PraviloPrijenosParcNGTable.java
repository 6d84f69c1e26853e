/*
 * Defines praviloPrijenosParcNG with the same primary key as praviloPrijenosParcUk,
 * sifNasProgSmjer and sifVrPravilo, and a foreign key on both columns to that table. Because the
 * keys coincide, each praviloPrijenosParcUk row has at most one matching row here.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloPrijenosParcNG: one row per sifNasProgSmjer and sifVrPravilo, with a foreign key to its
 * praviloPrijenosParcUk row.
 */
public class PraviloPrijenosParcNGTable extends DbTable {

    public PraviloPrijenosParcNGTable() {
        setName("praviloPrijenosParcNG");

        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "kolPrijenosNG", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kolUpisParc", true, 4, "###0", false));
        // Named nastGodPrijenos, whereas praviloPrijenosNG uses nastGodinaPrijenos.
        addDbField(new DbField(Types.SMALLINT, "nastGodPrijenos", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznPolozio", true, 10, 0, true));

        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifVrPravilo");

        // Unlike praviloPrijenosNG, this table has no direct reference to nasProgSmjer; that link
        // runs through praviloPrijenosParcUk and praviloParc.
        ForeignKey fk = new ForeignKey("fkPraviloPrijenosParcNGPraviloPrijenosParcUk", "praviloPrijenosParcNG", "praviloPrijenosParcUk", "praviloPrijenosParcUk");
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPravilo"));
        addForKey(fk);
    }
}
