/*
 * Defines praviloPrijenosNG with sifNasProgSmjer and sifVrPravilo as its primary key, so each pair
 * has one row. The table has foreign keys to nasProgSmjer and vrPraviloPrijenos.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloPrijenosNG: one row per sifNasProgSmjer and sifVrPravilo, with a foreign key to each of
 * its nasProgSmjer and vrPraviloPrijenos rows.
 */
public class PraviloPrijenosNGTable extends DbTable {

    public PraviloPrijenosNGTable() {
        setName("praviloPrijenosNG");

        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kolPrijenos", true, 4, "###0", false));
        // nastGodinaPrijenos is the only non-key column with the flag false; kolPrijenos and
        // oznPolozio have it true.
        addDbField(new DbField(Types.SMALLINT, "nastGodinaPrijenos", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznPolozio", true, 10, 0, true));

        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifVrPravilo");

        ForeignKey fk = new ForeignKey("fkPraviloPrijenosNGNasProgSmjer", "praviloPrijenosNG", "nasProgSmjer", "nasProgSmjer");
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkPraviloPrijenosNGVrPraviloPrijenos", "praviloPrijenosNG", "vrPraviloPrijenos", "vrPraviloPrijenos");
        // As in praviloPrijenosElUst and praviloPrijenosUk, the key column sifVrPravilo maps onto
        // sifVrPraviloPrijenos, so the table needs no separate reference column.
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPraviloPrijenos"));
        addForKey(fk);
    }
}
