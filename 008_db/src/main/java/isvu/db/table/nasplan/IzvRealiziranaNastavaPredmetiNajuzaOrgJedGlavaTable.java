package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava that its wrappers and their callers
 * use, keyed by sifNajuzaOrgJed, akGodina, sifVU and rbrElUstNast; each parent (najuzaOrgJed and
 * orgJed) is reached through its own foreign key.
 */
public class IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaTable extends DbTable {

    public IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaTable() {
        setName("izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava");

        addDbField(new DbField(Types.INTEGER, "sifNajuzaOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));

        addPrimKey("sifNajuzaOrgJed");
        addPrimKey("akGodina");
        addPrimKey("sifVU");
        addPrimKey("rbrElUstNast");

        ForeignKey fk = new ForeignKey("fkIzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaNajuzaOrgJed", "izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava", "orgJed", "najuzaOrgJed");
        fk.addKeyPair(new KeyPair("sifNajuzaOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkIzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaOrgJed", "izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
