/*
 * Describes praviloParcijalaGlavaSmjer, keyed by six numeric columns, with a 50-character glava as
 * the only other column. Two foreign keys use parts of the key: sifVU with sifSmjer point at
 * smjer, and sifVrPravilo points at vrPraviloPrijenos's sifVrPraviloPrijenos. sifNasProgSmjer,
 * akGodina and rbrElUstNastUpis take part in no reference here.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloParcijalaGlavaSmjer: one row per sifVU, sifNasProgSmjer, akGodina, rbrElUstNastUpis,
 * sifSmjer and sifVrPravilo, with a foreign key to each of its smjer and vrPraviloPrijenos rows.
 */
public class PraviloParcijalaGlavaSmjerTable extends DbTable {

    public PraviloParcijalaGlavaSmjerTable() {
        setName("praviloParcijalaGlavaSmjer");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", false, 4, "###0", false));
        // These two columns pair width 3 with the three-character pattern "##0".
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "glava", true, 50, 0, false));

        addPrimKey("sifVU");
        addPrimKey("sifNasProgSmjer");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNastUpis");
        addPrimKey("sifSmjer");
        addPrimKey("sifVrPravilo");

        // The pairs are added in the order sifVU then sifSmjer, as in the other references to
        // smjer in these tables.
        ForeignKey fk = new ForeignKey("fkPraviloParcijalaGlavaSmjerSmjer", "praviloParcijalaGlavaSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkPraviloParcijalaGlavaSmjerVrPraviloPrijenos", "praviloParcijalaGlavaSmjer", "vrPraviloPrijenos", "vrPraviloPrijenos");
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPraviloPrijenos"));
        addForKey(fk);
    }
}
