/*
 * Declares the praviloPrijenosGlava table, keyed by sifVU, akGodina, rbrElUstNastUpis and
 * sifOrgJed, with an oznElUstNast linked to elUstNast and a one-character oznZakljucan.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloPrijenosGlava: one row per sifVU, akGodina, rbrElUstNastUpis and sifOrgJed, with a
 * foreign key to each of its orgJed, elUstNast rows.
 */
public class PraviloPrijenosGlavaTable extends DbTable {

    public PraviloPrijenosGlavaTable() {
        setName("praviloPrijenosGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // rbrElUstNastUpis is a 3-digit INTEGER here, while nasProgSmjerREUN and
        // predAkGodPocPredNasProg declare a column of that name as a 2-digit SMALLINT.
        addDbField(new DbField(Types.INTEGER, "rbrElUstNastUpis", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", true, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "oznZakljucan", true, 1, 1, false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNastUpis");
        addPrimKey("sifOrgJed");

        // The orgJed key uses sifOrgJed; sifVU, though in the key, has no foreign key in this
        // table.
        ForeignKey fk = new ForeignKey("fkPraviloPrijenosGlavaOrgJed", "praviloPrijenosGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkPraviloPrijenosGlavaElUstNast", "praviloPrijenosGlava", "elUstNast", "elUstNast");
        // oznElUstNast is outside the primary key, so it can differ between rows without making
        // them distinct.
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        addForKey(fk);
    }
}
