/*
 * Describes praviloPrijenosParcUk2, keyed by five numeric columns, with three text columns of
 * data. Its two foreign keys overlap: sifNasProgSmjer and sifVrPravilo point at praviloParc2, and
 * all five key columns point at praviloParcPlusTemp. The tables praviloPrijenosParcElUst2 and
 * praviloPrijenosParcNG2 refer to this one through sifNasProgSmjer.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloPrijenosParcUk2: one row per sifVU, sifNasProgSmjer, sifVrPravilo, akGodina and
 * rbrElUstNastUpis, with a foreign key to each of its praviloParc, praviloParcPlusTemp rows.
 */
public class PraviloPrijenosParcUk2Table extends DbTable {

    public PraviloPrijenosParcUk2Table() {
        setName("praviloPrijenosParcUk2");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "kolUpisParc", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "kolPrijenosParcUk", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "oznPolozio", true, 10, 0, false));

        addPrimKey("sifVU");
        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifVrPravilo");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNastUpis");

        // The third argument is the table praviloParc2 and the fourth is the shorter name
        // praviloParc. The two pairs cover PraviloParc2Table's whole primary key in its order.
        ForeignKey fk = new ForeignKey("fkPraviloPrijenosParcUk2PraviloParc", "praviloPrijenosParcUk2", "praviloParc2", "praviloParc");
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPravilo"));
        addForKey(fk);

        // These five pairs match praviloParcPlusTemp's primary key one for one, in the order it
        // declares, so each row here points at one row there with equal key values.
        fk = new ForeignKey("fkPraviloPrijenosParcUk2PraviloParcPlusTemp", "praviloPrijenosParcUk2", "praviloParcPlusTemp", "praviloParcPlusTemp");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPravilo"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNastUpis", "rbrElUstNastUpis"));
        addForKey(fk);
    }
}
