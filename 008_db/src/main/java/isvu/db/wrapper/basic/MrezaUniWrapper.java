/*
 * Maps one row of MrezaUniTable onto typed fields, with one optional parent, programLL, joined
 * through fkMrezaUniProgramLL. The five-argument constructor binds the toolkit and connection and
 * records the child and table. It creates the parent only if continueExpand allows it, then sets
 * the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.MrezaUniTable;

import java.sql.Connection;

public class MrezaUniWrapper extends RowWrapper {
    public SmallintField sifMrezaUni;
    public CharField oznMrezaUni;
    public CharField nazMrezaUni;
    public CharField aktivna;
    public SmallintField sifProgramLL;
    /**
     * Null when continueExpand rejects programLL. Otherwise it is built with this wrapper as its
     * child and the same expandConstraint.
     */
    public ProgramLLWrapper programLL;

    public MrezaUniWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection conn, RowWrapperExpandConstraint expandConstraint) {
        super(name);
        setDatabaseToolkitAndConnection(toolkit, conn);
        setChildWrapper(childWrapper);
        setTable(new MrezaUniTable());
        if (continueExpand("programLL", expandConstraint)) {
            programLL = new ProgramLLWrapper("programLL", this, toolkit, conn, expandConstraint);
            addParentWrapper(programLL, "fkMrezaUniProgramLL");
        }

        setQBEManager(new hr.fer.zpm.db.wrapper.QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }

    /**
     * Each short constructor delegates with no child wrapper, uses the name mrezaUni when none is
     * given, and passes null for the omitted toolkit, connection or constraint.
     */
    public MrezaUniWrapper(String name) {
        this(name, null, null, null, null);
    }

    public MrezaUniWrapper(RowWrapperExpandConstraint expandConstraint) {
        this("mrezaUni", null, null, null, expandConstraint);
    }

    public MrezaUniWrapper() {
        this("mrezaUni", null, null, null, null);
    }

    public MrezaUniWrapper(DatabaseToolkit toolkit, Connection conn) {
        this("mrezaUni", null, toolkit, conn, null);
    }

    public MrezaUniWrapper(DatabaseToolkit toolkit, Connection conn, RowWrapperExpandConstraint expandConstraint) {
        this("mrezaUni", null, toolkit, conn, expandConstraint);
    }    
}
