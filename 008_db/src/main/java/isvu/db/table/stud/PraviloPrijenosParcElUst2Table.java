/*
 * Describes praviloPrijenosParcElUst2, keyed by sifNasProgSmjer and rbrElUstNastPrijenos, with
 * four text columns of data. Its one foreign key points at praviloPrijenosParcUk2 through
 * sifNasProgSmjer alone.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloPrijenosParcElUst2: one row per sifNasProgSmjer and rbrElUstNastPrijenos, with a
 * foreign key to each of its praviloPrijenosParcUk2 rows.
 */
public class PraviloPrijenosParcElUst2Table extends DbTable {

    public PraviloPrijenosParcElUst2Table() {
        setName("praviloPrijenosParcElUst2");

        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastPrijenos", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "glava", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "kolUpisParc", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "kolPrijenosElUst", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "oznPolozio", true, 10, 0, false));

        addPrimKey("sifNasProgSmjer");
        addPrimKey("rbrElUstNastPrijenos");

        ForeignKey fk = new ForeignKey("fkPraviloPrijenosParcElUst2PraviloPrijenosParcUk2", "praviloPrijenosParcElUst2", "praviloPrijenosParcUk2", "praviloPrijenosParcUk2");
        // sifNasProgSmjer is one of the five columns PraviloPrijenosParcUk2Table puts in its
        // primary key, and the only one paired here. rbrElUstNastPrijenos takes part in no
        // reference.
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        addForKey(fk);
    }
}
