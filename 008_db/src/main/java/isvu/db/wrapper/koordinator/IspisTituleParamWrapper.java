/*
 * Wraps an ispisTituleParam row: a sifVU and nineteen CharField settings, with an optional orgJed
 * parent under fkIspisTituleParamOrgJed. Apart from the field list, it follows the same
 * construction order as the other wrappers: connection and child, table, conditional parent, then
 * QBE manager, references and default order. The class itself never reads or sets any of the
 * settings.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.koordinator.IspisTituleParamTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ispisTituleParam. Its parents orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IspisTituleParamWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField inicijali;
	public CharField jeKratAkStup;
	public CharField jeKratStrucniNaziv;
	public CharField jeKratZvanje;
	public CharField neIspisAkStup;
	public CharField neIspisStrucniNaziv;
	public CharField neIspisZvanje;
	public CharField pocVelikoSlovo;
	public CharField pozAkStup;
	public CharField pozZvanje;
	public CharField pozZvanjeOstalo;
	public CharField razmak;
	public CharField svrha;
	public CharField zarezAkStup;
	public CharField zarezImePrez;
	public CharField zarezStrucniNaziv;
	public CharField zarezZvanje;
	public CharField zvanjePoSpolu;
	public CharField pozStrucniNaziv;

	public OrgJedWrapper orgJed;

	public IspisTituleParamWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IspisTituleParamTable());

		// The constraint is asked about "orgJed" only once. When it says no, the orgJed field
		// stays null and no foreign key is registered.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIspisTituleParamOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IspisTituleParamWrapper(RowWrapperExpandConstraint constraint) {
		// Root form that keeps the caller's constraint but leaves child, toolkit and connection
		// null.
		this("ispisTituleParam", null, null, null, constraint);
	}
}
