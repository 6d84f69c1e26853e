/*
 * Holds the five fields of an organisational-unit header: its code, unit type, name, registry code
 * and OIB. The constructor builds and adds each field itself and sets no table. It installs a
 * QBEManager whose makeQuery returns null, so this wrapper never generates its own query. The
 * other constructors only fill in defaults and delegate to the main one.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import java.sql.Connection;

/**
 * Wrapper for the "zagOrgJedEZavDokum" view.
 */
public class ZagOrgJedEZavDokumWrapper extends RowWrapper {
    public IntegerField sifOrgJed;
    public SmallintField sifVrOrgJed;
    public CharField nazOrgJed;
    public IntegerField sifUpisnikVU;
    public CharField oib;

    public ZagOrgJedEZavDokumWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection, RowWrapperExpandConstraint expandConstraint) {
        super(name);
        setDatabaseToolkitAndConnection(toolkit, connection);
        setChildWrapper(childWrapper);

        // These fields are declared directly in the constructor, each with its length and display
        // format, for example six digits for sifOrgJed.
        sifOrgJed = new IntegerField(this, "sifOrgJed", null, null, "#####0", 6, false, false);
        addWrapperField(sifOrgJed);

        sifVrOrgJed = new SmallintField(this, "sifVrOrgJed", null, null, "#0", 2, false, false);
        addWrapperField(sifVrOrgJed);

        nazOrgJed = new CharField(this, "nazOrgJed", null, null, 120, 0, true, true);
        addWrapperField(nazOrgJed);

        sifUpisnikVU = new IntegerField(this, "sifUpisnikVU", null, null, "#####0", 6, false, true);
        addWrapperField(sifUpisnikVU);

        oib = new CharField(this, "oib", null, null, 11, 0, true, true);
        addWrapperField(oib);

        // The anonymous subclass returns null from makeQuery for any arguments, so no SQL is built
        // from these fields.
        setQBEManager(new QBEManager(this) {
            public String makeQuery(Object[] into, boolean withOrderBy)
            {
                // no query is generated for this wrapper
                return null;
            }
        });

        // Runs after all five fields are added.
        setReferences();
    }

    /**
     * The constructors without a name use "zagOrgJedEZavDokum". Any argument they lack is passed
     * as null.
     */
    public ZagOrgJedEZavDokumWrapper(String name) {
        this(name, null, null, null, null);
    }

    public ZagOrgJedEZavDokumWrapper(RowWrapperExpandConstraint expandConstraint) {
        this("zagOrgJedEZavDokum", null, null, null, expandConstraint);
    }

    public ZagOrgJedEZavDokumWrapper() {
        this("zagOrgJedEZavDokum", null, null, null, null);
    }

    public ZagOrgJedEZavDokumWrapper(DatabaseToolkit toolkit, Connection connection) {
        this("zagOrgJedEZavDokum", null, toolkit, connection, null);
    }

    public ZagOrgJedEZavDokumWrapper(DatabaseToolkit toolkit, Connection connection, RowWrapperExpandConstraint expandConstraint) {
        this("zagOrgJedEZavDokum", null, toolkit, connection, expandConstraint);
    }
}
