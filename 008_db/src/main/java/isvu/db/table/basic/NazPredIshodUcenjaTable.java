/*
 * Gives the DbTable base the layout of nazPredIshodUcenja. It is keyed on sifPred, akGodina,
 * rbrIshodUcenja and oznJezik and holds up to 255 characters of description. The first three key
 * columns name one predIshodUcenja row and the fourth names the language.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazPredIshodUcenja: the texts of a predIshodUcenja row in each language (oznJezik).
 */
public class NazPredIshodUcenjaTable extends DbTable {

    public NazPredIshodUcenjaTable() {
        setName("nazPredIshodUcenja");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // rbrIshodUcenja is a SMALLINT with length 2 and pattern "#0".
        addDbField(new DbField(Types.SMALLINT, "rbrIshodUcenja", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "opisIshodUcenja", true, 255, 0, false));

        addPrimKey("sifPred");
        addPrimKey("akGodina");
        addPrimKey("rbrIshodUcenja");
        addPrimKey("oznJezik");

        // The three parent columns form one foreign key. A description matches only the
        // predIshodUcenja row with the same subject code, year and number.
        ForeignKey fk = new ForeignKey("fkNazPredIshodUcenjaPredIshodUcenja", "nazPredIshodUcenja", "predIshodUcenja", "predIshodUcenja");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrIshodUcenja", "rbrIshodUcenja"));
        addForKey(fk);
        // oznJezik is left out of the parent key and checked against jezik alone, which allows one
        // description per outcome and language.
        fk = new ForeignKey("fkNazPredIshodUcenjaJezik", "nazPredIshodUcenja", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
