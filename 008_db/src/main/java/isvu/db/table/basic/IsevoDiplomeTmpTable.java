/*
 * Registers the isevoDiplomeTmp table, a flat list of twenty-nine columns with a two-column key
 * and no foreign keys, so nothing here ties its sifVU or JMBAG to other tables. sifVU and
 * godinaZavrsetkaStudija are declared with the same type, width and pattern as in
 * isevoDiplomeParametriGlava, though no reference links the two tables.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table isevoDiplomeTmp: one row per sifVU and JMBAG.
 */
public class IsevoDiplomeTmpTable extends DbTable {

    public IsevoDiplomeTmpTable() {
        setName("isevoDiplomeTmp");

        // sifVU and JMBAG are the only columns added with false as the third argument, and they
        // are the two columns registered as the key at the end.
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "godinaZavrsetkaStudija", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "prezime", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "ime", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "OIB", true, 11, 0, true));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "JMBG", true, 13, 0, false));
        addDbField(new DbField(Types.CHAR, "brojIdDokumenta", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "spol", true, 1, 1, true));
        // DATE columns use the three-argument DbField constructor, with no width, scale or
        // pattern.
        addDbField(new DbField(Types.DATE, "datumRodjenja", true));
        addDbField(new DbField(Types.CHAR, "mjestoRodjenja", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "drzavaRodjenja", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "vrstaIsprave", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "izdavateljVU", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "izdavateljSjediste", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "studijskiProgramTxt1", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "studijskiProgramTxt2", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "vrstaSP", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "podrucje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "polje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "strucniNaziv", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ects", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumZavrsetkaStudija", true));
        addDbField(new DbField(Types.CHAR, "jedinstveniBrojIsprave", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "mjestoIzdavanjaIsprave", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumIzdavanjaIsprave", true));
        addDbField(new DbField(Types.CHAR, "puniNazivPotpisnik", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "duznostPotpisnik", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "jezik", true, 40, 0, false));

        // The key is the pair, so a JMBAG may appear under several sifVU values, one row each, but
        // only once per sifVU.
        addPrimKey("sifVU");
        addPrimKey("JMBAG");
    }
}
