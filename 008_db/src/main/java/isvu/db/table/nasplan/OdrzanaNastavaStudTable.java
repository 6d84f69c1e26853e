package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table odrzanaNastavaStud: one row per oznGrupa, JMBAG, oznRazlog and sifOdrzanaNastava, with a
 * foreign key to each of its odrzanaNastava and studOP rows.
 */
public class OdrzanaNastavaStudTable extends DbTable {

    public OdrzanaNastavaStudTable() {
        setName("odrzanaNastavaStud");

        addDbField(new DbField(Types.INTEGER, "sifOdrzanaNastava", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "brSatiPrisutan", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznGrupa", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznRazlog", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "napomena", true, 255, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("oznGrupa");
        addPrimKey("JMBAG");
        addPrimKey("oznRazlog");
        addPrimKey("sifOdrzanaNastava");

        ForeignKey fk = new ForeignKey("fkOdrzanaNastavaStudOdrzanaNastava", "odrzanaNastavaStud", "odrzanaNastavaZaVU", "odrzanaNastava");
        fk.addKeyPair(new KeyPair("sifOdrzanaNastava", "sifOdrzanaNastava"));
        addForKey(fk);

        fk = new ForeignKey("fkOdrzanaNastavaStudStudOP", "odrzanaNastavaStud", "studOP", "studOP");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
