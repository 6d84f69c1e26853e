/*
 * Describes nazZnanstvenoPodrucje: four columns and a three-column primary key of code, language
 * and padez. It adds two foreign keys, and the second spans two columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazZnanstvenoPodrucje: one row per sifZnanstvenoPodrucje, oznJezik and oznPadez, with a
 * foreign key to each of its znanstvenoPodrucje and padezJezik rows.
 */
public class NazZnanstvenoPodrucjeTable extends DbTable {

    public NazZnanstvenoPodrucjeTable() {
        setName("nazZnanstvenoPodrucje");

        // sifZnanstvenoPodrucje is an INTEGER of width 5 with mask "####0", which has five
        // positions.
        addDbField(new DbField(Types.INTEGER, "sifZnanstvenoPodrucje", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazZnanstvenoPodrucje", true, 150, 0, false));

        // Because oznPadez is in the key, one code and language can hold several texts, one per
        // padez. For example, code 1 in "hr" can appear under two padez values.
        addPrimKey("sifZnanstvenoPodrucje");
        addPrimKey("oznJezik");
        addPrimKey("oznPadez");

        ForeignKey fk = new ForeignKey("fkNazZnanstvenoPodrucjeZnanstvenoPodrucje", "nazZnanstvenoPodrucje", "znanstvenoPodrucje", "znanstvenoPodrucje");
        fk.addKeyPair(new KeyPair("sifZnanstvenoPodrucje", "sifZnanstvenoPodrucje"));
        addForKey(fk);

        // oznJezik and oznPadez are matched as a pair against padezJezik; no separate jezik key is
        // added.
        fk = new ForeignKey("fkNazZnanstvenoPodrucjePadezJezik", "nazZnanstvenoPodrucje", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);
    }
}
