/*
 * Describes the indUpisaGodineP table to the DbTable framework. The constructor is the only
 * member, and it registers the name, four columns, a one-column primary key and one foreign key,
 * in that order, through inherited add methods.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table indUpisaGodineP: one row per sifIndikatoraUpisa (the meal system's indicator), with a foreign
 * key to the indUpis row of the ISVU indicator it stands for.
 */
public class IndUpisaGodinePTable extends DbTable {

    public IndUpisaGodinePTable() {
        setName("indUpisaGodineP");

        addDbField(new DbField(Types.SMALLINT, "sifIndUpis", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "sifIndikatoraUpisa", false, 2, 0, false));
        addDbField(new DbField(Types.CHAR, "opisIndikatora", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "pravoPrehrane", true, 40, 0, false));

        // Only sifIndikatoraUpisa forms the key and sifIndUpis stays outside it, so two codes such
        // as "01" and "02" may carry the same sifIndUpis and both reference one indUpis row.
        addPrimKey("sifIndikatoraUpisa");

        ForeignKey fk = new ForeignKey("fkIndUpisaGodinePIndUpis", "indUpisaGodineP", "indUpis", "indUpis");
        fk.addKeyPair(new KeyPair("sifIndUpis", "sifIndUpis"));
        addForKey(fk);
    }
}
