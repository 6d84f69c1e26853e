/*
 * Gives the DbTable base the layout of nazIzbGrupa. It is keyed on sifIzbGrupa and oznJezik, holds
 * one name of up to 150 characters per pair, and joins each key part to its own parent table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazIzbGrupa: the texts of a izbGrupa row in each language (oznJezik).
 */
public class NazIzbGrupaTable extends DbTable {

    public NazIzbGrupaTable() {
        setName("nazIzbGrupa");

        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazIzbGrupa", true, 150, 0, false));

        addPrimKey("sifIzbGrupa");
        addPrimKey("oznJezik");

        // Both keys are built on the reused fk variable. Each key's pairs must be added before the
        // next new ForeignKey replaces it.
        ForeignKey fk = new ForeignKey("fkNazIzbGrupaIzbGrupa", "nazIzbGrupa", "izbGrupa", "izbGrupa");
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        addForKey(fk);
        fk = new ForeignKey("fkNazIzbGrupaJezik", "nazIzbGrupa", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
