/*
 * Defines praviloParcijalaGlava with a three-part primary key of sifVU, akGodina and
 * rbrElUstNastUpis, plus one foreign key to each of two tables. akGodina and rbrElUstNastUpis take
 * part in no foreign key. Only sifVU and oznElUstNast are tied to other tables.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloParcijalaGlava: one row per sifVU, akGodina and rbrElUstNastUpis, with a foreign key to each of its orgJed, elUstNast rows.
 */
public class PraviloParcijalaGlavaTable extends DbTable {

    public PraviloParcijalaGlavaTable() {
        setName("praviloParcijalaGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", false, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina2", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznZakljucan", true, 1, 1, false));
        // oznElUstNast is outside the primary key yet carries the foreign key to elUstNast below,
        // so rows with different keys may share one elUstNast value.
        addDbField(new DbField(Types.CHAR, "oznElUstNast", true, 1, 1, true));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNastUpis");

        ForeignKey fk = new ForeignKey("fkPraviloParcijalaGlavaOrgJed", "praviloParcijalaGlava", "orgJed", "orgJed");
        // sifVU is matched against the sifOrgJed column of orgJed, as in praviloIzlazRok.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkPraviloParcijalaGlavaElUstNast", "praviloParcijalaGlava", "elUstNast", "elUstNast");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        addForKey(fk);
    }
}
