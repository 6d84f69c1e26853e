/*
 * Declares the kandidatProvjeraKP table, which links a stud row to a provjeraKP row. The
 * eight-column primary key is JMBAG plus exactly the seven columns that the provjeraKP link uses.
 * Every column passes false, and the table holds no data beyond the link itself.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table kandidatProvjeraKP: one row per JMBAG, akGodina, sifPred, rbrIzvedba, rbrElUstNast, rbrOdrzProvjera, rbrVrProvjera and sifVrProvjera, with a foreign key to each of its stud, provjeraKP rows.
 */
public class KandidatProvjeraKPTable extends DbTable {

    public KandidatProvjeraKPTable() {
        setName("kandidatProvjeraKP");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVrProvjera", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrProvjera", false, 2, "#0", false));

        // With this key a JMBAG can appear once per provjeraKP row. Entering the same student
        // twice for one akGodina, sifPred, rbrIzvedba, rbrElUstNast, rbrOdrzProvjera,
        // rbrVrProvjera and sifVrProvjera repeats the key.
        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrOdrzProvjera");
        addPrimKey("rbrVrProvjera");
        addPrimKey("sifVrProvjera");

        // JMBAG alone links to stud. The remaining seven key columns all go into the provjeraKP
        // link below, each keeping the same name on both sides.
        ForeignKey fk = new ForeignKey("fkKandidatProvjeraKPStud", "kandidatProvjeraKP", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        fk = new ForeignKey("fkKandidatProvjeraKPProvjeraKP", "kandidatProvjeraKP", "provjeraKP", "provjeraKP");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("rbrOdrzProvjera", "rbrOdrzProvjera"));
        fk.addKeyPair(new KeyPair("rbrVrProvjera", "rbrVrProvjera"));
        fk.addKeyPair(new KeyPair("sifVrProvjera", "sifVrProvjera"));
        addForKey(fk);
    }
}
