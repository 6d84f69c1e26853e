package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloPrijenosGlava: one row per sifVU, akGodina, oznElUstNast and rbrElUstNastUpis, with a
 * foreign key to each of its elUstNast and orgJed rows.
 */
public class PraviloPrijenosGlavaTable extends DbTable {

    public PraviloPrijenosGlavaTable() {
        setName("praviloPrijenosGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznZakljucan", true, 1, 1, false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNastUpis");

        ForeignKey fk = new ForeignKey("fkPraviloPrijenosGlavaElUstNast", "praviloPrijenosGlava", "elUstNast", "elUstNast");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        addForKey(fk);

        fk = new ForeignKey("fkPraviloPrijenosGlavaOrgJed", "praviloPrijenosGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
