/*
 * Registers the infoZaUplatu table with the DbTable framework from its constructor: the name
 * first, then eleven columns, the key and two foreign keys, all through inherited add methods.
 * Both foreign keys read the same sifVU column. One sifVU value therefore ties a row to an orgJed
 * row and, together with sifSmjer, to a smjer row.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table infoZaUplatu: one row per sifInfoZaUplatu, with a foreign key to each of its orgJed and
 * smjer rows.
 */
public class InfoZaUplatuTable extends DbTable {

    public InfoZaUplatuTable() {
        setName("infoZaUplatu");

        // The key column is given the literal type code 542734 rather than a java.sql.Types
        // constant; sifIspitGrupa and sifIzdanaPotvrda use the same code.
        addDbField(new DbField(542734, "sifInfoZaUplatu", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "prikazStudomat", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "brojRacun", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "model", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "predlozakPozivNaBroj", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "kzPozivNaBroj", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "sifNamjena", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "predlozakSvrha", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "napomena", true, 255, 0, true));

        addPrimKey("sifInfoZaUplatu");

        ForeignKey fk = new ForeignKey("fkInfoZaUplatuOrgJed", "infoZaUplatu", "orgJed", "orgJed");
        // The local sifVU maps to orgJed.sifOrgJed; the pair carries the link, so the two tables
        // need not share column names.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkInfoZaUplatuSmjer", "infoZaUplatu", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
