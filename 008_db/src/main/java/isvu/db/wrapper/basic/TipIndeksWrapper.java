/*
 * Holds one tipIndeks row: a code and a description, many integer, smallint, decimal and font-name
 * fields, and one long binary field, with no parent wrappers. TipIndeksStupacWrapper builds this
 * class as its tipIndeks parent and passes itself as childWrapper, together with its own
 * constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.TipIndeksTable;

import java.sql.Connection;

/**
 * Row wrapper for table tipIndeks.
 */
public class TipIndeksWrapper extends RowWrapper {

	/**
	 * TipIndeksStupacWrapper also declares oznTipIndeks and links to this wrapper through
	 * fkTipIndeksStupacTipIndeks.
	 */
	public CharField oznTipIndeks;
	public CharField opisTipIndeks;
	public SmallintField brojRubrikaUindeksu;
	public DecimalField cellHeight;
	public IntegerField cellXmarg;
	public IntegerField cellYmarg;
	/**
	 * izgledTipIndeks is the only binary field here; every other field is character, integer,
	 * smallint or decimal.
	 */
	public LongvarbinaryField izgledTipIndeks;
	public CharField naslovFontName;
	public IntegerField naslovFontSize;
	public CharField nositeljFontName;
	public IntegerField nositeljFontSize;
	public IntegerField nositeljXmarg;
	public IntegerField numRows;
	public CharField optEctsFontName;
	public IntegerField optEctsFontSize;
	public IntegerField pageHgap;
	public IntegerField pageLeftMarg;
	public IntegerField pageOuterMarg;
	public IntegerField pageTopMarg;
	public IntegerField pageVgap;
	public CharField studFontName;
	public IntegerField studFontSize;
	public CharField predFontName;
	public IntegerField predFontSize;

	public TipIndeksWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		// childWrapper is null for a standalone wrapper and is the TipIndeksStupacWrapper when
		// this wrapper is built as that class's parent.
		setChildWrapper(childWrapper);
		setTable(new TipIndeksTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TipIndeksWrapper() {
		this("tipIndeks", null, null, null, null);
	}
}
