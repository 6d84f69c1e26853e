/*
 * Declares paramZnanstvenoPodrucjeVrStudijAkGod with a primary key of sifZnanstvenoPodrucje,
 * oznVrStudij and akGodina, and one DECIMAL column. Two single-column foreign keys point into
 * znanstvenoPodrucje and vrStudij. akGodina is part of neither foreign key.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table paramZnanstvenoPodrucjeVrStudijAkGod: one row per sifZnanstvenoPodrucje, oznVrStudij and
 * akGodina, with a foreign key to each of its znanstvenoPodrucje and vrStudij rows.
 */
public class ParamZnanstvenoPodrucjeVrStudijAkGodTable extends DbTable {

    public ParamZnanstvenoPodrucjeVrStudijAkGodTable() {
        setName("paramZnanstvenoPodrucjeVrStudijAkGod");

        addDbField(new DbField(Types.INTEGER, "sifZnanstvenoPodrucje", false, 5, "####0", false));
        // oznVrStudij is the only CHAR key column. It is 10 wide and passes true as the last
        // argument.
        addDbField(new DbField(Types.CHAR, "oznVrStudij", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // iznosSubvMinistarstvo uses the DECIMAL form of the constructor, which takes an extra
        // argument: 10, then 2, then the pattern ######0.00. The pattern has ten positions in all,
        // two of them after the point, matching those two numbers.
        addDbField(new DbField(Types.DECIMAL, "iznosSubvMinistarstvo", true, 10, 2, "######0.00", false));

        addPrimKey("sifZnanstvenoPodrucje");
        addPrimKey("oznVrStudij");
        addPrimKey("akGodina");

        ForeignKey fk = new ForeignKey("fkParamZnanstvenoPodrucjeVrStudijAkGodZnanstvenoPodrucje", "paramZnanstvenoPodrucjeVrStudijAkGod", "znanstvenoPodrucje", "znanstvenoPodrucje");
        fk.addKeyPair(new KeyPair("sifZnanstvenoPodrucje", "sifZnanstvenoPodrucje"));
        addForKey(fk);

        fk = new ForeignKey("fkParamZnanstvenoPodrucjeVrStudijAkGodVrStudij", "paramZnanstvenoPodrucjeVrStudijAkGod", "vrStudij", "vrStudij");
        fk.addKeyPair(new KeyPair("oznVrStudij", "oznVrStudij"));
        addForKey(fk);
    }
}
