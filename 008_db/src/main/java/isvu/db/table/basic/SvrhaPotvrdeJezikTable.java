/*
 * Describes svrhaPotvrdeJezik, which holds a tekst value per oznJezik for each svrhaPotvrde row.
 * The constructor names the table, adds its three columns, declares the two-column key, and then
 * adds one foreign key to svrhaPotvrde and one to jezik. Together these cover every key column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table svrhaPotvrdeJezik: one row per oznJezik and sifSvrhaPotvrde, with a foreign key to each of
 * its svrhaPotvrde and jezik rows.
 */
public class SvrhaPotvrdeJezikTable extends DbTable {

    public SvrhaPotvrdeJezikTable() {
        setName("svrhaPotvrdeJezik");

        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        // Declared exactly like sifSvrhaPotvrde in SvrhaPotvrdeTable (INTEGER, 3, "##0"), so the
        // first foreign key below joins columns of the same type and width.
        addDbField(new DbField(Types.INTEGER, "sifSvrhaPotvrde", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "tekst", true, 2000, 0, false));

        addPrimKey("oznJezik");
        addPrimKey("sifSvrhaPotvrde");

        ForeignKey fk = new ForeignKey("fkSvrhaPotvrdeJezikSvrhaPotvrde", "svrhaPotvrdeJezik", "svrhaPotvrde", "svrhaPotvrde");
        fk.addKeyPair(new KeyPair("sifSvrhaPotvrde", "sifSvrhaPotvrde"));
        addForKey(fk);

        fk = new ForeignKey("fkSvrhaPotvrdeJezikJezik", "svrhaPotvrdeJezik", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
