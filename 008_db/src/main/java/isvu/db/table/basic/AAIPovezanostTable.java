/*
 * Describes AAIPovezanost, keyed by unit, connection type and a 40-character AAIkorisnickaOznaka,
 * with temeljnaPovezanost, datIstekaTemPov and sifVUZaZahtjev as extra columns. Four foreign keys
 * check both unit codes against orgJed, the type against AAIVrstaPovezanost, and the unit and type
 * pair against AAIPovezanostGlava.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table AAIPovezanost: one row per sifVU, sifVrPovezanost and AAIkorisnickaOznaka, with a foreign
 * key to each of its orgJed, orgJedZZ, AAIVrstaPovezanost and AAIPovezanostGlava rows.
 */
public class AAIPovezanostTable extends DbTable {

    public AAIPovezanostTable() {
        setName("AAIPovezanost");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPovezanost", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "AAIkorisnickaOznaka", false, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "temeljnaPovezanost", true, 1, 1, false));
        addDbField(new DbField(Types.DATE, "datIstekaTemPov", true));
        addDbField(new DbField(Types.INTEGER, "sifVUZaZahtjev", true, 6, "#####0", false));

        addPrimKey("sifVU");
        addPrimKey("sifVrPovezanost");
        addPrimKey("AAIkorisnickaOznaka");

        ForeignKey fk = new ForeignKey("fkAAIPovezanostOrgJed", "AAIPovezanost", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // This key and the previous one both point at orgJed; they differ in name and in the last
        // argument, and this one pairs sifVUZaZahtjev rather than sifVU.
        fk = new ForeignKey("fkAAIPovezanostOrgJedZZ", "AAIPovezanost", "orgJed", "orgJedZZ");
        fk.addKeyPair(new KeyPair("sifVUZaZahtjev", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkAAIPovezanostAAIVrstaPovezanost", "AAIPovezanost", "AAIVrstaPovezanost", "AAIVrstaPovezanost");
        fk.addKeyPair(new KeyPair("sifVrPovezanost", "sifVrPovezanost"));
        addForKey(fk);

        // The two columns must together match an AAIPovezanostGlava row, so a unit and type need
        // that row before any AAIkorisnickaOznaka can be stored under them.
        fk = new ForeignKey("fkAAIPovezanostAAIPovezanostGlava", "AAIPovezanost", "AAIPovezanostGlava", "AAIPovezanostGlava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifVrPovezanost", "sifVrPovezanost"));
        addForKey(fk);
    }
}
