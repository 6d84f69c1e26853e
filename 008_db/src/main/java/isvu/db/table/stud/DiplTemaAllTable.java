package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplTemaAll: one row per sifVU, oznOsoba and rbrTema, with a foreign key to each of its
 * vOsobaUstPub rows.
 */
public class DiplTemaAllTable extends DbTable {

    public DiplTemaAllTable() {
        setName("diplTemaAll");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrTema", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "naslovTema", true, 150, 0, false));

        addPrimKey("sifVU");
        addPrimKey("oznOsoba");
        addPrimKey("rbrTema");

        ForeignKey fk = new ForeignKey("fkDiplTemaAllVOsobaUstPub", "diplTemaAll", "vOsobaUstPub", "vOsobaUstPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);
    }
}
