/*
 * Wraps one djelatDozvMentor row of oznMentor, oznOsoba, sifVU and mozeMijenjati. It has two
 * optional parents: allOsobaUstPub from the basic package and djelatDozvMentorGlava from this
 * package. The constructor sets the toolkit, connection, child and table, builds the admitted
 * parents with this wrapper as child, and then sets up the query-by-example manager, references
 * and default order.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasplan.DjelatDozvMentorTable;
import isvu.db.wrapper.basic.AllOsobaUstPubWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table djelatDozvMentor. Its parents allOsobaUstPub and djelatDozvMentorGlava are
 * built only where the expand constraint allows, so each may stay null.
 */
public class DjelatDozvMentorWrapper extends RowWrapper {

	public CharField oznMentor;
	public CharField oznOsoba;
	public IntegerField sifVU;
	public CharField mozeMijenjati;

	public AllOsobaUstPubWrapper allOsobaUstPub;
	public DjelatDozvMentorGlavaWrapper djelatDozvMentorGlava;

	public DjelatDozvMentorWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DjelatDozvMentorTable());

		// Without a matching constraint entry, a parent field stays null and gets no foreign key
		// link, so callers must check each one.
		if (continueExpand("allOsobaUstPub", constraint)) {
			allOsobaUstPub = new AllOsobaUstPubWrapper("allOsobaUstPub", this, toolkit, connection, constraint);
			addParentWrapper(allOsobaUstPub, "fkDjelatDozvMentorAllOsobaUstPub");
		}
		if (continueExpand("djelatDozvMentorGlava", constraint)) {
			djelatDozvMentorGlava = new DjelatDozvMentorGlavaWrapper("djelatDozvMentorGlava", this, toolkit, connection, constraint);
			addParentWrapper(djelatDozvMentorGlava, "fkDjelatDozvMentorDjelatDozvMentorGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only shorthand form: a root with null child, toolkit and connection.
	 */
	public DjelatDozvMentorWrapper(RowWrapperExpandConstraint constraint) {
		this("djelatDozvMentor", null, null, null, constraint);
	}
}
