/*
 * Defines praviloPrijenosUk with one row per sifNasProgSmjer and sifVrPravilo, a SMALLINT
 * kolPrijenos, an oznPolozio column, and foreign keys to nasProgSmjer and vrPraviloPrijenos. It
 * has the shape of praviloPrijenosNG without nastGodinaPrijenos.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloPrijenosUk: one row per sifNasProgSmjer and sifVrPravilo, with a foreign key to each of
 * its nasProgSmjer and vrPraviloPrijenos rows.
 */
public class PraviloPrijenosUkTable extends DbTable {

    public PraviloPrijenosUkTable() {
        setName("praviloPrijenosUk");

        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kolPrijenos", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznPolozio", true, 10, 0, true));

        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifVrPravilo");

        ForeignKey fk = new ForeignKey("fkPraviloPrijenosUkNasProgSmjer", "praviloPrijenosUk", "nasProgSmjer", "nasProgSmjer");
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkPraviloPrijenosUkVrPraviloPrijenos", "praviloPrijenosUk", "vrPraviloPrijenos", "vrPraviloPrijenos");
        // sifVrPravilo is a key column and the reference at once; it is matched against
        // sifVrPraviloPrijenos in vrPraviloPrijenos.
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPraviloPrijenos"));
        addForKey(fk);
    }
}
