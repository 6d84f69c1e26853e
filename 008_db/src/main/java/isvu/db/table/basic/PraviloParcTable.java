/*
 * Defines praviloParc with two key columns, a third column flagged true, and two single-column
 * foreign keys. praviloPrijenosParcUk refers to this table through the same two key columns, so
 * its rows hang off rows here.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloParc: one row per sifNasProgSmjer and sifVrPravilo, with a foreign key to each of its nasProgSmjer, vrPraviloPrijenos rows.
 */
public class PraviloParcTable extends DbTable {

    public PraviloParcTable() {
        setName("praviloParc");

        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 2, "#0", false));
        // Not part of the primary key, and the only column linking a row to vrPraviloPrijenos.
        addDbField(new DbField(Types.INTEGER, "sifVrPraviloPrijenos", true, 6, "#####0", false));

        // The key order is sifNasProgSmjer then sifVrPravilo. praviloPrijenosParcUk uses the same
        // pair, in the same order, when it refers to this table.
        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifVrPravilo");

        ForeignKey fk = new ForeignKey("fkPraviloParcNasProgSmjer", "praviloParc", "nasProgSmjer", "nasProgSmjer");
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkPraviloParcVrPraviloPrijenos", "praviloParc", "vrPraviloPrijenos", "vrPraviloPrijenos");
        fk.addKeyPair(new KeyPair("sifVrPraviloPrijenos", "sifVrPraviloPrijenos"));
        addForKey(fk);
    }
}
