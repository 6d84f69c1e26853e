package isvu.db.table.basic;

import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vPraviloPrijenosUk, with the columns and keys of isvu.db.table.nasprog.VPraviloPrijenosUkTable,
 * and the object names and foreign keys that this package's wrapper uses.
 */
public class VPraviloPrijenosUkTable extends isvu.db.table.nasprog.VPraviloPrijenosUkTable {

    public VPraviloPrijenosUkTable() {
        ForeignKey fk;

        fk = new ForeignKey("fkVPraviloPrijenosUkNasProgSmjer", "vPraviloPrijenosUk", "nasProgSmjer", "nasProgSmjer");
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkVPraviloPrijenosUkVrPraviloPrijenos", "vPraviloPrijenosUk", "vrPraviloPrijenos", "vrPraviloPrijenos");
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPraviloPrijenos"));
        addForKey(fk);
    }
}
