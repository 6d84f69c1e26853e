/*
 * Describes praviloParc2, a two-column table in which both columns form the key and each is also a
 * single-pair foreign key, one to nasProgSmjer and one to vrPraviloPrijenos. A row therefore only
 * links one sifNasProgSmjer value to one sifVrPravilo value.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloParc2: one row per sifNasProgSmjer and sifVrPravilo, with a foreign key to each of
 * its nasProgSmjer and vrPraviloPrijenos rows.
 */
public class PraviloParc2Table extends DbTable {

    public PraviloParc2Table() {
        setName("praviloParc2");

        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 2, "#0", false));

        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifVrPravilo");

        ForeignKey fk = new ForeignKey("fkPraviloParc2NasProgSmjer", "praviloParc2", "nasProgSmjer", "nasProgSmjer");
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkPraviloParc2VrPraviloPrijenos", "praviloParc2", "vrPraviloPrijenos", "vrPraviloPrijenos");
        // The local name sifVrPravilo differs from the referenced column sifVrPraviloPrijenos, so
        // the KeyPair spells out both.
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPraviloPrijenos"));
        addForKey(fk);
    }
}
