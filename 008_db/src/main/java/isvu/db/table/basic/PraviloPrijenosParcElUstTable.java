/*
 * Defines praviloPrijenosParcElUst with rbrElUstNastPrijenos, sifNasProgSmjer and sifVrPravilo as
 * its primary key; the last two also form a composite foreign key to praviloPrijenosParcUk. Rows
 * therefore sit under a praviloPrijenosParcUk row, which in turn refers to praviloParc by the same
 * pair.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloPrijenosParcElUst: one row per rbrElUstNastPrijenos, sifNasProgSmjer and sifVrPravilo,
 * with a foreign key to its praviloPrijenosParcUk row.
 */
public class PraviloPrijenosParcElUstTable extends DbTable {

    public PraviloPrijenosParcElUstTable() {
        setName("praviloPrijenosParcElUst");

        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastPrijenos", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "kolPrijenosElUst", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kolUpisParc", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznPolozio", true, 10, 0, true));

        addPrimKey("rbrElUstNastPrijenos");
        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifVrPravilo");

        // The two key pairs together equal the whole primary key of praviloPrijenosParcUk. Each
        // row here points at one row there, and one row there can have many rows here, told apart
        // by rbrElUstNastPrijenos.
        ForeignKey fk = new ForeignKey("fkPraviloPrijenosParcElUstPraviloPrijenosParcUk", "praviloPrijenosParcElUst", "praviloPrijenosParcUk", "praviloPrijenosParcUk");
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPravilo"));
        addForKey(fk);
    }
}
