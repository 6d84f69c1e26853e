package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.admin.ReportAttributeMetadataTable;

import java.sql.Connection;

/**
 * Wrapper for one row of report attribute metadata. Its only parent is the cube metadata tab that
 * the attribute belongs to.
 */
public class ReportAttributeMetadataWrapper extends RowWrapper
{
    // Wrapper name
    public static final String WRAPPER_NAME = "reportAttributeMetadata";

    // Report Tab Id
    public IntegerField reportTabID;

    // Attribute Name
    public CharField attributeName;

    // Attribute Index
    public SmallintField attributeIndex;

    // Attribute Label
    public CharField attributeLabel;

    // Use For Pivot
    public CharField useForPivot;

    // Use As Filter
    public CharField useAsFilter;

    // Use As Measure
    public CharField useAsMeasure;

    // Measure Function
    public CharField measureFunction;

    // Parent wrappers
    public ReportCubeMetadataWrapper reportCubeMetadata;

    /**
     * Default constructor
     *
     * @param pEntityName - entity name
     * @param pChildWrapper - child wrapper
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     * @param pRowWrapperExpandConstraint - expand constraint
     */
    public ReportAttributeMetadataWrapper(String pEntityName, RowWrapper pChildWrapper,
        DatabaseToolkit pDatabaseToolkit, Connection pConnection,
        RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        // The entity name is the alias of this wrapper in the query tree. Parents are built with
        // fixed names, such as "reportCubeMetadata", which continueExpand checks against the
        // constraint.
        super(pEntityName);

        setDatabaseToolkitAndConnection(pDatabaseToolkit, pConnection);
        setChildWrapper(pChildWrapper);
        // The table has to be set before any parent is attached or the QBE manager is created.
        // Both steps come later and work on this wrapper's table.
        setTable(new ReportAttributeMetadataTable());

        // ReportCubeMetadata
        if (continueExpand("reportCubeMetadata", pRowWrapperExpandConstraint))
        {
            // The parent is built only when the constraint allows expansion along this path. If it
            // does not, reportCubeMetadata stays null, so callers must check it before use.
            reportCubeMetadata = new ReportCubeMetadataWrapper("reportCubeMetadata",
                this, pDatabaseToolkit, pConnection, pRowWrapperExpandConstraint);
            // The foreign key name ties this parent to the join that is generated for it.
            addParentWrapper(reportCubeMetadata, "fkReportAttributeMetadataReportCubeMetadata");
        }

        // These three calls run after all parents are registered, so they see the full wrapper
        // tree built above.
        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }


    /**
     * Wrapper constructor
     *
     * @param pEntityName - entity name
     */
    public ReportAttributeMetadataWrapper(String pEntityName)
    {
        // No child, toolkit, connection or constraint is passed. With a null constraint,
        // continueExpand alone decides whether the parent is built.
        this (pEntityName, null, null, null, null);
    }


    /**
     * Wrapper constructor with default WRAPPER_NAME
     *
     * @param pRowWrapperExpandConstraint - expand constraint
     */
    public ReportAttributeMetadataWrapper(RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        // This uses the default alias WRAPPER_NAME and has no database binding, so it is only
        // useful until a toolkit and connection are set some other way.
        this(WRAPPER_NAME, null, null, null, pRowWrapperExpandConstraint);
    }

    /**
     * Wrapper constructor without database and expand constraint
     */
    public ReportAttributeMetadataWrapper()
    {
        this(WRAPPER_NAME, null, null, null, null);
    }

    /**
     * Wrapper constructor without expand constraint
     *
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     */
    public ReportAttributeMetadataWrapper(DatabaseToolkit pDatabaseToolkit,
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
    public ReportAttributeMetadataWrapper(DatabaseToolkit pDatabaseToolkit,
        Connection pConnection, RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        this(WRAPPER_NAME, null, pDatabaseToolkit, pConnection, pRowWrapperExpandConstraint);
    }
}
