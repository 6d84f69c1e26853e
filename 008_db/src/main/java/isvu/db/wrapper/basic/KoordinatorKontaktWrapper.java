/*
 * Maps one row of KoordinatorKontaktTable onto typed fields, with a single optional parent,
 * orgJed. The five-argument constructor binds the toolkit and connection and records the child
 * wrapper and table. It builds orgJed only when continueExpand allows it, links it through
 * fkKoordinatorKontaktOrgjed, and then sets the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.KoordinatorKontaktTable;

import java.sql.Connection;

public class KoordinatorKontaktWrapper extends RowWrapper {
    public IntegerField idKontakt;
    public IntegerField sifVU;
    public CharField emailKontakt;
    public CharField telKontakt;
    public CharField objavljen;
    public CharField aktivan;
    public CharField komentar;
    /**
     * Stays null when continueExpand rejects orgJed, so readers must check for null.
     */
    public OrgJedWrapper orgJed;

    public KoordinatorKontaktWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection conn, RowWrapperExpandConstraint expandConstraint) {
        super(name);
        setDatabaseToolkitAndConnection(toolkit, conn);
        setChildWrapper(childWrapper);
        setTable(new KoordinatorKontaktTable());
        if (continueExpand("orgJed", expandConstraint)) {
            orgJed = new OrgJedWrapper("orgJed", this, toolkit, conn, expandConstraint);
            addParentWrapper(orgJed, "fkKoordinatorKontaktOrgjed");
        }

        // Runs last, once the parent link is in place.
        setQBEManager(new hr.fer.zpm.db.wrapper.QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }

    /**
     * Each short constructor delegates with no child wrapper, falls back to the name
     * koordinatorKontakt when none is given, and passes null for any toolkit, connection or
     * constraint it omits.
     */
    public KoordinatorKontaktWrapper(String name) {
        this(name, null, null, null, null);
    }

    public KoordinatorKontaktWrapper(RowWrapperExpandConstraint expandConstraint) {
        this("koordinatorKontakt", null, null, null, expandConstraint);
    }

    public KoordinatorKontaktWrapper() {
        this("koordinatorKontakt", null, null, null, null);
    }

    public KoordinatorKontaktWrapper(DatabaseToolkit toolkit, Connection conn) {
        this("koordinatorKontakt", null, toolkit, conn, null);
    }

    public KoordinatorKontaktWrapper(DatabaseToolkit toolkit, Connection conn, RowWrapperExpandConstraint expandConstraint) {
        this("koordinatorKontakt", null, toolkit, conn, expandConstraint);
    }    
}
