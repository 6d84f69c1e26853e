package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of studProgUpisnikIshodUcenjaAkGodGlava that its wrappers and their callers use, keyed
 * by sifStudProgUpisnik, akGodina and sifVU; each parent (studProgUpisnik and orgJed) is reached
 * through its own foreign key.
 */
public class StudProgUpisnikIshodUcenjaAkGodGlavaTable extends DbTable {

    public StudProgUpisnikIshodUcenjaAkGodGlavaTable() {
        setName("studProgUpisnikIshodUcenjaAkGodGlava");

        addDbField(new DbField(Types.INTEGER, "sifStudProgUpisnik", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("sifStudProgUpisnik");
        addPrimKey("akGodina");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkStudProgUpisnikIshodUcenjaAkGodGlavaStudProgUpisnik", "studProgUpisnikIshodUcenjaAkGodGlava", "studProgUpisnik", "studProgUpisnik");
        fk.addKeyPair(new KeyPair("sifStudProgUpisnik", "sifStudProgUpisnik"));
        addForKey(fk);

        fk = new ForeignKey("fkStudProgUpisnikIshodUcenjaAkGodGlavaOrgJed", "studProgUpisnikIshodUcenjaAkGodGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
