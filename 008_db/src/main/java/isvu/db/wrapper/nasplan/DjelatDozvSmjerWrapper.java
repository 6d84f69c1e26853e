/*
 * Maps one row of djelatDozvSmjer, with the text fields oznOsoba and mozeMijenjati beside sifSmjer
 * and sifVU, and can expand to its allOsobaUstPub and djelatDozvSmjerGlava parents. Construction
 * follows the same order as the other wrappers here: the table first, then the parents, then the
 * query-by-example manager, the references and the default order.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.DjelatDozvSmjerTable;
import isvu.db.wrapper.basic.AllOsobaUstPubWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table djelatDozvSmjer. Its parents allOsobaUstPub and djelatDozvSmjerGlava are
 * built only where the expand constraint allows, so each may stay null.
 */
public class DjelatDozvSmjerWrapper extends RowWrapper {

	public CharField oznOsoba;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public CharField mozeMijenjati;

	public AllOsobaUstPubWrapper allOsobaUstPub;
	public DjelatDozvSmjerGlavaWrapper djelatDozvSmjerGlava;

	public DjelatDozvSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DjelatDozvSmjerTable());

		if (continueExpand("allOsobaUstPub", constraint)) {
			allOsobaUstPub = new AllOsobaUstPubWrapper("allOsobaUstPub", this, toolkit, connection, constraint);
			addParentWrapper(allOsobaUstPub, "fkDjelatDozvSmjerAllOsobaUstPub");
		}
		// Expanding djelatDozvSmjerGlava nests a DjelatDozvSmjerGlavaWrapper, which may in turn
		// expand orgJed and smjer under this same constraint. One constraint therefore decides the
		// depth of both levels.
		if (continueExpand("djelatDozvSmjerGlava", constraint)) {
			djelatDozvSmjerGlava = new DjelatDozvSmjerGlavaWrapper("djelatDozvSmjerGlava", this, toolkit, connection, constraint);
			addParentWrapper(djelatDozvSmjerGlava, "fkDjelatDozvSmjerDjelatDozvSmjerGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form: the name is djelatDozvSmjer, there is no child wrapper, and the toolkit and
	 * connection are null.
	 */
	public DjelatDozvSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("djelatDozvSmjer", null, null, null, constraint);
	}
}
