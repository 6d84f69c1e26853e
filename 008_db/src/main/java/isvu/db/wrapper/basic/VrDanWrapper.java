/*
 * Maps a row of vrDan to typed fields, from the type key and description to display colours and
 * font settings, with no parent wrappers. The constructor sets the name, toolkit and connection,
 * child and table, then builds the QBE manager, references and default order in that sequence.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VrDanTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrDan.
 */
public class VrDanWrapper extends RowWrapper {

	public IntegerField sifVrDan;
	public CharField opisVrDan;
	public CharField oznRadni;
	public SmallintField maxBrojPojav;
	public SmallintField minBrojPojav;
	public CharField oznTipDan;
	public CharField prioritetPrikaza;
	public CharField bgColor;
	public CharField fgColor;
	public CharField fontName;
	public CharField fontStyle;
	public CharField odrzNastava;
	public CharField oznZakljucavanje;

	/**
	 * No parent is added here, so a wrapper tree that reaches vrDan goes no further through it.
	 */
	public VrDanWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrDanTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public VrDanWrapper() {
		this("vrDan", null, null, null, null);
	}
}
