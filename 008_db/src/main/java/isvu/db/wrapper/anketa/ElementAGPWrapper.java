/*
 * Maps one row of elementAGP under the instance name element, so code and constraints reach it as
 * element rather than elementAGP. Its only parent, objektProcjena, is linked through
 * fkElementAGPObjektProcjena when the constraint allows.
 */
package isvu.db.wrapper.anketa;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.anketa.ElementAGPTable;
import isvu.db.wrapper.basic.ObjektProcjenaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table elementAGP (a survey or a question group, instance name element). Its
 * parent objektProcjena is built only where the expand constraint allows, so it may stay null.
 */
public class ElementAGPWrapper extends RowWrapper {

	public IntegerField sifElement;
	public SmallintField tipElement;
	public LongvarcharField nazElement;
	public LongvarcharField opisElementPrije;
	public LongvarcharField opisElementPoslije;
	public LongvarcharField komentarElement;
	public SmallintField sifObjektProcjena;
	public IntegerField sifOrgJed;
	public IntegerField sifNadElement;
	public SmallintField rbrElement;
	public CharField prefiks;

	/**
	 * Null unless continueExpand accepted "objektProcjena".
	 */
	public ObjektProcjenaWrapper objektProcjena;

	public ElementAGPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ElementAGPTable());

		if (continueExpand("objektProcjena", constraint)) {
			objektProcjena = new ObjektProcjenaWrapper("objektProcjena", this, toolkit, connection, constraint);
			addParentWrapper(objektProcjena, "fkElementAGPObjektProcjena");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The convenience constructor names the instance element, not elementAGP, and gives no child,
	 * toolkit or connection.
	 */
	public ElementAGPWrapper(RowWrapperExpandConstraint constraint) {
		this("element", null, null, null, constraint);
	}
}
