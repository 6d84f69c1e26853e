package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vPraviloPrijenosUk: one row per sifVU, akGodina, oznElUstNast, rbrElUstNastUpis,
 * sifNasProgSmjer and sifVrPravilo, with a foreign key to each of its nasProgSmjer and
 * vrPraviloPrijenos rows.
 */
public class VPraviloPrijenosUkTable extends DbTable {

    public VPraviloPrijenosUkTable() {
        setName("vPraviloPrijenosUk");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "kolPrijenos", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznPolozio", true, 10, 0, true));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNastUpis");
        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifVrPravilo");

        ForeignKey fk = new ForeignKey("fkVPraviloPrijenosUkNasProgSmjer", "vPraviloPrijenosUk", "nasProgSmjer", "nasProgSmjer");
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkVPraviloPrijenosUkVrPraviloPrijenos", "vPraviloPrijenosUk", "vrPraviloPrijenos", "vrPraviloPrijenos");
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPraviloPrijenos"));
        addForKey(fk);
    }
}
