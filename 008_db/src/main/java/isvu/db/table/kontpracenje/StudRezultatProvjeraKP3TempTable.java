/*
 * Describes _studRezultatProvjeraKP3Temp, which spreads a student's points over numbered columns
 * rather than over rows. Its key is the subject run (sifPred, rbrIzvedba, rbrElUstNast, akGodina),
 * JMBAG and sifVrProvjera. rbrVrProvjera and rbrOdrzProvjera are left out of the key, so one row
 * covers every check of one kind for one student. Fifteen slots follow, each a brojBodProvjera and
 * an rbrOdrzProvjera column with the same suffix, which keeps the points next to the number of the
 * check they came from. Only JMBAG is linked, to stud.
 */
package isvu.db.table.kontpracenje;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Temporary table _studRezultatProvjeraKP3Temp that the results screen creates: a student's points in up to 15 checks of one kind, with a foreign key to its stud row.
 */
public class StudRezultatProvjeraKP3TempTable extends DbTable {

    public StudRezultatProvjeraKP3TempTable() {
        setName("_studRezultatProvjeraKP3Temp");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        // rbrIzvedba is 4 wide here and sifVrProvjera is 4 wide below, wider than the 2 used in
        // rezultatProvjeraKP.
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifVrProvjera", false, 4, "###0", false));
        // Slot n is the pair brojBodProvjeraN and rbrOdrzProvjeraN. Both pass true as the third
        // argument, like every column after the six key columns, which pass false. Six key columns
        // plus fifteen two-column slots give the table 36 columns.
        addDbField(new DbField(Types.DECIMAL, "brojBodProvjera1", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera1", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "brojBodProvjera2", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera2", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "brojBodProvjera3", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera3", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "brojBodProvjera4", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera4", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "brojBodProvjera5", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera5", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "brojBodProvjera6", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera6", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "brojBodProvjera7", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera7", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "brojBodProvjera8", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera8", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "brojBodProvjera9", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera9", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "brojBodProvjera10", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera10", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "brojBodProvjera11", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera11", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "brojBodProvjera12", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera12", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "brojBodProvjera13", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera13", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "brojBodProvjera14", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera14", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "brojBodProvjera15", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera15", true, 4, "###0", false));

        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("akGodina");
        addPrimKey("JMBAG");
        addPrimKey("sifVrProvjera");

        // No foreign key leads to provjeraKP or izvPredSemAG, so nothing in this description ties
        // the subject-run or check columns to existing rows.
        ForeignKey fk = new ForeignKey("fkStudRezultatProvjeraKP3TempStud", "_studRezultatProvjeraKP3Temp", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);
    }
}
