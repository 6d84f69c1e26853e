package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table kandidatProvjeraKP: one row per sifPred, rbrIzvedba, rbrElUstNast and akGodina, with a foreign key to each of its stud rows.
 */
public class KandidatProvjeraKPTable extends DbTable {

    public KandidatProvjeraKPTable() {
        setName("kandidatProvjeraKP");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrProvjera", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVrProvjera", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));

        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("akGodina");

        ForeignKey fk = new ForeignKey("fkKandidatProvjeraKPStud", "kandidatProvjeraKP", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);
    }
}
