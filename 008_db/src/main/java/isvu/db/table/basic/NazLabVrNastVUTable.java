/*
 * Gives the DbTable base the layout of nazLabVrNastVU. It is keyed on a 10-character code and a
 * language code and holds a short name and a full name. The code column is joined to two parent
 * tables and the language to jezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazLabVrNastVU: the texts of a labVrNastVUML row in each language (oznJezik).
 */
public class NazLabVrNastVUTable extends DbTable {

    public NazLabVrNastVUTable() {
        setName("nazLabVrNastVU");

        addDbField(new DbField(Types.CHAR, "oznLabVrNastVU", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "kratLabVrNastVU", true, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "nazLabVrNastVu", true, 150, 0, false));

        addPrimKey("oznLabVrNastVU");
        addPrimKey("oznJezik");

        // oznLabVrNastVU is joined to labVrNastVUML here and to labVrNastVU by the next key. The
        // same value is therefore checked against both tables.
        ForeignKey fk = new ForeignKey("fkNazLabVrNastVULabVrNastVUML", "nazLabVrNastVU", "labVrNastVUML", "labVrNastVUML");
        fk.addKeyPair(new KeyPair("oznLabVrNastVU", "oznLabVrNastVU"));
        addForKey(fk);
        fk = new ForeignKey("fkNazLabVrNastVULabVrNastVU", "nazLabVrNastVU", "labVrNastVU", "labVrNastVU");
        fk.addKeyPair(new KeyPair("oznLabVrNastVU", "oznLabVrNastVU"));
        addForKey(fk);
        // The language key comes last and joins only oznJezik.
        fk = new ForeignKey("fkNazLabVrNastVUJezik", "nazLabVrNastVU", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
