/*
 * Registers nazVrPraviloIzbPred: a code of width 6, a language and a description of width 255,
 * keyed on code plus language. It adds foreign keys to vrPraviloIzbPred and jezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazVrPraviloIzbPred: the texts of a vrPraviloIzbPred row in each language (oznJezik).
 */
public class NazVrPraviloIzbPredTable extends DbTable {

    public NazVrPraviloIzbPredTable() {
        setName("nazVrPraviloIzbPred");

        // sifVrPravilo is an INTEGER of width 6 with mask "#####0", which has six positions.
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "opisVrPravilo", true, 255, 0, false));

        addPrimKey("sifVrPravilo");
        addPrimKey("oznJezik");

        // For example, sifVrPravilo 5 with oznJezik "hr" needs a vrPraviloIzbPred row for 5 and a
        // jezik row for "hr".
        ForeignKey fk = new ForeignKey("fkNazVrPraviloIzbPredVrPraviloIzbPred", "nazVrPraviloIzbPred", "vrPraviloIzbPred", "vrPraviloIzbPred");
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPravilo"));
        addForKey(fk);
        fk = new ForeignKey("fkNazVrPraviloIzbPredJezik", "nazVrPraviloIzbPred", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
