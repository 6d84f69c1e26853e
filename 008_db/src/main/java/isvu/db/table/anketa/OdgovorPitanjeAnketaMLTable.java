/*
 * Declares odgovorPitanjeAnketaML, which holds tekstPonudjeniOdgovor for each combination of
 * sifPitanje, rbrOdgovor and oznJezik and is keyed on all three. One foreign key requires a
 * matching pair in odgovorPitanjeAnketa and the other requires oznJezik in jezik, so the rows for
 * one pair differ only by oznJezik.
 */
package isvu.db.table.anketa;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class OdgovorPitanjeAnketaMLTable extends DbTable {

    public OdgovorPitanjeAnketaMLTable() {
        
        setName ("odgovorPitanjeAnketaML");
        setSelectName ("odgovorPitanjeAnketaMLZaVU");
        setInsertName ("uOdgovorPitanjeAnketaMLZaVU");
        setUpdateName ("uOdgovorPitanjeAnketaMLZaVU");
        setDeleteName ("uOdgovorPitanjeAnketaMLZaVU");
        setAdminName ("_odgovorPitanjeAnketaML");

        addDbField (new DbField (4, "sifPitanje", false, 6, "####0", false));
        addDbField (new DbField (5, "rbrOdgovor", false, 2, "#0", false));
        addDbField (new DbField (1, "oznJezik", false, 2, -1, true));
        addDbField (new DbField (12, "tekstPonudjeniOdgovor", true, 255, 0, true));
         
        addPrimKey ("sifPitanje");
        addPrimKey ("rbrOdgovor");
        addPrimKey ("oznJezik");

        // Both key pairs sit on one ForeignKey, so they are checked together. For example, a row
        // with sifPitanje 7 and rbrOdgovor 2 needs an odgovorPitanjeAnketa row that has both 7 and
        // 2.
        ForeignKey frk = new ForeignKey ("fkOdgovorPAMLOdgovorPA", "odgovorPitanjeAnketaML",
                "odgovorPitanjeAnketa", "odgovorPitanjeAnketa");
        frk.addKeyPair (new KeyPair ("sifPitanje", "sifPitanje"));
        frk.addKeyPair (new KeyPair ("rbrOdgovor", "rbrOdgovor"));
        addForKey (frk);
        
        frk = new ForeignKey ("fkOdgovorPAMLJezik", "odgovorPitanjeAnketaML",
                "jezik", "jezik");
        frk.addKeyPair (new KeyPair ("oznJezik", "oznJezik"));
        addForKey (frk);
    }
}
