package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of realiziranaNastavaIzvodjacGlava that its wrappers and their callers use, keyed by
 * sifVU and akGodina; each parent (orgJed) is reached through its own foreign key.
 */
public class RealiziranaNastavaIzvodjacGlavaTable extends DbTable {

    public RealiziranaNastavaIzvodjacGlavaTable() {
        setName("realiziranaNastavaIzvodjacGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumDo", true));

        addPrimKey("sifVU");
        addPrimKey("akGodina");

        ForeignKey fk = new ForeignKey("fkRealiziranaNastavaIzvodjacGlavaOrgJed", "realiziranaNastavaIzvodjacGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
