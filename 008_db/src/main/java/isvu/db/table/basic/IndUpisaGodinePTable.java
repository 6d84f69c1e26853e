package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table indUpisaGodineP: one row per sifIndUpis and sifIndikatoraUpisa, with a foreign key to each
 * of its indUpis rows.
 */
public class IndUpisaGodinePTable extends DbTable {

    public IndUpisaGodinePTable() {
        setName("indUpisaGodineP");

        addDbField(new DbField(Types.SMALLINT, "sifIndUpis", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "sifIndikatoraUpisa", false, 2, 0, false));
        addDbField(new DbField(Types.CHAR, "opisIndikatora", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "pravoPrehrane", true, 40, 0, false));

        addPrimKey("sifIndUpis");
        addPrimKey("sifIndikatoraUpisa");

        ForeignKey fk = new ForeignKey("fkIndUpisaGodinePIndUpis", "indUpisaGodineP", "indUpis", "indUpis");
        fk.addKeyPair(new KeyPair("sifIndUpis", "sifIndUpis"));
        addForKey(fk);
    }
}
