/*
 * Maps one row of cPOsobaUstFunkcijaTemp to typed field objects and can link it to the rows its
 * foreign keys point at. The full constructor sets the table first. It then builds each parent
 * wrapper the expand constraint permits, giving each the same toolkit, connection and constraint
 * so the parent decides its own expansion the same way. Last it sets up query-by-example,
 * references and default order, after every parent is attached.
 */
package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.admin.CPOsobaUstFunkcijaTempTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.OsobaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table cPOsobaUstFunkcijaTemp. Its parents osoba, cPOsobaUstFunkcijaGlavaTemp,
 * orgJed are built only where the expand constraint allows, so each may stay null.
 */
public class CPOsobaUstFunkcijaTempWrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifOrgJed;
	public SmallintField sifFunkcijaUISVU;
	public DateField datumOd;
	public DateField datumDo;
	public CharField imaDozvolu;

	/**
	 * Each parent is null when continueExpand refused its name, so a caller must check it before
	 * following the link.
	 */
	public OsobaWrapper osoba;
	public CPOsobaUstFunkcijaGlavaTempWrapper cPOsobaUstFunkcijaGlavaTemp;
	public OrgJedWrapper orgJed;

	/**
	 * childWrapper is the wrapper that reached this one as a parent, or null for a top-level
	 * wrapper; every parent built here receives this wrapper as its child.
	 */
	public CPOsobaUstFunkcijaTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPOsobaUstFunkcijaTempTable());

		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkCPOsobaUstFunkcijaTempOsoba");
		}
		if (continueExpand("cPOsobaUstFunkcijaGlavaTemp", constraint)) {
			cPOsobaUstFunkcijaGlavaTemp = new CPOsobaUstFunkcijaGlavaTempWrapper("cPOsobaUstFunkcijaGlavaTemp", this, toolkit, connection, constraint);
			addParentWrapper(cPOsobaUstFunkcijaGlavaTemp, "fkCPOsobaUstFunkcijaTempCPOsobaUstFunkcijaGlavaTemp");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkCPOsobaUstFunkcijaTempOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a top-level wrapper under its table's name, with no child and no toolkit or
	 * connection yet.
	 */
	public CPOsobaUstFunkcijaTempWrapper(RowWrapperExpandConstraint constraint) {
		this("cPOsobaUstFunkcijaTemp", null, null, null, constraint);
	}
}
