package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.admin.ReportCubeMetadataTable;

import java.sql.Connection;

/**
 * Wrapper for one tab of a report cube. It has two parents: the report, and the head row that
 * groups the tabs of that report.
 */
public class ReportCubeMetadataWrapper extends RowWrapper
{
    // Wrapper name
    public static final String WRAPPER_NAME = "reportCubeMetadata";
    
    // Report Tab Id
    public IntegerField reportTabID;

    // Report ID
    public IntegerField reportID;
    
    // Tab Index
    public SmallintField tabIndex;

    // Tab Name
    public CharField tabName;

    // Description
    public CharField description;

    // By Left Var
    public CharField byLeftVar;

    // By Right Var
    public CharField byRightVar;

    // Filter Left Var
    public CharField filterLeftVar;

    // Filter Right Var
    public CharField filterRightVar;

    // Rename Suffix
    public CharField renameSuffix;

    // Select Var
    public CharField selectVar;

    // Tab Visibility
    public CharField tabVisibility;

    // Parent wrappers
    public ReportWrapper report;
    /**
     * This field is null unless the constraint allows expansion through "reportCubeMetadataGlava".
     */
    public ReportCubeMetadataGlavaWrapper reportCubeMetadataGlava;

    /**
     * Default constructor
     *
     * @param pEntityName - entity name
     * @param pChildWrapper - child wrapper
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     * @param pRowWrapperExpandConstraint - expand constraint
     */
    public ReportCubeMetadataWrapper(String pEntityName, RowWrapper pChildWrapper,
        DatabaseToolkit pDatabaseToolkit, Connection pConnection,
        RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        super(pEntityName);

        setDatabaseToolkitAndConnection(pDatabaseToolkit, pConnection);
        setChildWrapper(pChildWrapper);
        // The table is set first, because parent registration and the QBE manager below both use
        // it.
        setTable(new ReportCubeMetadataTable());

        // Report
        if (continueExpand("report", pRowWrapperExpandConstraint))
        {
            // Each parent is expanded independently. Either one may be null, depending on the
            // constraint.
            report = new ReportWrapper("report",
                this, pDatabaseToolkit, pConnection, pRowWrapperExpandConstraint);
            // This foreign key links the tab to the report by reportID.
            addParentWrapper(report, "fkReportCubeMetadataReport");
        }

        // ReportCubeMetadataGlava
        if (continueExpand("reportCubeMetadataGlava", pRowWrapperExpandConstraint))
        {
            // The head wrapper receives this wrapper as its child. Its own report parent is
            // expanded under the same constraint, so the report may appear twice in the tree.
            reportCubeMetadataGlava = new ReportCubeMetadataGlavaWrapper("reportCubeMetadataGlava",
                this, pDatabaseToolkit, pConnection, pRowWrapperExpandConstraint);
            // This foreign key links the tab to its group head.
            addParentWrapper(reportCubeMetadataGlava, "fkReportCubeMetadataReportCubeMetadataGlava");
        }

        // These calls run only after both optional parents are attached, so they see whichever
        // ones the constraint let through.
        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }


    /**
     * Wrapper constructor
     *
     * @param pEntityName - entity name
     */
    public ReportCubeMetadataWrapper(String pEntityName)
    {
        this(pEntityName, null, null, null, null);
    }

    /**
     * Wrapper constructor with default WRAPPER_NAME
     *
     * @param pRowWrapperExpandConstraint - expand constraint
     */
    public ReportCubeMetadataWrapper(RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        // Only the constraint is passed. Without a toolkit and connection, the wrapper cannot run
        // queries.
        this(WRAPPER_NAME, null, null, null, pRowWrapperExpandConstraint);
    }

    /**
     * Wrapper constructor without database and expand constraint
     */
    public ReportCubeMetadataWrapper()
    {
        this(WRAPPER_NAME, null, null, null, null);
    }


    /**
     * Wrapper constructor without expand constraint
     *
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     */
    public ReportCubeMetadataWrapper(DatabaseToolkit pDatabaseToolkit,
        Connection pConnection)
    {
        this(WRAPPER_NAME, null, pDatabaseToolkit, pConnection, null);
    }

    /**
     * Wrapper constructor with default WRAPPER_NAME
     *
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     * @param pRowWrapperExpandConstraint - expand constraint
     */
    public ReportCubeMetadataWrapper(DatabaseToolkit pDatabaseToolkit,
        Connection pConnection, RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        this(WRAPPER_NAME, null, pDatabaseToolkit, pConnection, pRowWrapperExpandConstraint);
    }
}
