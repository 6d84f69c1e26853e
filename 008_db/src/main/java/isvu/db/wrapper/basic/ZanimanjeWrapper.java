package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.ZanimanjeTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Wrapper class for zanimanje
 *
 */


public class ZanimanjeWrapper extends RowWrapperML {
    public SmallintField sifZanimanje;

    public CharField opisZanimanje;


    /**
     * Full constructor with database conection
     *
     * @param expn
     * @param crw
     * @param dbToolkit
     * @param conn
     * @param erc
     */

    public ZanimanjeWrapper(String expn, RowWrapper crw, DatabaseToolkit dbToolkit,
            Connection conn, RowWrapperExpandConstraint erc) {
        // The language fields are set after the QBE manager, references and ordering are built, so
        // those steps run before defaultLanguageFields exists.
        super(expn);
        // add databaseToolkit and connection
        setDatabaseToolkitAndConnection(dbToolkit, conn);
        // set child wrapper
        setChildWrapper(crw);
        // add table
        setTable(new ZanimanjeTable());

        // create query by example manager
        setQBEManager(new QBEManager(this));
        // set references
        setReferences();
        // set default ordering
        setDefaultOrderBy();
        //set dependence on Language
        defaultLanguageFields = new WrapperField[]{opisZanimanje};
        // opisZanimanje must already be set by the time this runs, or setLongName throws a
        // NullPointerException.
        opisZanimanje.setLongName("Naziv zanimanja");
    }

    /**
     * Constructor with experssion only
     *
     * @param expn
     */

    public ZanimanjeWrapper(String expn) {
        this(expn, null, null, null, null);
    }

    /**
     * Constructor with expand constraints only
     *
     * @param erc
     */

    public ZanimanjeWrapper(RowWrapperExpandConstraint erc) {
        this("zanimanje", null, null, null, erc);
    }

    /**
     * Default constructor
     */

    public ZanimanjeWrapper() {
        this("zanimanje", null, null, null, null);
    }

    /**
     * Constructor component database and connections
     *
     * @param dbToolkit
     * @param conn
     */

    public ZanimanjeWrapper(DatabaseToolkit dbToolkit, Connection conn) {
        this("zanimanje", null, dbToolkit, conn, null);
    }

    /**
     * Constructor with component database, connection and expand constriants
     *
     * @param dbToolkit
     * @param conn
     * @param erc
     */

    public ZanimanjeWrapper(DatabaseToolkit dbToolkit, Connection conn, RowWrapperExpandConstraint erc) {
        this("zanimanje", null, dbToolkit, conn, erc);
    }

	@Override
	public void useOuterLangJoin() {
		// An outer language join selects from one view and a natural join from another, so only
		// the select name changes; insert, update and delete names stay as the table set them.
		getTable().setSelectName("yZanimanje");
	}

	@Override
	public void useNaturalLangJoin() {
		getTable().setSelectName("vZanimanje");
	}
}
