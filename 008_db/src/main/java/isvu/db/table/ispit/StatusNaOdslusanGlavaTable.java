/*
 * Declares statusNaOdslusanGlava, the header table that statusNaOdslusanStavke links to. It has
 * three key columns plus rbr, and a link from sifVU to orgJed.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table statusNaOdslusanGlava: one row per akGodina, rbrElUstNast and sifVU, with a foreign key to
 * each of its orgJed rows.
 */
public class StatusNaOdslusanGlavaTable extends DbTable {

    public StatusNaOdslusanGlavaTable() {
        setName("statusNaOdslusanGlava");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // rbrElUstNast is one digit wide with the mask "0". statusNaOdslusanStavke repeats it with
        // the same shape to link here.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // rbr is also one digit wide but is not part of the key.
        addDbField(new DbField(Types.SMALLINT, "rbr", true, 1, "0", false));

        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifVU");

        // The local sifVU is mapped to sifOrgJed in orgJed.
        ForeignKey fk = new ForeignKey("fkStatusNaOdslusanGlavaOrgJed", "statusNaOdslusanGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
