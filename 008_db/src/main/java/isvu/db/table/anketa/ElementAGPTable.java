/*
 * Describes the elementAGP table and sends every read and write through the elementAGPZaVU view,
 * with _elementAGP as the admin name. Each row is tied to one orgJed row and one objektProcjena
 * row through the two foreign keys declared last.
 */
package isvu.db.table.anketa;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Element of a survey form that is the survey itself or a question group (AGP), mapped to view
 * names as the question element is; writes use the same view as reads.
 */
public class ElementAGPTable extends DbTable {

    public ElementAGPTable() {
        setName("elementAGP");
        // All four statement kinds name the same view, so rows written here are read back through
        // it; changing only one of these four names would split reads from writes.
        setSelectName("elementAGPZaVU");
        setInsertName("elementAGPZaVU");
        setUpdateName("elementAGPZaVU");
        setDeleteName("elementAGPZaVU");
        setAdminName("_elementAGP");
        // Uses the same lock procedure name as the other element tables.
        setTableProperty("lock procedure name", "_3element");

        addDbField(new DbField(542734, "sifElement", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "tipElement", false, 2, "#0", false));
        addDbField(new DbField(Types.LONGVARCHAR, "nazElement", false, 0));
        addDbField(new DbField(Types.LONGVARCHAR, "opisElementPrije", true, 0));
        addDbField(new DbField(Types.LONGVARCHAR, "opisElementPoslije", true, 0));
        addDbField(new DbField(Types.LONGVARCHAR, "komentarElement", true, 0));
        addDbField(new DbField(Types.SMALLINT, "sifObjektProcjena", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifNadElement", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElement", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "prefiks", true, 10, 1, true));

        // sifElement alone forms the key; the foreign keys below still name elementAGP as their
        // table, not the view.
        addPrimKey("sifElement");

        ForeignKey fk = new ForeignKey("fkElementAGPOrgJed", "elementAGP", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkElementAGPObjektProcjena", "elementAGP", "objektProcjena", "objektProcjena");
        fk.addKeyPair(new KeyPair("sifObjektProcjena", "sifObjektProcjena"));
        addForKey(fk);
    }
}
