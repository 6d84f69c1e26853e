/*
 * Registers the diplTemaML table with the DbTable base: the same three key columns as diplTemaAll,
 * five data columns and two foreign keys. Here the person key targets osobaUst rather than
 * VOsobaUstPub, and a second key links oznVrTema to vrTema.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplTemaML: one row per sifVU, oznOsoba and rbrTema, with a foreign key to each of its
 * osobaUst and vrTema rows.
 */
public class DiplTemaMLTable extends DbTable {

    public DiplTemaMLTable() {
        setName("diplTemaML");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrTema", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        // opisTema is LONGVARCHAR registered with size 0, like the opis column of rezervacija.
        addDbField(new DbField(Types.LONGVARCHAR, "opisTema", true, 0));
        addDbField(new DbField(Types.DATE, "datumOdobrTema", true));
        addDbField(new DbField(Types.CHAR, "naslovTema", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrTema", true, 10, 0, true));

        addPrimKey("sifVU");
        addPrimKey("oznOsoba");
        addPrimKey("rbrTema");

        ForeignKey fk = new ForeignKey("fkDiplTemaMLOsobaUst", "diplTemaML", "osobaUst", "osobaUst");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        // oznVrTema is a non-key column registered with true as the third argument, and it alone
        // forms the key to vrTema.
        fk = new ForeignKey("fkDiplTemaMLVrTema", "diplTemaML", "vrTema", "vrTema");
        fk.addKeyPair(new KeyPair("oznVrTema", "oznVrTema"));
        addForKey(fk);
    }
}
