/*
 * Describes praviloParcPlusTemp, a table of five key columns and no other data, with three foreign
 * keys that each use part of the key. sifNasProgSmjer points at nasProgSmjer, and sifVrPravilo
 * points at vrPraviloPrijenos under the name sifVrPraviloPrijenos. sifVU, akGodina and
 * rbrElUstNastUpis together point at praviloParcijalaGlava. PraviloPrijenosParcUk2Table refers to
 * this table through all five key columns.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloParcPlusTemp: one row per sifVU, sifNasProgSmjer, sifVrPravilo, akGodina and
 * rbrElUstNastUpis, with a foreign key to each of its nasProgSmjer, vrPraviloPrijenos and
 * praviloParcijalaGlava rows.
 */
public class PraviloParcPlusTempTable extends DbTable {

    public PraviloParcPlusTempTable() {
        setName("praviloParcPlusTemp");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", false, 4, "###0", false));

        // The order of these five addPrimKey calls matches the order of the five pairs in
        // PraviloPrijenosParcUk2Table's reference to this table.
        addPrimKey("sifVU");
        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifVrPravilo");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNastUpis");

        ForeignKey fk = new ForeignKey("fkPraviloParcPlusTempNasProgSmjer", "praviloParcPlusTemp", "nasProgSmjer", "nasProgSmjer");
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkPraviloParcPlusTempVrPraviloPrijenos", "praviloParcPlusTemp", "vrPraviloPrijenos", "vrPraviloPrijenos");
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPraviloPrijenos"));
        addForKey(fk);

        // Three pairs build one composite reference; sifNasProgSmjer and sifVrPravilo are not part
        // of it.
        fk = new ForeignKey("fkPraviloParcPlusTempPraviloParcijalaGlava", "praviloParcPlusTemp", "praviloParcijalaGlava", "praviloParcijalaGlava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNastUpis", "rbrElUstNastUpis"));
        addForKey(fk);
    }
}
