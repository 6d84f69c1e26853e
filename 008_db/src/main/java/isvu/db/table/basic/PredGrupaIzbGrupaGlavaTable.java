/*
 * Defines predGrupaIzbGrupaGlava with akGodina, oznElUstNast and sifVU as its primary key, one
 * further pocRbrElUstNast column, and a foreign key from sifVU to orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table predGrupaIzbGrupaGlava: one row per akGodina, oznElUstNast and sifVU, with a foreign key
 * to each of its orgJed rows.
 */
public class PredGrupaIzbGrupaGlavaTable extends DbTable {

    public PredGrupaIzbGrupaGlavaTable() {
        setName("predGrupaIzbGrupaGlava");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // Width 1 and pattern 0, the same declaration as pocRbrElUstNast in predGrupaIzbGrupa.
        addDbField(new DbField(Types.SMALLINT, "pocRbrElUstNast", true, 1, "0", false));

        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkPredGrupaIzbGrupaGlavaOrgJed", "predGrupaIzbGrupaGlava", "orgJed", "orgJed");
        // Only sifVU is referenced. Unlike praviloParcijalaGlava, this table gives oznElUstNast no
        // foreign key.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
