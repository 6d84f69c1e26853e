/*
 * Defines the praviloIzlazRokVrstaRok link table. The constructor adds two columns, makes both
 * together the primary key and gives each its own foreign key, so a row pairs one praviloIzlazRok
 * with one vrstaRok and each pair can occur once.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloIzlazRokVrstaRok: one row per oznVrstaRok and sifPraviloIzlazRok, with a foreign
 * key to each of its praviloIzlazRok and vrstaRok rows.
 */
public class PraviloIzlazRokVrstaRokTable extends DbTable {

    public PraviloIzlazRokVrstaRokTable() {
        setName("praviloIzlazRokVrstaRok");

        // The last constructor argument is true here and false on the numeric column. Other ozn
        // columns in these tables, such as oznElUstNast and oznPolozio, also have it true.
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPraviloIzlazRok", false, 2, "#0", false));

        addPrimKey("oznVrstaRok");
        addPrimKey("sifPraviloIzlazRok");

        ForeignKey fk = new ForeignKey("fkPraviloIzlazRokVrstaRokPraviloIzlazRok", "praviloIzlazRokVrstaRok", "praviloIzlazRok", "praviloIzlazRok");
        fk.addKeyPair(new KeyPair("sifPraviloIzlazRok", "sifPraviloIzlazRok"));
        addForKey(fk);

        // The local fk is reassigned for the second key after the first was passed to addForKey.
        fk = new ForeignKey("fkPraviloIzlazRokVrstaRokVrstaRok", "praviloIzlazRokVrstaRok", "vrstaRok", "vrstaRok");
        fk.addKeyPair(new KeyPair("oznVrstaRok", "oznVrstaRok"));
        addForKey(fk);
    }
}
