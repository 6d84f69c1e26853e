/*
 * Describes the tekstPredlozakPoruka table, which holds a text and a subject for each pair of
 * oznJezik and sifPredlozakPoruka. Each of the two key columns points to a parent table through
 * its own foreign key.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table tekstPredlozakPoruka: one row per oznJezik and sifPredlozakPoruka, with a foreign key to
 * each of its jezik and predlozakPoruka rows.
 */
public class TekstPredlozakPorukaTable extends DbTable {

    public TekstPredlozakPorukaTable() {
        setName("tekstPredlozakPoruka");

        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.INTEGER, "sifPredlozakPoruka", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "tekstPredlozakPoruka", true, 2000, 0, true));
        addDbField(new DbField(Types.CHAR, "tekstSubject", true, 256, 0, false));

        addPrimKey("oznJezik");
        addPrimKey("sifPredlozakPoruka");

        // Both foreign keys use one column each. A row for some oznJezik and sifPredlozakPoruka 7
        // needs a jezik row with that oznJezik and a predlozakPoruka row with sifPredlozakPoruka
        // 7.
        ForeignKey fk = new ForeignKey("fkTekstPredlozakPorukaJezik", "tekstPredlozakPoruka", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        fk = new ForeignKey("fkTekstPredlozakPorukaPredlozakPoruka", "tekstPredlozakPoruka", "predlozakPoruka", "predlozakPoruka");
        fk.addKeyPair(new KeyPair("sifPredlozakPoruka", "sifPredlozakPoruka"));
        addForKey(fk);
    }
}
